/*
 * Binds a list of comment entries into rows of two layouts. A comment row shows the teacher name,
 * a week date range, voice, text, up to three images and a reply button. A reply row shows a user
 * name, creation time, text and voice. getItemViewType picks the layout from each entry's isReply
 * flag. getView inflates and caches a ViewHolder for each new row, then fills only the fields that
 * layout has. Image, reply and voice taps are not handled here but forwarded to the one
 * OnCommentsListener given to setOnCommentsListener.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.entity.CommentsEntity;
import com.minevex.parent.enums.UserType;

import java.util.List;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.custom.CustomGridView;

/***
 * 评论（回复）adapter
 */
public class CommentsAdapter extends BaseCommAdapter<CommentsEntity> {
    /**
     * View type values returned by getItemViewType; they also decide which subset of ViewHolder
     * fields gets looked up and filled, since each layout binds only its own views.
     */
    private static final int COMMENTS = 1;//评论
    private static final int REPLY = 2;//回复

    /**
     * Receives every tap from every row; while it is null, taps are silently ignored.
     */
    private OnCommentsListener onCommentsListener;

    public CommentsAdapter(Context context) {
        super(context);
    }

    public void setOnCommentsListener(OnCommentsListener onCommentsListener) {
        this.onCommentsListener = onCommentsListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Reply entries get the compact reply layout; every other entry is treated as a top-level
        // comment.
        boolean isReply = getItem(position).isReply();
        return isReply ? REPLY : COMMENTS;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires each view type to lie in 0..count-1, so with types 1 and 2 the count
        // must be at least 3; the value 0 is simply never produced.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        final ViewHolder holder;
        // The list hands back recycled views only for the same view type, so a holder taken from
        // the tag always has the fields of the layout built in this branch.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case COMMENTS:
                    convertView = inflater.inflate(R.layout.common_comments_item, null);
                    holder.tvTeacherName = (TextView) convertView.findViewById(R.id.tvTeacherName);
                    holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
                    holder.playImg = (ImageView) convertView.findViewById(R.id.playImg);
                    holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
                    holder.lineVoice = (LinearLayout) convertView.findViewById(R.id.lineVoice);
                    holder.photo = (CustomGridView) convertView.findViewById(R.id.photo);
                    holder.btnReply = (ImageView) convertView.findViewById(R.id.btnReply);
                    holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
                    break;
                case REPLY:
                    convertView = inflater.inflate(R.layout.common_comments_reply_item, null);
                    holder.tvUserName = (TextView) convertView.findViewById(R.id.tvUserName);
                    holder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
                    holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
                    holder.playImg = (ImageView) convertView.findViewById(R.id.playImg);
                    holder.tvPlayTime = (TextView) convertView.findViewById(R.id.tvPlayTime);
                    holder.playVoice = (LinearLayout) convertView.findViewById(R.id.playVoice);
                    holder.lineVoice = (LinearLayout) convertView.findViewById(R.id.lineVoice);
                    break;
            }
            // Storing the holder on the row lets later binds skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CommentsEntity commentsDataEntity = getItem(position);
        if (commentsDataEntity != null) {
            switch (type) {
                case COMMENTS:
                    holder.tvTeacherName.setText(TextUtils.isEmpty(commentsDataEntity.getTeacherName()) ? "" : commentsDataEntity.getTeacherName());
                    // Builds the week label from the week number and the start and end dates, each
                    // reformatted from year-month-day text to month-day text, through the
                    // week_start_end_time string resource.
                    holder.tvDate.setText(mContext.getString(R.string.week_start_end_time, String.valueOf(commentsDataEntity.getWeek()), TimeUtils.formatDate(commentsDataEntity.getStart(), "yyyy-MM-dd", "MM-dd"), TimeUtils.formatDate(commentsDataEntity.getEnd(), "yyyy-MM-dd", "MM-dd")));
                    // 语音消息
                    if (!TextUtils.isEmpty(commentsDataEntity.getVoiceUrl())) {
                        // Only the clip length is shown here, followed by a closing-quote mark;
                        // the URL is used only by the tap handler further down.
                        holder.lineVoice.setVisibility(View.VISIBLE);
                        holder.tvTime.setText(commentsDataEntity.getVoiceSecond() + "”");
                    } else {
                        holder.lineVoice.setVisibility(View.GONE);
                    }
                    //文本消息
                    if (!TextUtils.isEmpty(commentsDataEntity.getContent())) {
                        holder.tvContent.setVisibility(View.VISIBLE);
                        holder.tvContent.setText(commentsDataEntity.getContent());
                    } else {
                        holder.tvContent.setVisibility(View.GONE);
                    }
                    //图片消息
                    if (commentsDataEntity.getImgList() != null && commentsDataEntity.getImgList().size() > 0) {
                        holder.photo.setVisibility(View.VISIBLE);
                        // A fresh PhotoAdapter on each bind keeps images from the row's previous
                        // entry from carrying over.
                        PhotoAdapter photoAdapter = new PhotoAdapter(mContext);
                        for (int i = 0; i < commentsDataEntity.getImgList().size(); i++) {
                            // Only indices 0 to 2 are added; for five images, the loop still runs
                            // five times but skips 3 and 4.
                            if (i < 3) {
                                photoAdapter.addObject(commentsDataEntity.getImgList().get(i));
                            }
                        }
                        holder.photo.setAdapter(photoAdapter);
                        // setNumber gets the full image count (5 in that example), not the three
                        // that were added.
                        photoAdapter.setNumber(commentsDataEntity.getImgList().size());
                        holder.photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                if (onCommentsListener != null) {
                                    // The tapped grid position indexes straight into the full
                                    // list, which lines up because the shown cells are its first
                                    // entries.
                                    onCommentsListener.onCheckImage(position, commentsDataEntity.getImgList());
                                }
                            }
                        });
                    } else {
                        holder.photo.setVisibility(View.GONE);
                    }
                    //回复事件
                    holder.btnReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCommentsListener != null) {
                                onCommentsListener.onReply(commentsDataEntity.getIds());
                            }
                        }
                    });
                    // 播放语音
                    holder.lineVoice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCommentsListener != null) {
                                // Hands over this row's play icon and duration view together with
                                // the clip URL, its length in seconds and the row position.
                                onCommentsListener.onPlay(holder.playImg, holder.tvTime, commentsDataEntity.getVoiceUrl(), commentsDataEntity.getVoiceSecond(), position);
                            }
                        }
                    });
                    break;
                case REPLY:
                    // The name is not read from the entry: it joins the stored childName
                    // preference and the UserType name for the entry's identity with two spaces.
                    holder.tvUserName.setText(PreferencesUtils.getStringValues(mContext, "childName") + "  " + UserType.getName(commentsDataEntity.getIdentity()));
                    holder.tvTime.setText(TextUtils.isEmpty(commentsDataEntity.getGmtCreate()) ? "" : commentsDataEntity.getGmtCreate());
                    if (!TextUtils.isEmpty(commentsDataEntity.getContent())) {
                        holder.tvContent.setVisibility(View.VISIBLE);
                        holder.tvContent.setText(commentsDataEntity.getContent());
                    } else {
                        holder.tvContent.setVisibility(View.GONE);
                    }
                    // Reply rows show the length in tvPlayTime and take taps on playVoice, whereas
                    // comment rows use tvTime and lineVoice.
                    if (!TextUtils.isEmpty(commentsDataEntity.getVoiceUrl())) {
                        holder.lineVoice.setVisibility(View.VISIBLE);
                        holder.tvPlayTime.setText(commentsDataEntity.getVoiceSecond() + "”");
                        holder.playVoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onCommentsListener != null) {
                                    onCommentsListener.onPlay(holder.playImg, holder.tvPlayTime, commentsDataEntity.getVoiceUrl(), commentsDataEntity.getVoiceSecond(), position);
                                }
                            }
                        });
                    } else {
                        holder.lineVoice.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        return convertView;
    }

    private final class ViewHolder {
        private TextView tvTeacherName, tvContent, tvTime, tvDate, tvUserName, tvPlayTime;
        private LinearLayout lineVoice, playVoice;
        private CustomGridView photo;
        private ImageView playImg, btnReply;
    }

    /**
     * Callbacks through which rows hand user actions to the host; the adapter itself never plays
     * audio, opens images or sends replies.
     */
    public interface OnCommentsListener {
        /**
         * Receives the tapped cell's index and the entry's complete image list, including images
         * beyond the three shown.
         */
        void onCheckImage(int position, List<ImageEntity> entities);

        /**
         * Receives the ids value of the comment whose reply button was tapped.
         */
        void onReply(String followId);

        void onPlay(ImageView ivPlayVoice, TextView tvPlayTime, String voiceUrl, int voiceLength, int position);
    }
}
