/*
 * Binds the four image tiles of the category screen to fields on the activity and sends a click on
 * any of them to onViewClicked. Each tile is looked up with findRequiredView, so a layout missing
 * one of these ids fails at bind time with the quoted field description instead of leaving a null
 * field. unbind sets the same four fields back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class ShanDongActivity$$ViewBinder<T extends ShanDongActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.zhzw, "field 'zhzw' and method 'onViewClicked'");
        target.zhzw = finder.castView(view, R.id.zhzw, "field 'zhzw'");
        // After one click, the debouncing listener ignores further clicks until a re-enable posted
        // to the main thread has run, which keeps a quick double tap from starting the web view
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zhdj, "field 'zhdj' and method 'onViewClicked'");
        target.zhdj = finder.castView(view, R.id.zhdj, "field 'zhdj'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bsyy, "field 'bsyy' and method 'onViewClicked'");
        target.bsyy = finder.castView(view, R.id.bsyy, "field 'bsyy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.swgg, "field 'swgg' and method 'onViewClicked'");
        target.swgg = finder.castView(view, R.id.swgg, "field 'swgg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.zhzw = null;
        target.zhdj = null;
        target.bsyy = null;
        target.swgg = null;
    }
}
