/*
 * ButterKnife binder that assigns the view with id rl_feemgr_refresh to NoticeActivity's
 * rlCommunityactivityRefresh and clears it on unbind.
 */
package com.jalmetec.smartfamily.ui.activity.home.newsactivity;

import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalmetec.smartfamily.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The id and the field name differ, and the binding follows the id. Renaming that id in
        // the layout means changing both calls here.
        view = finder.findRequiredView(source, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
        target.rlCommunityactivityRefresh = finder.castView(view, R.id.rl_feemgr_refresh, "field 'rlCommunityactivityRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.rlCommunityactivityRefresh = null;
    }
}
