/*
 * Fills a timeline of school notices. Each row shows the title, an optional cover image, a date
 * and time taken from the creation timestamp, and a text colour chosen from a status stored in
 * MessageHelper. The date and time show only on the first notice of each day, and a year label
 * shows where the year differs from the row above. Both checks compare a row only with the entry
 * before it in listData, so notices of one day share a single header only when they sit next to
 * each other in the list.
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
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.SchoolNoticeEntity;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.utils.TimeUtils;

public class SchoolNoticeAdapter extends BaseCommAdapter<SchoolNoticeEntity> {
    public SchoolNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_school_notice_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolNoticeEntity schoolNoticeEntity = getItem(position);
        // For a null item the recycled row is left untouched.
        if (schoolNoticeEntity != null) {
            holder.tvContent.setText(
                    TextUtils.isEmpty(schoolNoticeEntity.getTitle()) ? ""
                            : schoolNoticeEntity.getTitle());
            // Without a cover the image is set to GONE so it takes no space. Visibility is set in
            // both branches because a recycled row may have been hidden or shown before.
            if(!TextUtils.isEmpty(schoolNoticeEntity.getCover())){
                holder.bigImg.setVisibility(View.VISIBLE);
                // The cover URL is loaded through GlideUtils into bigImg, together with the
                // drawable R.mipmap.big_img_del.
                GlideUtils.getInstance().loadImg(mContext,schoolNoticeEntity.getCover(),holder.bigImg,R.mipmap.big_img_del);
            }else{
                holder.bigImg.setVisibility(View.GONE);
            }


            // Status 0 draws the date and title in black; any other value draws both in grey.
            int status=MessageHelper.getInstance(mContext).getMessageStatus(1,schoolNoticeEntity.getIds());
            if(status == 0){
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.black));
            }else{
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.grey));
                holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.grey));
            }
            // gmtCreate is parsed as yyyy-MM-dd HH:mm:ss and shown as month-day in tvDate and
            // hour:minute in tvTime.
            holder.tvDate.setText(TimeUtils.formatDate(schoolNoticeEntity.getGmtCreate(),"yyyy-MM-dd HH:mm:ss","MM-dd"));
            holder.tvTime.setText(TimeUtils.formatDate(schoolNoticeEntity.getGmtCreate(),"yyyy-MM-dd HH:mm:ss","HH:mm"));

            // Every visibility is set on both paths, since a recycled row may still carry the
            // state of an earlier position.
            if(position>0){
                // The previous notice's day, as yyyy-MM-dd, is compared with this one's. For two
                // notices from the same day, the second row makes date and time INVISIBLE, which
                // keeps their space so the content stays aligned.
                String time=TimeUtils.formatDate(listData.get(position-1).getGmtCreate(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
                if( time.equals(TimeUtils.formatDate(schoolNoticeEntity.getGmtCreate(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"))){
                    holder.tvDate.setVisibility(View.INVISIBLE);
                    holder.tvTime.setVisibility(View.INVISIBLE);
                }else{
                    holder.tvDate.setVisibility(View.VISIBLE);
                    holder.tvTime.setVisibility(View.VISIBLE);
                }


                // The year label appears only where the year differs from the previous notice's
                // year.
                if(TimeUtils.getYearDate(time) == TimeUtils.getYearDate(schoolNoticeEntity.getGmtCreate())){
                    holder.tvYear.setVisibility(View.GONE);
                }else{
                    holder.tvYear.setVisibility(View.VISIBLE);
                    // R.string.new_year is formatted with this notice's year as text.
                    holder.tvYear.setText( mContext.getResources().getString(R.string.new_year, String.valueOf(TimeUtils.getYearDate(schoolNoticeEntity.getGmtCreate()))));

                }

            }else{
                // The first row always shows its date and time and never shows a year label.
                holder.tvYear.setVisibility(View.GONE);
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.VISIBLE);

            }
        }
        return convertView;
    }

    /**
     * The five view fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.bigImg)
        ImageView bigImg;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvYear)
        TextView tvYear;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
