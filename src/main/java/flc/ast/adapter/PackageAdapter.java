/*
 * Binds VoicePacketBean items to rows that show an icon and a title. All rows share one text color
 * and one background color, which the owner sets through public fields before the rows are bound.
 */
package flc.ast.adapter;

import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvPackageStyleBinding;

import fqwerth.dserg.trger.R;

import model.VoicePacketBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PackageAdapter extends BaseDBRVAdapter<VoicePacketBean, ItemRvPackageStyleBinding> {
    /**
     * A color value, not a resource id, since it goes straight to setTextColor.
     */
    public int textColor;

    /**
     * Applied to every row's colorLayout background; changed values show only on rows bound
     * afterwards.
     */
    public int backgroundColor;

    public PackageAdapter() {
        super(R.layout.item_rv_package_style, 0);

    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRvPackageStyleBinding> helper, VoicePacketBean item) {
        super.convert(helper, item);
        ItemRvPackageStyleBinding dataBinding = helper.getDataBinding();
        dataBinding.iconView.setImageResource(item.icon);
        dataBinding.titleText.setText(item.title);
        dataBinding.titleText.setTextColor(textColor);
        ((GradientDrawable) dataBinding.colorLayout.getBackground()).setColor(backgroundColor);
    }
}
