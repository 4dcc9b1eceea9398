/*
 * Builds payment list rows from PayCostEntity items held by the base adapter. getView fills a
 * reused row with the title, time, optional remark and total. It then rebuilds the breakdown
 * container with one inflated sub-row per PayChildEntity through getPayInfo. The pay button's look
 * and enabled state follow the paid flag. A click is passed to the OnPayListener set through
 * setOnPayListener, if one is set.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.PayChildEntity;
import com.minevex.parent.entity.PayCostEntity;

import net.belrobex.library.adapter.BaseCommAdapter;

public class PayCostAdapter extends BaseCommAdapter<PayCostEntity> {


    /**
     * Receives pay clicks. It may stay null, in which case clicks do nothing.
     */
    private OnPayListener onPayListener;

    public void setOnPayListener(OnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    public interface OnPayListener {
        void onPay(PayCostEntity payCostEntity);
    }

    public PayCostAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_pay_cost_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PayCostEntity payCostEntity = getItem(position);
        if (payCostEntity != null) {
            holder.tvTitle.setText(TextUtils.isEmpty(payCostEntity.getTitle()) ? "" : payCostEntity.getTitle());
            holder.tvTime.setText(TextUtils.isEmpty(payCostEntity.getGmtCreate()) ? "" : payCostEntity.getGmtCreate());


            if (!TextUtils.isEmpty(payCostEntity.getRemark())) {
                holder.lineRemark.setVisibility(View.VISIBLE);
                // The remark is put into the pay_remark string and parsed as HTML, so markup in
                // that string or in the remark is rendered.
                holder.tvRemark.setText(Html.fromHtml(mContext.getString(R.string.pay_remark,payCostEntity.getRemark())));
            }else {
                holder.lineRemark.setVisibility(View.GONE);
            }

            // getMoney is turned into text with String.valueOf before it is put into the price
            // format string.
            holder.totalPrice.setText(mContext.getString(R.string.price, String.valueOf(payCostEntity.getMoney())));

            // The breakdown container is emptied first because a reused row still holds the
            // sub-rows of the entity it showed before. Without this, the sub-rows would pile up.
            holder.linePayInfo.removeAllViews();
            if (payCostEntity.getChild() != null && payCostEntity.getChild().size() > 0) {
                for (int i = 0; i < payCostEntity.getChild().size(); i++) {
                    holder.linePayInfo.addView(getPayInfo(payCostEntity.getChild().get(i)));
                }
            }

            // Only a payed value of 1 counts as paid: the button then shows the paid text and
            // background and is disabled. Any other value shows the pay text and enables the
            // button.
            if (payCostEntity.getPayed() == 1) {
                holder.btnPay.setText(R.string.already_pay_cost);
                holder.btnPay.setBackgroundResource(R.drawable.common_not_pay_btn);
                holder.btnPay.setEnabled(false);
            } else {
                holder.btnPay.setText(R.string.immediately_pay_cost);
                holder.btnPay.setBackgroundResource(R.drawable.common_pay_btn);
                holder.btnPay.setEnabled(true);
            }

            // The listener is set again on each bind, so a click reports the entity now shown in
            // this row, not the one the row was first built for.
            holder.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPayListener != null) onPayListener.onPay(payCostEntity);
                }
            });

        }


        return convertView;
    }


    /**
     * Inflates one breakdown sub-row showing a name and a price. An empty or null money string is
     * shown as 0, and a null entity leaves the layout's own text in place.
     */
    private View getPayInfo(PayChildEntity payChildEntity) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_pay_info_item, null);
        TextView tvPayName = (TextView) view.findViewById(R.id.tvPayName);
        TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
        if (payChildEntity != null) {
            tvPayName.setText(TextUtils.isEmpty(payChildEntity.getTitle()) ? "" : payChildEntity.getTitle());
            tvPrice.setText(mContext.getString(R.string.price, TextUtils.isEmpty(payChildEntity.getMoney()) ? "0" : payChildEntity.getMoney()));
        }

        return view;

    }

    static class ViewHolder {
        @Bind(R.id.payIcon)
        ImageView payIcon;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvRemark)
        TextView tvRemark;
        @Bind(R.id.lineRemark)
        LinearLayout lineRemark;
        @Bind(R.id.linePayInfo)
        LinearLayout linePayInfo;
        @Bind(R.id.totalPrice)
        TextView totalPrice;
        @Bind(R.id.btnPay)
        TextView btnPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
