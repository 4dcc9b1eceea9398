/*
 * Holds widget references for a RecyclerView row that uses either an image-grid layout or a video
 * layout, selected by holderType 1 or 2. The constructor looks up each widget once by id; a
 * holderType other than 1 or 2 leaves every field null.
 */
package com.minevex.parent.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minevex.parent.R;

public class MomentViewHolder extends RecyclerView.ViewHolder {
    
    private static final int BIG_IMG = 1;
    private static final int VIDEO = 2;
    /**
     * Set to itemView by either branch, and left null for any other holderType.
     */
    public View view;
    public TextView tvDate;
    public LinearLayout gridView;
    public TextView tvTeacher;
    public TextView tvContent;
    public TextView btnShare;

    //视频
    public RelativeLayout videoControl;
    public ImageView bigImg;
    public FrameLayout superVideo;
    public RelativeLayout videoLayout;

    public MomentViewHolder(View itemView, int holderType) {
        super(itemView);
        // The image branch also looks up videoControl, but never bigImg, superVideo or
        // videoLayout, so those stay null for image rows.
        if (holderType == BIG_IMG) {
        view = itemView;
        tvDate = (TextView) itemView.findViewById(R.id.tvDate);
        gridView = (LinearLayout) itemView.findViewById(R.id.gridView);
        tvTeacher = (TextView) itemView.findViewById(R.id.tvTeacher);
        tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        btnShare = (TextView) itemView.findViewById(R.id.btnShare);
        videoControl = (RelativeLayout) itemView.findViewById(R.id.videoControl);
    }else if (holderType==VIDEO){
        view = itemView;
        tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        tvDate= (TextView) itemView.findViewById(R.id.tvDate);
        bigImg = (ImageView) itemView.findViewById(R.id.bigImg);
        tvTeacher = (TextView) itemView.findViewById(R.id.tvTeacher);
        btnShare = (TextView) itemView.findViewById(R.id.btnShare);
        superVideo = (FrameLayout) itemView.findViewById(R.id.superVideo);
        videoControl = (RelativeLayout) itemView.findViewById(R.id.videoControl);
        videoLayout= (RelativeLayout) itemView.findViewById(R.id.videoLayout);
    }

}
}
