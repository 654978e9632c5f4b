/*
 * Binds the activity's recycler view field from its layout and clears it again: bind looks the
 * view up as required and casts it, and unbind sets the field back to null.
 */
package com.jalmetec.smartfamily.ui.activity.home.livingpayment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.jalmetec.smartfamily.R;

public class LivingPaymentActivity$$ViewBinder<T extends LivingPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerview = null;
  }
}
