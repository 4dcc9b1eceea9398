/*
 * Shows mailbox messages as list rows with the message type name, publish time, optional text and
 * an optional voice clip with its length. When a message is marked as answered, one inflated
 * sub-view per reply is added. getView reuses a ButterKnife-bound ViewHolder kept in the row's tag
 * and rebinds every field on each call. Taps on the voice area are throttled, then forwarded to
 * the listener set by setOnPlayVoiceListener. The listener receives the row's play icon and
 * duration view, the clip URL, its length and the position.
 */
package com.minevex.parent.adapter;

import android.content.Context;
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
import com.minevex.parent.entity.DirectorMailboxEntity;
import com.minevex.parent.entity.ReplyEntity;
import com.minevex.parent.enums.MailboxType;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import net.belrobex.library.adapter.BaseCommAdapter;

import rx.functions.Action1;

/***
 * 园长信箱
 */
public class DirectorMailboxAdapter extends BaseCommAdapter<DirectorMailboxEntity> {
    /**
     * Stays null until set; voice taps are dropped while it is null.
     */
    private OnPlayVoiceListener onPlayVoiceListener;

    public DirectorMailboxAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_director_mailbox_item, null);
            // The holder's constructor binds its annotated fields against this row, so a missing
            // view id fails here, when the row is first created.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DirectorMailboxEntity directorMailboxEntity = getItem(position);
        if (directorMailboxEntity != null) {
            holder.tvType.setText(MailboxType.getName(directorMailboxEntity.getType()));
            holder.tvTime.setText(TextUtils.isEmpty(directorMailboxEntity.getPubliTime()) ? "" : directorMailboxEntity.getPubliTime());
            if (!TextUtils.isEmpty(directorMailboxEntity.getContent())) {
                holder.tvContent.setText(directorMailboxEntity.getContent());
                holder.tvContent.setVisibility(View.VISIBLE);
            } else {
                holder.tvContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(directorMailboxEntity.getVoiceUrl())) {
                holder.linePlay.setVisibility(View.VISIBLE);
                // The length is shown as seconds with a two-apostrophe suffix, e.g. 12 becomes
                // 12''.
                holder.tvPlayTime.setText(directorMailboxEntity.getVoiceSecond() + "''");
            } else {
                holder.linePlay.setVisibility(View.GONE);
            }
            // Only the value 1 counts as answered; any other value hides the reply container.
            if (directorMailboxEntity.getIsReply() == 1) {
                holder.lineReply.setVisibility(View.VISIBLE);
                // A recycled row still holds the reply views of the message it showed before, so
                // they are removed first; otherwise replies would pile up as the list scrolls.
                holder.lineReply.removeAllViews();
                // getReply() is read only when isReply is 1; an empty list leaves the container
                // visible but empty.
                for (int i = 0; i < directorMailboxEntity.getReply().size(); i++) {
                    holder.lineReply.addView(getReply(directorMailboxEntity.getReply().get(i)));
                }
            } else {
                holder.lineReply.setVisibility(View.GONE);
            }
            // throttleFirst lets the first click through and drops further clicks for three
            // seconds, so a burst of taps reaches the listener once. A new subscription is made on
            // every bind, tied to this call's entry and position.
            RxView.clicks(holder.linePlay)
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (onPlayVoiceListener != null) {
                                onPlayVoiceListener.onPlay(holder.ivPlayVoice, holder.tvPlayTime, directorMailboxEntity.getVoiceUrl(), directorMailboxEntity.getVoiceSecond(), position);
                            }
                        }
                    });
        }
        return convertView;
    }

    public void setOnPlayVoiceListener(OnPlayVoiceListener onPlayVoiceListener) {
        this.onPlayVoiceListener = onPlayVoiceListener;
    }

    /***
     * 获取园长回复View
     */
    private View getReply(ReplyEntity replyEntity) {
        // Builds one reply line with no parent; the caller adds it to lineReply. The name gets a
        // fixed title after two spaces, while time and content are set as given.
        View replyView = LayoutInflater.from(mContext).inflate(R.layout.common_reply_item, null);
        TextView tvReplyName = (TextView) replyView.findViewById(R.id.tvReplyName);
        TextView tvReplyTime = (TextView) replyView.findViewById(R.id.tvReplyTime);
        TextView tvReplyContent = (TextView) replyView.findViewById(R.id.tvReplyContent);
        tvReplyName.setText(replyEntity.getReplyName() + "  园长");
        tvReplyTime.setText(replyEntity.getReplyTime());
        tvReplyContent.setText(replyEntity.getReplyContent());
        return replyView;
    }

    static class ViewHolder {
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.ivPlayVoice)
        ImageView ivPlayVoice;
        @Bind(R.id.tvPlayTime)
        TextView tvPlayTime;
        @Bind(R.id.linePlay)
        LinearLayout linePlay;
        @Bind(R.id.lineReply)
        LinearLayout lineReply;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnPlayVoiceListener {
        /**
         * second is the clip length in seconds, the same value the row shows in tvPlayTime.
         */
        void onPlay(ImageView ivPlayVoice, TextView tvPlayTime, String voiceUrl, int second, int position);
    }
}
