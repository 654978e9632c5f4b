/*
 * ButterKnife binder for MedicalCareWebActivity. bind assigns the view with id R.id.myWebView to
 * myWebView and fails with the quoted field description if that view is absent. unbind sets the
 * field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;

public class MedicalCareWebActivity$$ViewBinder<T extends MedicalCareWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myWebView, "field 'myWebView'");
        target.myWebView = finder.castView(view, R.id.myWebView, "field 'myWebView'");
    }

    @Override
    public void unbind(T target) {
        target.myWebView = null;
    }
}
