/*
 * Shows a bottom-anchored picker with camera, album, video and cancel buttons and forwards the
 * choice to an OnAddListener. The constructor inflates the layout and routes all four button
 * clicks to onClick. showAddDialog stores the listener, shows or hides the video button, then
 * shows the dialog. onClick dismisses first and then calls the listener method for the pressed
 * button, so the dialog is already closed when the listener runs.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.minevex.parent.R;

/**
 * 添加图片/视频的底部选择框: 拍照、相册, isAll 时还有小视频
 */
public class ShowPhotoDialog extends Dialog implements View.OnClickListener {
    private View contentView;
    private OnAddListener onAddListener;

    public ShowPhotoDialog(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.common_show_photo, null);
        contentView.findViewById(R.id.btnCamera).setOnClickListener(this);
        contentView.findViewById(R.id.btnPhoto).setOnClickListener(this);
        contentView.findViewById(R.id.btnVideo).setOnClickListener(this);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
        // The no-title feature is requested before addContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        addContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showAddDialog(boolean isAll, OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
        contentView.findViewById(R.id.btnVideo).setVisibility(isAll ? View.VISIBLE : View.GONE);
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The cancel button matches no case, so pressing it only dismisses the dialog.
        switch (v.getId()) {
            case R.id.btnCamera:
                onAddListener.onTakingPictures();
                break;
            case R.id.btnPhoto:
                onAddListener.onLocalPhotoAlbum();
                break;
            case R.id.btnVideo:
                onAddListener.onShortVideo();
                break;
        }
    }

    public interface OnAddListener {
        void onTakingPictures();

        void onLocalPhotoAlbum();

        void onShortVideo();
    }
}
