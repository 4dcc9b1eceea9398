/*
 * Renders medication records as list rows. Each row shows the record's day and an HTML sentence
 * built from reason, time slot, usage and amount. It also shows whether the dose was given and
 * when, and an optional remark. Each getView reuses the ButterKnife holder kept in the row tag. It
 * resets every field, including visibility, icon and strip colour, so a recycled row keeps nothing
 * from its previous record.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.HealthEntity;
import com.minevex.parent.enums.DrugAmountType;
import com.minevex.parent.enums.DrugTimeType;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.utils.TimeUtils;

/***
 * 用药adapter
 */
public class HealthAdapter extends BaseCommAdapter<HealthEntity> {

    public HealthAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HealthAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_health_item, null);
            holder = new HealthAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HealthAdapter.ViewHolder) convertView.getTag();
        }
        HealthEntity healthEntity = getItem(position);
        if (healthEntity != null) {
            // The creation timestamp, given with seconds, is cut down to month-day text.
            holder.tvDate.setText(TimeUtils.formatDate(healthEntity.getGmtCreate(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
            // The reason and the combined time-slot and usage text are wrapped in red font tags
            // and rendered by Html.fromHtml. An empty time slot is read as 0 before DrugTimeType
            // looks up its name, while a non-numeric one makes Integer.valueOf throw
            // NumberFormatException.
            holder.tvContent.setText(Html.fromHtml("因 <font color='red'>" + healthEntity.getDrugReason()
                    + "</font> 需要 <font color='red'>" + DrugTimeType.getName(Integer.valueOf(TextUtils.isEmpty(healthEntity.getDrugTimeSlot()) ? "0" : healthEntity.getDrugTimeSlot()))
                    + DrugAmountType.getName(healthEntity.getDrugUsage()) + "</font> " + healthEntity.getDrugAmount()));
            // A value of 1 marks the dose as given: the given time is shown as hour and minute,
            // and the strip uses common_color. Otherwise the time is hidden and the strip turns
            // yellow.
            if (healthEntity.getIsAlready() == 1) {
                holder.tvAlreadyTime.setText(TimeUtils.formatDate(healthEntity.getAlreadyTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                holder.tvAlreadyTime.setVisibility(View.VISIBLE);
                holder.ivStatus.setImageResource(R.mipmap.health_use);
                holder.lineStatus.setBackgroundColor(mContext.getColor(R.color.common_color));
            } else {
                holder.tvAlreadyTime.setVisibility(View.GONE);
                holder.ivStatus.setImageResource(R.mipmap.health_notuse);
                holder.lineStatus.setBackgroundColor(mContext.getColor(R.color.yellow));
            }
            // A null or empty remark hides the remark line rather than showing blank text.
            if (!TextUtils.isEmpty(healthEntity.getRemark())) {
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemark.setText(healthEntity.getRemark());
            } else {
                holder.tvRemark.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    /**
     * The constructor binds the annotated fields to the row that is passed in.
     */
    static class ViewHolder {
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvRemark)
        TextView tvRemark;
        @Bind(R.id.ivStatus)
        ImageView ivStatus;
        @Bind(R.id.tvAlreadyTime)
        TextView tvAlreadyTime;
        @Bind(R.id.lineStatus)
        LinearLayout lineStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
