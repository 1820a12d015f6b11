/*
 * Home screen. A three-column grid lists the voice effects, and tapping an effect or the record
 * button opens a RecordDialog. The dialog's result path is handed to the next screen through
 * static fields. Button clicks pass a fast-click check before BaseAc routes them to
 * onClickCallback.
 */
package flc.ast;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.ChooseEffectActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.MyCollectActivity;
import flc.ast.activity.MyVoiceActivity;
import flc.ast.activity.RecordingFileActivity;
import flc.ast.adapter.VocalSoundAdapter;
import flc.ast.bean.VocalSoundBean;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.dialog.RecordDialog;

import fqwerth.dserg.trger.R;

import stark.common.basic.utils.FastClickUtil;

/**
 * Home: the effects grid records straight into that effect, the record button records first and
 * chooses the effect after; the other buttons open the voice packs, my voices and my collection.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    /**
     * Created in initView and filled in initData, which BaseAc calls in that order.
     */
    private VocalSoundAdapter mVocalSoundAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVocalSoundAdapter = new VocalSoundAdapter();
        mDataBinding.rvList.setAdapter(mVocalSoundAdapter);
        // Item taps reach onItemClickCallback through onItemClick, so they skip the fast-click
        // check in onClick.
        mVocalSoundAdapter.setOnItemClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.ivMore.setOnClickListener(this);
        mDataBinding.ivMyVoice.setOnClickListener(this);
        mDataBinding.ivMyCollect.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mVocalSoundAdapter.setList(ChooseEffectActivity.getVocalSoundList(mContext));
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within FastClickUtil's interval are dropped before they reach
        // onClickCallback.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivRecord) {
            // null means no effect is chosen yet, so the recording goes on to the effect chooser.
            showRecordDialog(null);
        } else if (id == R.id.ivMore) {
            startActivity(MoreActivity.class);
        } else if (id == R.id.ivMyVoice) {
            startActivity(MyVoiceActivity.class);
        } else if (id == R.id.ivMyCollect) {
            startActivity(MyCollectActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the adapter's list, so the bean is the tapped effect.
        showRecordDialog(mVocalSoundAdapter.getItem(position));
    }

    /** With an effect the recording goes to RecordingFileActivity, without one to ChooseEffectActivity. */
    private void showRecordDialog(VocalSoundBean bean) {
        RecordDialog dialog = new RecordDialog(mContext);
        dialog.setBean(bean);
        // Page one is used exactly when an effect is already known.
        dialog.setPageOne(bean != null);
        // Receives the recorded file path; bean is captured from the call, so each dialog keeps
        // its own effect.
        dialog.setListener(path -> {
            if (bean != null) {
                // startActivity(Class) sends a bare Intent, so the effect type and the path travel
                // in static fields that are set beforehand.
                RecordingFileActivity.sChangeVoiceType = bean.getVocalSoundType();
                RecordingFileActivity.sChangeVoicePath = path;
                startActivity(RecordingFileActivity.class);
            } else {
                ChooseEffectActivity.sVocalSoundPath = path;
                startActivity(ChooseEffectActivity.class);
            }
        });
        dialog.show();
    }
}
