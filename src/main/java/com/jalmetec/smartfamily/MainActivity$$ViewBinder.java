/*
 * Wires the views of the main screen layout into the fields of a MainActivity instance and routes
 * their clicks back to it. bind looks up each view by resource id, casts it into the matching
 * field, and for most views attaches a listener that forwards the click to the activity's single
 * onClick method. unbind clears the same fields so the activity no longer holds the views.
 * ButterKnife calls bind once the content view exists and unbind when the binding is released.
 */
package com.jalmetec.smartfamily;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Implements ButterKnife's ViewBinder for any MainActivity subtype, writing straight into the
 * activity's package-private annotated fields.
 */
public class MainActivity$$ViewBinder<T extends com.jalmetec.smartfamily.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails with an error naming the field, using the quoted
   * description, when the id is absent from source, so a layout missing any of these ids fails at
   * bind time rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onClick'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'");
    // The debouncing listener ignores a further click that arrives before the current one has
    // finished being handled, so a double tap opens a screen only once; each listener delegates to
    // target.onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_live, "field 'rbLive' and method 'onClick'");
    target.rbLive = finder.castView(view, R.id.rb_live, "field 'rbLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_neighbor_hood, "field 'rbNeighborHood' and method 'onClick'");
    target.rbNeighborHood = finder.castView(view, R.id.rb_neighbor_hood, "field 'rbNeighborHood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_steward, "field 'rbSteward' and method 'onClick'");
    target.rbSteward = finder.castView(view, R.id.rb_steward, "field 'rbSteward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_me, "field 'rbMe' and method 'onClick'");
    target.rbMe = finder.castView(view, R.id.rb_me, "field 'rbMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group only gets its field; its buttons carry their own click listeners above.
    view = finder.findRequiredView(source, R.id.rg_home, "field 'rgHome'");
    target.rgHome = finder.castView(view, R.id.rg_home, "field 'rgHome'");
    view = finder.findRequiredView(source, R.id.backBtn_phone, "field 'backBtnPhone' and method 'onClick'");
    target.backBtnPhone = finder.castView(view, R.id.backBtn_phone, "field 'backBtnPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleText_home, "field 'titleTextHome' and method 'onClick'");
    target.titleTextHome = finder.castView(view, R.id.titleText_home, "field 'titleTextHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_icom_home, "field 'ivRightIcomHome' and method 'onClick'");
    target.ivRightIcomHome = finder.castView(view, R.id.iv_right_icom_home, "field 'ivRightIcomHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar container is only stored, so the activity can show or hide it as a whole.
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.titlebar = finder.castView(view, R.id.titlebar, "field 'titlebar'");
    view = finder.findRequiredView(source, R.id.tv_main_opendoor, "field 'tv_Opendoor' and method 'onClick'");
    target.tv_Opendoor = finder.castView(view, R.id.tv_main_opendoor, "field 'tv_Opendoor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The guide image and the guide container get no listener; only the two guide buttons react to
    // taps.
    view = finder.findRequiredView(source, R.id.iv_main_guideicon, "field 'iv_Guideicon'");
    target.iv_Guideicon = finder.castView(view, R.id.iv_main_guideicon, "field 'iv_Guideicon'");
    view = finder.findRequiredView(source, R.id.ibtn_main_iknow, "field 'ibtn_Iknow' and method 'onClick'");
    target.ibtn_Iknow = finder.castView(view, R.id.ibtn_main_iknow, "field 'ibtn_Iknow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_main_guideme, "field 'ibtn_Guideme' and method 'onClick'");
    target.ibtn_Guideme = finder.castView(view, R.id.ibtn_main_guideme, "field 'ibtn_Guideme'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_main_guide, "field 'rl_Guide'");
    target.rl_Guide = finder.castView(view, R.id.rl_main_guide, "field 'rl_Guide'");
  }

  /**
   * Only nulls the fields; the click listeners set in bind stay on the views and still reference
   * target.
   */
  @Override public void unbind(T target) {
    target.layoutContent = null;
    target.rbHome = null;
    target.rbLive = null;
    target.rbNeighborHood = null;
    target.rbSteward = null;
    target.rbMe = null;
    target.rgHome = null;
    target.backBtnPhone = null;
    target.titleTextHome = null;
    target.ivRightIcomHome = null;
    target.titlebar = null;
    target.tv_Opendoor = null;
    target.iv_Guideicon = null;
    target.ibtn_Iknow = null;
    target.ibtn_Guideme = null;
    target.rl_Guide = null;
  }
}
