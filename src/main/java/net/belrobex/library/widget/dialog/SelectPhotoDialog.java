/*
 * Bottom-anchored dialog with photo, camera and cancel buttons that reports the choice through
 * SelectPhotoInterface. The constructor inflates and binds the buttons, and showSelect attaches
 * the listeners and shows the dialog.
 */
package net.belrobex.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.belrobex.library.R;

/**
 * <p>@Description: 选择拍照或者照片弹框
 */
public class SelectPhotoDialog extends Dialog {
    private Context mContext;
    private TextView btnPhoto;
    private TextView btnCamera;
    private TextView btnCancel;

    public SelectPhotoDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * 显示选择弹框
     */
    public void showSelect(SelectPhotoInterface selectPhotoInterface) {
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback, the photo and camera buttons do nothing and the dialog
                // stays open; only cancel closes it then.
                if (selectPhotoInterface != null) {
                    selectPhotoInterface.photo();
                    dismiss();
                }
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectPhotoInterface != null) {
                    selectPhotoInterface.camera();
                    dismiss();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Back-key cancel is off, so one of the three buttons must be used to close the dialog.
        setCancelable(false);
        show();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_select_photo, null);

        btnPhoto = (TextView) view.findViewById(R.id.btnPhoto);
        btnCamera = (TextView) view.findViewById(R.id.btnCamera);
        btnCancel = (TextView) view.findViewById(R.id.btnCancel);

        // This is requested before addContentView, since the window accepts feature requests only
        // before content is set. The transparent background leaves only the inflated layout's own
        // drawing visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置显示位置
        getWindow().setGravity(Gravity.BOTTOM);
        // The content fills the window in both directions, and the window itself sits at the
        // bottom of the screen.
        addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface SelectPhotoInterface {
        /**
         * photo() fires for btnPhoto and camera() for btnCamera; the cancel button has no
         * callback.
         */
        void photo();

        void camera();
    }

}
