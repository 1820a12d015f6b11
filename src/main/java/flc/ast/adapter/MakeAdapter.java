/*
 * Multi-type adapter for MakeBean items that registers an empty-state provider and a provider
 * drawing each item's name. The provider picked for a row is chosen by matching view types, 63 for
 * the empty provider and 1 for MakeItemProvider.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MakeBean;

import fqwerth.dserg.trger.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MakeAdapter extends StkProviderMultiAdapter<MakeBean> {

    public MakeAdapter() {
        addItemProvider(new StkEmptyProvider<>(63));
        addItemProvider(new MakeItemProvider());
    }

    public class MakeItemProvider extends BaseItemProvider<MakeBean> {

        @Override
        public int getItemViewType() {
            // View type 1 routes items to this provider rather than to the empty provider
            // registered with 63.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_make;
        }

        @Override
        public void convert(BaseViewHolder helper, MakeBean item) {
            helper.setText(R.id.tvMakeName, item.getMakeName());
            // The name's selected state tracks isPlay, so it changes only when the row is bound
            // again.
            helper.getView(R.id.tvMakeName).setSelected(item.isPlay());
        }
    }
}
