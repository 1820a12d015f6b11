/*
 * Binds VoiceListBean entries to item_voice_list rows, showing the voice name, the star state and,
 * for the selected voice only, an action bar. It is the same layout CollectionAdapter uses, but
 * here the star follows each item's own flag instead of always being on.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.VoiceListBean;
import flc.ast.databinding.ItemVoiceListBinding;

import fqwerth.dserg.trger.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class VoiceListAdapter extends BaseDBRVAdapter<VoiceListBean, ItemVoiceListBinding> {
    /**
     * Set by the owner; null or a voice absent from the list leaves every row collapsed.
     */
    public VoiceListBean selectedVoice;

    public VoiceListAdapter() {
        super(R.layout.item_voice_list, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemVoiceListBinding> helper, VoiceListBean item) {
        super.convert(helper, item);
        ItemVoiceListBinding dataBinding = helper.getDataBinding();
        dataBinding.tvDesc.setText(item.getVoiceName());
        // The description TextView is put in selected state on every bind.
        dataBinding.tvDesc.setSelected(true);
        // The selected voice shows its share icons on a translucent background.
        if (selectedVoice != null && selectedVoice.equals(item)) {
            dataBinding.llClick.setVisibility(View.VISIBLE);
            dataBinding.rlAudio.setBackgroundColor(Color.parseColor("#7FFFFFFF"));
        } else {
            // Both the visibility and the background are reset because a recycled row may still
            // carry the highlight from an earlier item.
            dataBinding.llClick.setVisibility(View.GONE);
            dataBinding.rlAudio.setBackgroundColor(Color.TRANSPARENT);
        }
        // The star follows the item's own isSelected flag, not whether this row matches
        // selectedVoice.
        dataBinding.ivStar.setSelected(item.isSelected());
    }
}
