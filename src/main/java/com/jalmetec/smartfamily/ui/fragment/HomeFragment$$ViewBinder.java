/*
 * Connects HomeFragment's twelve annotated view fields to views in its inflated layout, and later
 * lets them go. bind looks up each view by resource id as a required view, casts it to the field's
 * declared type and stores it straight into the target, so those fields must not be private.
 * unbind sets the same twelve fields to null. That is why HomeFragment's asynchronous callbacks
 * test fields such as banner for null before using them. bind must run before any code reads the
 * fields.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.WrapContentHeightViewPager;
import com.youth.banner.Banner;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view and casts it. The quoted text names the field in the error
   * ButterKnife raises when a required view is missing or has another type, so a layout without,
   * for example, R.id.banner fails here rather than later as a null view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_weather, "field 'weather_icon'");
    target.weather_icon = finder.castView(view, R.id.iv_weather, "field 'weather_icon'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.tv_current_place, "field 'tvCurrentPlace'");
    target.tvCurrentPlace = finder.castView(view, R.id.tv_current_place, "field 'tvCurrentPlace'");
    view = finder.findRequiredView(source, R.id.tv_current_temper, "field 'weather_temperature'");
    target.weather_temperature = finder.castView(view, R.id.tv_current_temper, "field 'weather_temperature'");
    view = finder.findRequiredView(source, R.id.rv_me_rement, "field 'rvMeRement'");
    target.rvMeRement = finder.castView(view, R.id.rv_me_rement, "field 'rvMeRement'");
    view = finder.findRequiredView(source, R.id.rv_shop_remment, "field 'rvShopRemment'");
    target.rvShopRemment = finder.castView(view, R.id.rv_shop_remment, "field 'rvShopRemment'");
    view = finder.findRequiredView(source, R.id.rv_me_rement_two, "field 'rv_me_rement_two'");
    target.rv_me_rement_two = finder.castView(view, R.id.rv_me_rement_two, "field 'rv_me_rement_two'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.myimg, "field 'myimgview'");
    target.myimgview = finder.castView(view, R.id.myimg, "field 'myimgview'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.mViewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.layout_point, "field 'layout_point'");
    target.layout_point = finder.castView(view, R.id.layout_point, "field 'layout_point'");
    view = finder.findRequiredView(source, R.id.layout_frame, "field 'layout_frame'");
    target.layout_frame = finder.castView(view, R.id.layout_frame, "field 'layout_frame'");
  }

  /**
   * Clears every field that bind sets, one for one. A view added to bind needs a matching null
   * line here, or the fragment keeps holding that view after its view hierarchy is gone.
   */
  @Override public void unbind(T target) {
    target.weather_icon = null;
    target.tvCurrentTime = null;
    target.tvCurrentPlace = null;
    target.weather_temperature = null;
    target.rvMeRement = null;
    target.rvShopRemment = null;
    target.rv_me_rement_two = null;
    target.banner = null;
    target.myimgview = null;
    target.viewPager = null;
    target.layout_point = null;
    target.layout_frame = null;
  }
}
