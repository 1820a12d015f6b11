/*
 * Binds CollectionBean entries to item_voice_list rows, showing each collection's name and a
 * drawn-selected star. The row equal to selectedCollection shows its action bar on a translucent
 * white background, and every other row hides it.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.CollectionBean;
import flc.ast.databinding.ItemVoiceListBinding;

import fqwerth.dserg.trger.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CollectionAdapter extends BaseDBRVAdapter<CollectionBean, ItemVoiceListBinding> {
    /**
     * Set by the owner; a row's highlight only changes when that row is bound again.
     */
    public CollectionBean selectedCollection;

    public CollectionAdapter() {
        super(R.layout.item_voice_list, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVoiceListBinding> holder, CollectionBean data) {
        super.convert(holder, data);
        ItemVoiceListBinding dataBinding = holder.getDataBinding();
        dataBinding.tvDesc.setText(data.getCollectionName());
        dataBinding.tvDesc.setSelected(true);
        // The match uses CollectionBean.equals, so its definition of equality decides which row is
        // highlighted.
        if (selectedCollection != null && selectedCollection.equals(data)) {
            dataBinding.llClick.setVisibility(View.VISIBLE);
            dataBinding.rlAudio.setBackgroundColor(Color.parseColor("#7FFFFFFF"));
        } else {
            dataBinding.llClick.setVisibility(View.GONE);
            dataBinding.rlAudio.setBackgroundColor(Color.TRANSPARENT);
        }
        // Every row's star is drawn selected, unlike VoiceListAdapter, which reads it from the
        // item.
        dataBinding.ivStar.setSelected(true);
    }
}
