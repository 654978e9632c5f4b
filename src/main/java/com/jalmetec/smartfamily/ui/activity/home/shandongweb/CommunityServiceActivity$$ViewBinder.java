/*
 * Binds the community service screen's grid list: bind looks up the recycler view by id and stores
 * it on the activity, and unbind sets that field back to null so the view is no longer held.
 */
package com.jalmetec.smartfamily.ui.activity.home.shandongweb;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class CommunityServiceActivity$$ViewBinder<T extends CommunityServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerview = null;
    }
}
