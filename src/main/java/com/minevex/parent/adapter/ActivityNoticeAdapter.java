/*
 * Fills rows of an activity-notice list from ActivityNoticeEntity items held by BaseCommAdapter.
 * getView reuses a row view when one is passed in and reads its ViewHolder from the view's tag. It
 * then sets the date label, title, optional cover image, confirmation state and work-upload
 * section from the item's fields. getDateInfo turns the item's creation time into a today,
 * yesterday or full-date label, and ButterKnife fills the ViewHolder's fields when the holder is
 * built.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.ActivityNoticeEntity;

import java.util.Date;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.utils.TextDrawableUtils;
import net.belrobex.library.utils.TimeUtils;

import org.joda.time.DateTime;

/**
 * 活动通知列表适配器
 */
public class ActivityNoticeAdapter extends BaseCommAdapter<ActivityNoticeEntity> {
    public ActivityNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when there is no view to reuse, and the holder is stored as
        // its tag so a recycled view skips the id lookups. Because rows are recycled, the if/else
        // pairs below set their values on both sides, so an earlier item's icon, color or
        // visibility does not carry over.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_activity_notice_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ActivityNoticeEntity activityNoticeEntity = getItem(position);
        if (activityNoticeEntity != null) {
            holder.tvDate.setText(getDateInfo(activityNoticeEntity.getGmtCreate()));
            // A missing title is shown as empty text.
            holder.tvTitle.setText(TextUtils.isEmpty(activityNoticeEntity.getTitle()) ? "" : activityNoticeEntity.getTitle());
            // The cover view is shown only when a cover URL is present. With no cover it is set to
            // GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(activityNoticeEntity.getCover())) {
                holder.bigImg.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImg(mContext, activityNoticeEntity.getCover(), holder.bigImg, R.mipmap.big_del);
            } else {
                holder.bigImg.setVisibility(View.GONE);
            }

            // Any nonzero isConfirm counts as confirmed and gets grey text with the
            // jz_inform_suredont icon. Only 0 gives the unconfirmed label in the common color.
            if (activityNoticeEntity.getIsConfirm() != 0) {
                holder.tvConfirmed.setText("已确认");
                TextDrawableUtils.getInstance(mContext).setDrawableLeft(holder.tvConfirmed, R.mipmap.jz_inform_suredont);
                holder.tvConfirmed.setTextColor(mContext.getResources().getColor(R.color.grey));
            } else {
                holder.tvConfirmed.setText("未确认");
                TextDrawableUtils.getInstance(mContext).setDrawableLeft(holder.tvConfirmed, R.mipmap.jz_inform_suredid);
                holder.tvConfirmed.setTextColor(mContext.getResources().getColor(R.color.common_color));
            }

            // The production count, separator and submit view appear together only when workUpload
            // is nonzero. The count text fills production_number with number and favorite and is
            // parsed as HTML, so the string resource may carry markup.
            if (activityNoticeEntity.getWorkUpload() != 0) {
                holder.partingLine.setVisibility(View.VISIBLE);
                holder.tvSubmit.setVisibility(View.VISIBLE);
                holder.tvProductionNumber.setVisibility(View.VISIBLE);
                holder.tvProductionNumber.setText(Html.fromHtml(mContext.getResources().getString(R.string.production_number, String.valueOf(activityNoticeEntity.getNumber()), String.valueOf(activityNoticeEntity.getFavorite()))));
            } else {
                holder.tvProductionNumber.setVisibility(View.GONE);
                holder.partingLine.setVisibility(View.GONE);
                holder.tvSubmit.setVisibility(View.GONE);
            }

            // The submit label is set from workCount whatever workUpload is, even when the view
            // was hidden above. A count of 0 gives the not-submitted label in the common color,
            // and any other count gives the submitted label in grey.
            if (activityNoticeEntity.getWorkCount() == 0) {
                holder.tvSubmit.setText(R.string.not_inform_submit);
                TextDrawableUtils.getInstance(mContext).setDrawableLeft(holder.tvSubmit, R.mipmap.inform_submit);
                holder.tvSubmit.setTextColor(mContext.getResources().getColor(R.color.common_color));
            } else {
                holder.tvSubmit.setText(R.string.inform_submit);
                TextDrawableUtils.getInstance(mContext).setDrawableLeft(holder.tvSubmit, R.mipmap.jz_inform_suredont);
                holder.tvSubmit.setTextColor(mContext.getResources().getColor(R.color.grey));
            }
        }
        return convertView;
    }

    /**
     * Parses str as yyyy-MM-dd HH:mm:ss and compares it with the device's current local time. A
     * time within today gives 今天 HH:mm, a time within yesterday gives 昨天 HH:mm, and anything else,
     * including later days, gives the full year-month-day form. For example, 23:59 on the day
     * before today lies in [yesterday_start, today_start) and gives 昨天 23:59. A time of 00:00
     * tomorrow is not before today_end, so it gets the full date.
     */
    public static String getDateInfo(String str) {
        Date date = TimeUtils.formatDate(str, "yyyy-MM-dd HH:mm:ss");
        DateTime now = new DateTime();
        // Local midnight today. Each range starts at its midnight, so a time of exactly 00:00:00
        // counts as that day.
        DateTime today_start = new DateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), 0, 0, 0);
        // Each end is exclusive, so the today and yesterday ranges meet at midnight without
        // overlapping.
        DateTime today_end = today_start.plusDays(1);
        DateTime yesterday_start = today_start.minusDays(1);// 昨天开始
        if (!date.before(today_start.toDate()) && date.before(today_end.toDate())) {// 今天
            return String.format("今天 %s", new DateTime(date).toString("HH:mm"));
        } else if (!date.before(yesterday_start.toDate()) && date.before(today_start.toDate())) {//昨天
            return String.format("昨天 %s", new DateTime(date).toString("HH:mm"));
        } else {
            return new DateTime(date).toString("yyyy年MM月dd日 HH:mm");
        }
    }

    /**
     * Holds one row's views once ButterKnife.bind has filled the annotated fields. The fields are
     * package-private because the binder in this package assigns them directly.
     */
    static class ViewHolder {
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.bigImg)
        ImageView bigImg;
        @Bind(R.id.tvConfirmed)
        TextView tvConfirmed;
        @Bind(R.id.tvProductionNumber)
        TextView tvProductionNumber;
        @Bind(R.id.partingLine)
        RelativeLayout partingLine;
        @Bind(R.id.tvSubmit)
        TextView tvSubmit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
