/*
 * Holds the widget references for one RecyclerView row that uses either a photo layout or a video
 * layout, chosen by the int the creator passes in. The constructor looks up each widget by id
 * once, so binding code can fill rows without repeated lookups. Fields that belong only to the
 * other layout stay null, so callers must test the same type they inflated for before touching
 * photo-only or video-only fields.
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

public class MeClassHolder extends RecyclerView.ViewHolder {
    
    /**
     * The constructor's switch reacts only to these two values; it has no default branch.
     */
    private static final int PHOTO = 1;
    private static final int VIDEO = 2;
    private View view;
    
    //通用
    public TextView tvTitle;
    public TextView tvName;
    public TextView tvDate;
    public TextView tvContent;
    public TextView btnPraise;
    public TextView btnShare;
    /**
     * tvNumber is looked up only in the PHOTO branch, so it stays null in video rows.
     */
    public TextView tvNumber;
    
    
    //照片
    public LinearLayout linePhoto;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public RelativeLayout rlImage3;
    
    //视频
    public FrameLayout superVideo;
    public  ImageView bigImg;
    public  RelativeLayout videoControl;
    
    /**
     * holderType must match the layout inflated for itemView; any value other than 1 or 2 leaves
     * every view field null.
     */
    public MeClassHolder(View itemView, int holderType) {
        super(itemView);
       
        switch (holderType) {
            case PHOTO:
                view = itemView;
                // Each cast assumes the widget with that id in the inflated layout has the cast
                // type; a different type throws ClassCastException here, while an id the layout
                // lacks leaves the field null.
                tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
                linePhoto = (LinearLayout) itemView.findViewById(R.id.linePhoto);
                tvContent = (TextView) itemView.findViewById(R.id.tvContent);
                tvName= (TextView) itemView.findViewById(R.id.tvName);
                tvDate= (TextView) itemView.findViewById(R.id.tvDate);
                btnShare = (TextView) itemView.findViewById(R.id.btnShare);
                btnPraise= (TextView) itemView.findViewById(R.id.btnPraise);
                image1 = (ImageView) itemView.findViewById(R.id.image1);
                image2 = (ImageView) itemView.findViewById(R.id.image2);
                image3 = (ImageView) itemView.findViewById(R.id.image3);
                rlImage3 = (RelativeLayout) itemView.findViewById(R.id.rlImage3);
                tvNumber= (TextView) itemView.findViewById(R.id.tvNumber);
                break;
            case VIDEO:
                view = itemView;
                tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
               // This branch never looks up linePhoto, the image fields or tvNumber, so they
               // remain null for video rows.
               tvContent=(TextView)itemView.findViewById(R.id.tvContent);
                tvName= (TextView) itemView.findViewById(R.id.tvName);
                tvDate= (TextView) itemView.findViewById(R.id.tvDate);
                btnShare = (TextView) itemView.findViewById(R.id.btnShare);
                superVideo = (FrameLayout) itemView.findViewById(R.id.superVideo);
                bigImg = (ImageView) itemView.findViewById(R.id.bigImg);
                videoControl = (RelativeLayout) itemView.findViewById(R.id.videoControl);
                btnPraise=(TextView)itemView.findViewById(R.id.btnPraise);
                break;
      
         }
        
        
        
        
        
    }
}
