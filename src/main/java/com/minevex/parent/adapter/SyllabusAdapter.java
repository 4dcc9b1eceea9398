/*
 * Shows syllabus entries. Each row has the curriculum name, the start date, and optional voice,
 * text and photo sections, each hidden when its data is empty. The adapter does not play audio
 * itself: a tap on the voice button is sent to the listener registered through
 * setOnPlayVoiceAndCheckPhotoListener, together with the row's ivPlay and tvDuration views so the
 * listener can update them. Tapping a photo opens CheckAtlasActivity with the entry's image list.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.SyllabusEntity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.custom.CustomGridView;

import rx.functions.Action1;

public class SyllabusAdapter extends BaseCommAdapter<SyllabusEntity> {
    /**
     * Stays null until set; while it is null, voice taps are ignored.
     */
    private  OnPlayVoiceAndCheckPhotoListener onPlayVoiceAndCheckPhotoListener;

    public void setOnPlayVoiceAndCheckPhotoListener(OnPlayVoiceAndCheckPhotoListener onPlayVoiceAndCheckPhotoListener) {
        this.onPlayVoiceAndCheckPhotoListener = onPlayVoiceAndCheckPhotoListener;
    }

    public SyllabusAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_syllabus_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click callbacks below can read this row's entity.
        final SyllabusEntity syllabusEntity = getItem(position);
        if (syllabusEntity != null) {
            holder.tvStudySyllabus.setText(TextUtils.isEmpty(syllabusEntity.getCurriculumName()) ? "" : syllabusEntity.getCurriculumName());
            // startTime is parsed as yyyy-MM-dd and shown as a dotted date followed by the day of
            // the week in parentheses.
            holder.tvTime.setText(TimeUtils.formatDate(syllabusEntity.getStartTime(), "yyyy-MM-dd", "yyyy.MM.dd (EEE)"));
            if (!TextUtils.isEmpty(syllabusEntity.getVoiceUrl())) {
                holder.btnPlayVoice.setVisibility(View.VISIBLE);
                // The duration is the seconds count followed by a closing quote mark, so a
                // voiceSecond of 12 shows as 12”.
                holder.tvDuration.setText(syllabusEntity.getVoiceSecond() + "”");
            } else {
                holder.btnPlayVoice.setVisibility(View.GONE);
            }
            // Visibility is set on both paths because the row may be recycled from an entry with
            // different data.
            if (TextUtils.isEmpty(syllabusEntity.getContent())){
                holder.tvContent.setVisibility(View.GONE);
            }else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(syllabusEntity.getContent());
            }
            if (syllabusEntity.getImgList() != null && syllabusEntity.getImgList().size() > 0) {
                holder.gridView.setVisibility(View.VISIBLE);
                // Each bind builds a fresh PhotoAdapter holding this entry's image list, so the
                // grid never shows photos from an earlier position.
                PhotoAdapter photoAdapter = new PhotoAdapter(mContext);
                photoAdapter.setList(syllabusEntity.getImgList());
                holder.gridView.setAdapter(photoAdapter);
            }else {
                holder.gridView.setVisibility(View.GONE);
            }

            // In this callback, position is the tapped cell's index in the grid, not the row's
            // position, and it is passed on as the image to open first.
            holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CheckAtlasActivity.startCheckAtlas(mContext,syllabusEntity.getImgList(),position,false);
                }
            });

            // throttleFirst lets the first click through and drops any others in the next two
            // seconds: taps at 0, 1 and 2.5 seconds reach the listener at 0 and 2.5 only.
            RxView.clicks(holder.btnPlayVoice).throttleFirst(2L, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (onPlayVoiceAndCheckPhotoListener != null) {
                                // The row position is passed along, which lets the listener tell
                                // which entry is playing.
                                onPlayVoiceAndCheckPhotoListener.onPlayVoice(holder.ivPlay,holder.tvDuration,syllabusEntity.getVoiceUrl(),syllabusEntity.getVoiceSecond(),position);
                            }
                        }
                    });
        }

        return convertView;
    }

    /**
     * The seven view fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.tvStudySyllabus)
        TextView tvStudySyllabus;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.ivPlay)
        ImageView ivPlay;
        @Bind(R.id.tvDuration)
        TextView tvDuration;
        @Bind(R.id.btnPlayVoice)
        LinearLayout btnPlayVoice;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.gridView)
        CustomGridView gridView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the row's actions: onPlayVoice receives the row's play icon and duration
     * views, the audio URL and length in seconds, and the row position; onCheckPhoto takes no
     * arguments.
     */
    public interface OnPlayVoiceAndCheckPhotoListener {
        void onPlayVoice(ImageView ivPlay, TextView tvDuration, String audioUrl, int audioTime, int pos);

        void onCheckPhoto();
    }
}
