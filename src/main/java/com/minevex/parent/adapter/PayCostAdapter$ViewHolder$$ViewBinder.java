/*
 * Binds the eight views of a payment row to its holder. These are the icon, the title, time and
 * remark texts, the remark and pay-info containers, the total price and the pay button.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class PayCostAdapter$ViewHolder$$ViewBinder<T extends PayCostAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id as a required view, so a layout missing any of them fails here.
     * Each is then cast to its field's type, such as LinearLayout for the two containers.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.payIcon, "field 'payIcon'");
        target.payIcon = finder.castView(view, R.id.payIcon, "field 'payIcon'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.lineRemark, "field 'lineRemark'");
        target.lineRemark = finder.castView(view, R.id.lineRemark, "field 'lineRemark'");
        view = finder.findRequiredView(source, R.id.linePayInfo, "field 'linePayInfo'");
        target.linePayInfo = finder.castView(view, R.id.linePayInfo, "field 'linePayInfo'");
        view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
        view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay'");
        target.btnPay = finder.castView(view, R.id.btnPay, "field 'btnPay'");
    }

    /**
     * Clears every bound field so the holder keeps no references to the row's views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.payIcon = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvRemark = null;
        target.lineRemark = null;
        target.linePayInfo = null;
        target.totalPrice = null;
        target.btnPay = null;
    }
}
