/*
 * Binds VocalSoundBean items to grid rows with an icon and a name. Only the item equal to
 * selectedVocalSound shows the selection mark.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.VocalSoundBean;
import flc.ast.databinding.ItemRvHomeStyleBinding;

import fqwerth.dserg.trger.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VocalSoundAdapter extends BaseDBRVAdapter<VocalSoundBean, ItemRvHomeStyleBinding> {
    /**
     * Set by the owner to mark one item; null leaves every selection mark hidden.
     */
    public VocalSoundBean selectedVocalSound;

    public VocalSoundAdapter() {
        super(R.layout.item_rv_home_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRvHomeStyleBinding> helper, VocalSoundBean item) {
        super.convert(helper, item);
        ItemRvHomeStyleBinding dataBinding = helper.getDataBinding();
        dataBinding.imageView.setImageResource(item.getVocalSoundIcon());
        dataBinding.titleText.setText(item.getVocalSoundName());
        // Uses VocalSoundBean.equals, so its definition of equality decides which item counts as
        // selected.
        if (selectedVocalSound != null && selectedVocalSound.equals(item)) {
            dataBinding.selectIcon.setVisibility(View.VISIBLE);
        } else {
            // The mark is cleared explicitly because recycled rows may still show it from an
            // earlier item.
            dataBinding.selectIcon.setVisibility(View.GONE);
        }
    }
}
