/*
 * Fills rows of a sign-in record list from ClockRecordEntity items and passes taps on to an
 * optional OnClockRecordListener. getView reuses a row view when one is given and reads its
 * ViewHolder from the tag. It then sets the date header, come/leave type, time, address, photo,
 * retroactive marker and confirm button from the item's fields. A row hides its date header when
 * the previous item falls on the same day, so items grouped under one header must be adjacent in
 * the list.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.ClockRecordEntity;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.rounded.RoundedImageView;

/**
 * 签到记录适配器
 */
public class ClockRecordAdapter extends BaseCommAdapter<ClockRecordEntity> {
    /**
     * Read at tap time, not when the row is built, so a listener set after rows are shown still
     * receives taps. While it is null, taps do nothing.
     */
    private OnClockRecordListener onClockRecordListener;

    public ClockRecordAdapter(Context context) {
        super(context);
    }

    public void setOnClockRecordListener(OnClockRecordListener onClockRecordListener) {
        this.onClockRecordListener = onClockRecordListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_clock_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClockRecordEntity clockRecordEntity = getItem(position);
        if (clockRecordEntity != null) {
            // Both the header and the same-day check below use this yyyy-MM-dd string, taken from
            // signTime in yyyy-MM-dd HH:mm:ss form. week_date receives TimeUtils.getWeek of this
            // string and the string itself.
            String date = TimeUtils.formatDate(clockRecordEntity.getSignTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            holder.tvSignDate.setText(mContext.getString(R.string.week_date, TimeUtils.getWeek(date), date));
            // Only signType 1 is shown as coming to school. Any other value is shown as leaving.
            if (clockRecordEntity.getSignType() == 1) {
                holder.tvClockType.setBackgroundResource(R.drawable.common_clock_come);
                holder.tvClockType.setText(R.string.come_school);
            } else {
                holder.tvClockType.setBackgroundResource(R.drawable.common_clock_leave);
                holder.tvClockType.setText(R.string.leave_school);
            }

            holder.tvSignTime.setText(TimeUtils.formatDate(clockRecordEntity.getSignTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            holder.tvAddress.setText(TextUtils.isEmpty(clockRecordEntity.getSignAddress()) ? "" : clockRecordEntity.getSignAddress());
            if (!TextUtils.isEmpty(clockRecordEntity.getSignImage())) {
                holder.signImg.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImg(mContext, clockRecordEntity.getSignImage(), holder.signImg, R.mipmap.del);
            } else {
                holder.signImg.setVisibility(View.GONE);
            }
            if (clockRecordEntity.getIsPatch() == 0) {//0否 1是
                holder.lineRetroactive.setVisibility(View.GONE);
            } else {
                holder.lineRetroactive.setVisibility(View.VISIBLE);
            }

            // The listener is set only when the item is unconfirmed; a confirmed item clears the
            // one a recycled view kept from an earlier row.
            if (clockRecordEntity.getPatchConfirm() == 0) {//0否 1是
                holder.ivIsConfirm.setImageResource(R.mipmap.clockin_confirm);
                // The handler captures this position and this item, so a tap reports the row the
                // view was last bound to.
                holder.ivIsConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClockRecordListener != null)
                            onClockRecordListener.onConfirm(position, clockRecordEntity.getSignIds());
                    }
                });
            } else {
                holder.ivIsConfirm.setImageResource(R.mipmap.clockin_confirm_sel);
                holder.ivIsConfirm.setOnClickListener(null);
            }

            // Compares this item's day with the previous item's day. For items at 08:00 and 17:30
            // on the same day, the second yields the same date string and hides its header, while
            // row 0 always shows one. A recycled view that had a hidden header is made visible
            // again by the else branches.
            if (position > 0) {
                String lastDate = TimeUtils.formatDate(getItem(position - 1).getSignTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if (lastDate.equals(date)) {
                    holder.tvSignDate.setVisibility(View.GONE);
                } else {
                    holder.tvSignDate.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvSignDate.setVisibility(View.VISIBLE);
            }

            // Set on every bind, replacing any handler from an earlier item, so a tap reports this
            // item's image URL.
            holder.signImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClockRecordListener != null) {
                        onClockRecordListener.onCheckImg(clockRecordEntity.getSignImage());
                    }
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvSignDate)
        TextView tvSignDate;
        @Bind(R.id.tvClockType)
        TextView tvClockType;
        @Bind(R.id.tvSignTime)
        TextView tvSignTime;
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.signImg)
        RoundedImageView signImg;
        @Bind(R.id.tvTeacher)
        TextView tvTeacher;
        @Bind(R.id.ivIsConfirm)
        ImageView ivIsConfirm;
        @Bind(R.id.lineRetroactive)
        LinearLayout lineRetroactive;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the two taps. onConfirm gets the row position and the item's signIds when an
     * unconfirmed item's button is tapped, and onCheckImg gets the sign-in image URL.
     */
    public interface OnClockRecordListener {
        void onConfirm(int position, String signIds);

        void onCheckImg(String url);
    }
}
