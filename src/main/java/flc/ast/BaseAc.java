/*
 * Shared activity base for this app's screens. onCreate inflates the layout id that a subclass
 * returns into a binding, installs the binding's root as the content view, and then calls initView
 * and initData in that order. Click, item-click and item-child-click events are funnelled into two
 * overridable callbacks. Helpers cover a lazily built loading dialog, class-based navigation and
 * ads sized from the screen width.
 */
package flc.ast;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import ads.CsjAdManager;

import stark.common.core.appconfig.AppConfigManager;

/**
 * Base of every screen: inflates onCreate()'s layout into mDataBinding, then runs initView and
 * initData. Clicks go to onClickCallback, list item and child clicks to onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends Activity implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * The same object as this, kept for subclasses that need a Context.
     */
    public Context mContext;
    public DB mDataBinding;
    /**
     * Built on the first showDialog call and reused afterwards.
     */
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Inflated without a parent, then set as the content view; mDataBinding is assigned before
        // initView and initData, which read it.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), onCreate(), null, false);
        setContentView(mDataBinding.getRoot());
        initView();
        // initData runs after initView, so data can go into adapters that initView created, as
        // HomeActivity does.
        initData();
    }

    /** The screen's layout id. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks share the item callback, so an override can tell them apart only through
        // the view.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void showDialog(String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            // Not cancelable, so only dismissDialog closes it.
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if showDialog was never called.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Puts a banner ad, a sixth of the screen high, into the slot. */
    public void getStartEvent1(ViewGroup container) {
        // Screen width in pixels; a 1080 width gives a 1080 by 180 banner slot.
        float width = ScreenUtils.getScreenWidth();
        CsjAdManager.SingletonHolder.instance.loadBannerAd(this, AppConfigManager.getInstance().getAdConfig().idBanner(), container, width, width / 6);
    }

    /** Puts a native ad, two thirds as high as wide, into the slot. */
    public void getStartEvent5(ViewGroup container) {
        float width = ScreenUtils.getScreenWidth();
        // For a 1080 width the height is 1080 * 2 / 3 = 720, computed in float; no stat callback
        // is passed.
        CsjAdManager.SingletonHolder.instance.loadNativeAd(this, AppConfigManager.getInstance().getAdConfig().idNative(), container, width, width * 2 / 3, null);
    }
}
