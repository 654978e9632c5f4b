/*
 * Binds the payment popup's thirteen views into its fields and routes taps on the close button,
 * the pay-method view and the confirm button to the popup's single onClick. That onClick has to
 * tell the three apart by view id. Every view is required, so a missing id makes findRequiredView
 * throw with a message naming the field. unbind nulls the same thirteen fields.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmetec.smartfamily.R;

public class GoPayPopupWindow$$ViewBinder<T extends GoPayPopupWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ib_payfees_close, "field 'ibPayfeesClose' and method 'onClick'");
        target.ibPayfeesClose = finder.castView(view, R.id.ib_payfees_close, "field 'ibPayfeesClose'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The following text views are bound without click handling; only their references are
        // stored.
        view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'");
        target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
        view = finder.findRequiredView(source, R.id.tv_already, "field 'tvAlready'");
        target.tvAlready = finder.castView(view, R.id.tv_already, "field 'tvAlready'");
        view = finder.findRequiredView(source, R.id.tv_maximum_integral, "field 'tvMaximumIntegral'");
        target.tvMaximumIntegral = finder.castView(view, R.id.tv_maximum_integral, "field 'tvMaximumIntegral'");
        view = finder.findRequiredView(source, R.id.tv_orderdetail_freight, "field 'tvOrderdetailFreight'");
        target.tvOrderdetailFreight = finder.castView(view, R.id.tv_orderdetail_freight, "field 'tvOrderdetailFreight'");
        view = finder.findRequiredView(source, R.id.tv_zuigao, "field 'tvZuigao'");
        target.tvZuigao = finder.castView(view, R.id.tv_zuigao, "field 'tvZuigao'");
        view = finder.findRequiredView(source, R.id.tv_tv_already_num, "field 'tvTvAlreadyNum'");
        target.tvTvAlreadyNum = finder.castView(view, R.id.tv_tv_already_num, "field 'tvTvAlreadyNum'");
        view = finder.findRequiredView(source, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'");
        target.tvPayfeesMoneynum = finder.castView(view, R.id.tv_payfees_moneynum, "field 'tvPayfeesMoneynum'");
        view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
        target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
        view = finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway' and method 'onClick'");
        target.tvPayway = finder.castView(view, R.id.tv_payway, "field 'tvPayway'");
        // The pay-method view shares the same onClick as close and confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_affirmpay, "field 'btnAffirmpay' and method 'onClick'");
        target.btnAffirmpay = finder.castView(view, R.id.btn_affirmpay, "field 'btnAffirmpay'");
        // The confirm button also goes through onClick, with the same debounce guarding against
        // double submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_payfess_type, "field 'tvPayfessType'");
        target.tvPayfessType = finder.castView(view, R.id.tv_payfess_type, "field 'tvPayfessType'");
        view = finder.findRequiredView(source, R.id.tv_pay_goodstype, "field 'tvPayGoodstype'");
        target.tvPayGoodstype = finder.castView(view, R.id.tv_pay_goodstype, "field 'tvPayGoodstype'");
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared here; the click listeners stay attached to the views.
        target.ibPayfeesClose = null;
        target.tvMy = null;
        target.tvAlready = null;
        target.tvMaximumIntegral = null;
        target.tvOrderdetailFreight = null;
        target.tvZuigao = null;
        target.tvTvAlreadyNum = null;
        target.tvPayfeesMoneynum = null;
        target.tvPayment = null;
        target.tvPayway = null;
        target.btnAffirmpay = null;
        target.tvPayfessType = null;
        target.tvPayGoodstype = null;
    }
}
