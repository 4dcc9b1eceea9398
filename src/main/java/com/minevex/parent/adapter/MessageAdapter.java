/*
 * Adapts a list of messages to rows with a type icon, the content, a formatted creation time and a
 * button that shows whether the message was read. Rows are recycled through convertView, with a
 * ButterKnife-bound ViewHolder kept in the tag. Every bind sets the icon, text, time and button
 * style again, so recycled rows do not keep the previous message's look.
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
import com.minevex.parent.entity.MessageEntity;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.utils.TimeUtils;

public class MessageAdapter extends BaseCommAdapter<MessageEntity> {
    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_message_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageEntity messageEntity = getItem(position);
        if (messageEntity != null) {
            // The icon from getImgRes is only a first pass: the switch below replaces it for types
            // 1 to 7, so for type 3 me_mess_leave is set and then me_mess_email takes its place.
            holder.icIcon.setImageResource(getImgRes(messageEntity.getType()));
            holder.tvContent.setText(TextUtils.isEmpty(messageEntity.getContent()) ?
                    "" : messageEntity.getContent());
            // An empty time skips TimeUtils and shows an empty string.
            holder.tvTime.setText(TextUtils.isEmpty(messageEntity.getCreateTime()) ?
                    "" : TimeUtils.getDateAndTime(messageEntity.getCreateTime()));
            // Status 0 gets the see_go text, the common_see_btn background and black text; any
            // other status gets message_read, common_read_btn and grey. Both branches set all
            // three so a recycled button never mixes the two styles.
            if (messageEntity.getStatus() == 0) {
                holder.btnSee.setText(R.string.see_go);
                holder.btnSee.setBackgroundResource(R.drawable.common_see_btn);
                holder.btnSee.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                holder.btnSee.setText(R.string.message_read);
                holder.btnSee.setBackgroundResource(R.drawable.common_read_btn);
                holder.btnSee.setTextColor(mContext.getResources().getColor(R.color.grey));
            }

            // There is no default branch, so for a type outside 1 to 7 the icon from getImgRes
            // stays.
            switch (messageEntity.getType())

            {
                case 1:
                    holder.icIcon.setImageResource(R.mipmap.mess_dynamic);
                    break;
                case 2:
                    holder.icIcon.setImageResource(R.mipmap.mess_message);
                    break;
                case 3:
                    holder.icIcon.setImageResource(R.mipmap.me_mess_email);

                    break;
                case 4:
                    holder.icIcon.setImageResource(R.mipmap.me_mess_medical);
                    break;
                case 5:
                    holder.icIcon.setImageResource(R.mipmap.me_shortcuts_clockin);
                    break;
                case 6:
                    holder.icIcon.setImageResource(R.mipmap.me_mess_pay);
                    break;
                case 7:
                    holder.icIcon.setImageResource(R.mipmap.me_mess_live);
                    break;
            }
        }

        return convertView;
    }

    /**
     * Maps message types 1 to 5 to an icon and returns 0 for any other type; setImageResource(0)
     * leaves the ImageView with no drawable, so such rows show no icon from this call.
     */
    private int getImgRes(int msgType) {
        int res = 0;
        switch (msgType) {
            case 1:
                res = R.mipmap.me_mess_dynamic;
                break;
            case 2:
                res = R.mipmap.me_mess_message;
                break;
            case 3:
                res = R.mipmap.me_mess_leave;
                break;
            case 4:
                res = R.mipmap.me_mess_clockin;
                break;
            case 5:
                res = R.mipmap.me_mess_birthday;
                break;
        }
        return res;
    }

    /**
     * Filled by the generated MessageAdapter$ViewHolder$$ViewBinder when ButterKnife.bind runs in
     * the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.icIcon)
        ImageView icIcon;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.btnSee)
        TextView btnSee;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
