/*
 * A ListView adapter that shows each notice with its cover image, title and a shortened creation
 * time. It also shows a confirmed or unconfirmed label in its own colour. Rows reuse convertView,
 * but the child views are looked up again on every call.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.entity.NoticeEntity;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.utils.TimeUtils;

/**
 * 我的通知列表: 封面、标题、时间, 以及是否已确认 (confirmId 为 "0" 是未确认)
 */
public class NoticeAdapter extends BaseCommAdapter<NoticeEntity> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list offers no recycled row; the findViewById calls below run on
        // every call because no holder is cached.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_new_school_notice, parent, false);
        }
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tvTime);
        TextView tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
        NoticeEntity noticeEntity = getItem(position);
        GlideUtils.getInstance().loadImg(mContext, noticeEntity.getCover(), imgIcon, R.mipmap.dynamic_noimg);
        tvName.setText(TextUtils.isEmpty(noticeEntity.getTitle()) ? "" : noticeEntity.getTitle());
        // Passes the stored pattern and the shorter display pattern, turning a yyyy-MM-dd HH:mm:ss
        // value into MM-dd HH:mm.
        tvTime.setText(TimeUtils.formatDate(noticeEntity.getGmtCreate(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        // The constant is on the left so a null confirmId does not throw. Only exactly "0" counts
        // as unconfirmed; null, empty or any other id is shown as confirmed.
        if ("0".equals(noticeEntity.getConfirmId())) {
            tvStatus.setText(R.string.not_confirmed);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            tvStatus.setText(R.string.confirmed);
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.common_color));
        }
        return convertView;
    }
}
