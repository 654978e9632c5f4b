/*
 * Binds the activity's view fields to views in its layout by id, and sends clicks on seven of them
 * to the activity's single onViewClicked method. bind looks up each required view, casts it into
 * the matching field and, for the clickable ones, attaches a DebouncingOnClickListener that
 * forwards the clicked view. unbind clears the same eleven fields, so the activity no longer holds
 * the views after it.
 */
package com.jalmetec.smartfamily.ui.activity.home.Intercom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class EntryManagementActivity$$ViewBinder<T extends com.jalmetec.smartfamily.ui.activity.home.Intercom.EntryManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error. A layout change that drops one of these ids
    // therefore fails at bind time, not later at a click.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener from ButterKnife drops a click that arrives while an earlier click
    // from any debounced view is still pending. A fast double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleText_home, "field 'titleTextHome' and method 'onViewClicked'");
    target.titleTextHome = finder.castView(view, R.id.titleText_home, "field 'titleTextHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_icom_home, "field 'ivRightIcomHome' and method 'onViewClicked'");
    target.ivRightIcomHome = finder.castView(view, R.id.iv_right_icom_home, "field 'ivRightIcomHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titlebar, imgYouxian, keyRelativelayout and mRecyclerview are bound as fields only and get
    // no click listener.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.button_key_management, "field 'buttonKeyManagement' and method 'onViewClicked'");
    target.buttonKeyManagement = finder.castView(view, R.id.button_key_management, "field 'buttonKeyManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_psw_management, "field 'buttonPswManagement' and method 'onViewClicked'");
    target.buttonPswManagement = finder.castView(view, R.id.button_psw_management, "field 'buttonPswManagement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_data_query, "field 'buttonDataQuery' and method 'onViewClicked'");
    target.buttonDataQuery = finder.castView(view, R.id.button_data_query, "field 'buttonDataQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_youxian, "field 'imgYouxian'");
    target.imgYouxian = finder.castView(view, R.id.img_youxian, "field 'imgYouxian'");
    view = finder.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = finder.castView(view, R.id.tv_transfer, "field 'tvTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.key_relativelayout, "field 'keyRelativelayout'");
    target.keyRelativelayout = finder.castView(view, R.id.key_relativelayout, "field 'keyRelativelayout'");
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
  }

  /**
   * Nulls each field bound above, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.titleTextHome = null;
    target.ivRightIcomHome = null;
    target.titlebar = null;
    target.buttonKeyManagement = null;
    target.buttonPswManagement = null;
    target.buttonDataQuery = null;
    target.imgYouxian = null;
    target.tvTransfer = null;
    target.keyRelativelayout = null;
    target.mRecyclerview = null;
  }
}
