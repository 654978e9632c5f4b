/*
 * Gives fragments a two-step setup and a shared loading dialog. onCreateView calls initview for
 * the view and then initdata, so initdata runs before the view is attached to the fragment. The
 * dialog is created lazily and kept until closeLoadingDialog discards it.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

/**
 * Fragment基类：initview 提供视图，initdata 在视图创建后加载数据
 */
public abstract class BaseFragment extends Fragment {
    private LoadingDialog loadingDialog;

    protected abstract View initview();

    protected abstract void initdata();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initview();
        initdata();
        return view;
    }

    //显示加载框
    public void showLoadingDialog(boolean cancelable, String msg) {
        if (loadingDialog == null) {
            // msg is used only when the dialog is created; later calls while it exists keep the
            // old text but still update cancelable.
            loadingDialog = new LoadingDialog(getActivity(), msg);
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    // 关闭加载对话框
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Dropping the reference means the next show builds a fresh dialog carrying its new
            // message.
            loadingDialog = null;
        }
    }
}
