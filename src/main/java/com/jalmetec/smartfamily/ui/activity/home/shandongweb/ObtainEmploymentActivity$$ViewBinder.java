/*
 * Connects the employment screen's two image buttons and two labels to the activity's fields. bind
 * finds each required view by id and casts it into its field. Clicks on both images go to the
 * single onViewClicked handler through a debouncing listener. unbind nulls all four fields when
 * the screen is torn down.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class ObtainEmploymentActivity$$ViewBinder<T extends ObtainEmploymentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.im_zxxx, "field 'imZxxx' and method 'onViewClicked'");
        target.imZxxx = finder.castView(view, R.id.im_zxxx, "field 'imZxxx'");
        // Both image listeners call the same handler, which tells the images apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text labels only get fields and no listener, so taps on them are not handled here.
        view = finder.findRequiredView(source, R.id.tv_zxxx, "field 'tvZxxx'");
        target.tvZxxx = finder.castView(view, R.id.tv_zxxx, "field 'tvZxxx'");
        view = finder.findRequiredView(source, R.id.im_jyzp, "field 'imJyzp' and method 'onViewClicked'");
        target.imJyzp = finder.castView(view, R.id.im_jyzp, "field 'imJyzp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jyzp, "field 'tvJyzp'");
        target.tvJyzp = finder.castView(view, R.id.tv_jyzp, "field 'tvJyzp'");
    }

    @Override
    public void unbind(T target) {
        target.imZxxx = null;
        target.tvZxxx = null;
        target.imJyzp = null;
        target.tvJyzp = null;
    }
}
