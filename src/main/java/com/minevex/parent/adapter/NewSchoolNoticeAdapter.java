/*
 * Fills school-notice list rows from ActivityNoticeEntity items held by the base adapter. getView
 * reuses a row and its tagged holder. It then shows the cover image through GlideUtils, the title,
 * a shortened creation time, and a confirmation status whose text and colour depend on the entity.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.ActivityNoticeEntity;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.utils.TimeUtils;

public class NewSchoolNoticeAdapter extends BaseCommAdapter<ActivityNoticeEntity> {


    public NewSchoolNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so it gets no layout params from the list.
            convertView = inflater.inflate(R.layout.common_new_school_notice, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ActivityNoticeEntity activityNoticeEntity = getItem(position);
        if (activityNoticeEntity != null) {

            // With no cover URL the placeholder is shown, so a recycled row drops the cover it
            // showed before.
            if (!TextUtils.isEmpty(activityNoticeEntity.getCover())) {
                GlideUtils.getInstance().loadImg(mContext, activityNoticeEntity.getCover(), holder.imgIcon, R.mipmap.dynamic_noimg);
            } else {
                GlideUtils.getInstance().loadImg(mContext, null, holder.imgIcon, R.mipmap.dynamic_noimg);
            }

            // A null or empty title is shown as empty text, which also clears the old title of a
            // reused row.
            holder.tvName.setText(TextUtils.isEmpty(activityNoticeEntity.getTitle()) ? "" : activityNoticeEntity.getTitle());

            // The creation time is read with the full year-to-seconds pattern and shown as
            // month-day hour:minute, dropping the year and the seconds.
            holder.tvTime.setText(TimeUtils.formatDate(activityNoticeEntity.getGmtCreate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));

            // Only an isConfirm of 1 counts as confirmed; every other value shows the
            // not-confirmed text in red. Both branches set the text and the colour, so a reused
            // row never keeps its previous state.
            if (activityNoticeEntity.getIsConfirm() == 1) {
                holder.tvStatus.setText(R.string.confirmed);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.common_color));
            } else {
                holder.tvStatus.setText(R.string.not_confirmed);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            }

        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.imgIcon)
        ImageView imgIcon;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
