/*
 * Binds a web view and a progress bar from the layout into the activity's fields and clears them
 * again on unbind. Both views are required: findRequiredView throws if either id is absent, and
 * the description string names the field in that error.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.tencent.smtt.sdk.WebView;

public class ShanDongWebViewActivity$$ViewBinder<T extends ShanDongWebViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
        // castView converts to the declared field type. The field is assigned directly, so it must
        // not be private in the activity.
        target.myWebView = finder.castView(view, R.id.myWebView, "field 'myWebView'");
        view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references once binding ends; after this the
        // activity must not touch them.
        target.myWebView = null;
        target.mProgressBar = null;
    }
}
