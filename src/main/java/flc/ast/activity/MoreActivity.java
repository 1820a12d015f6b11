/*
 * Shows ten fixed voice packs in a three-column grid and opens PackageDetailActivity for the one
 * tapped. initView sets the tile colors on the adapter. initData builds the list from drawables
 * paired by index with a string array. Before the detail screen starts, the chosen pack's title
 * and icon are handed over through static fields on PackageDetailActivity.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.PackageAdapter;
import flc.ast.databinding.ActivityMoreBinding;

import fqwerth.dserg.trger.R;

import java.util.ArrayList;
import java.util.List;

import model.VoicePacketBean;

import stark.common.basic.utils.FastClickUtil;

public class MoreActivity extends BaseAc<ActivityMoreBinding> {

    private PackageAdapter mPackageAdapter;

    private List<VoicePacketBean> mVoicePacketBeans;

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.rlEv5Container);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPackageAdapter = new PackageAdapter();
        // Colors are set before the adapter is attached and filled, so every tile binds with a
        // white background and #333333 text.
        mPackageAdapter.backgroundColor = Color.parseColor("#ffffff");
        mPackageAdapter.textColor = Color.parseColor("#333333");
        mDataBinding.rvList.setAdapter(mPackageAdapter);
        mPackageAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both static fields are assigned before startActivity, so the detail screen is launched
        // with them already in place.
        PackageDetailActivity.sVoicePackTitle = mPackageAdapter.getItem(position).title;
        PackageDetailActivity.sVoiceIcon = mPackageAdapter.getItem(position).icon;
        startActivity(PackageDetailActivity.class);
    }

    @Override
    public void initData() {
        mVoicePacketBeans = new ArrayList<>();

        // The array needs at least ten entries or this throws ArrayIndexOutOfBoundsException;
        // icons and names are paired by index.
        String[] stringArray = getResources().getStringArray(R.array.package_voice_name_list);
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aapdd, stringArray[0]));
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aadme, stringArray[1]));
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aaxs, stringArray[2]));
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aaxmbb, stringArray[3]));
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aats, stringArray[4]));
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aadsm, stringArray[5]));
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aalyl, stringArray[6]));
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aazgl, stringArray[7]));
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aajojo, stringArray[8]));
        mVoicePacketBeans.add(new VoicePacketBean(R.drawable.aaqiezi, stringArray[9]));

        mPackageAdapter.setList(mVoicePacketBeans);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling, including the base class default.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_more;
    }
}
