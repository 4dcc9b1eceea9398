/*
 * Shows a prompt with an optional top image, title, content and up to two buttons, and reports
 * button presses through PromptDialogInterface. The constructor inflates the layout and binds
 * every view once. Each show variant delegates to showPrompt and passes 0 or null for the parts it
 * leaves out. showPrompt then decides visibility part by part, attaches the click handlers and
 * shows the dialog.
 */
package net.belrobex.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.belrobex.library.R;

/**
 * <p>@Description: 提示框
 */
public class ShowPromptDialog extends Dialog {
    private Context mContext;
    private ImageView topImg;
    private TextView tvTitle;
    private LinearLayout lineTitle;
    private TextView tvContent;
    private LinearLayout lineContent;
    private TextView btnLeft;
    private LinearLayout lineHalving;
    private TextView btnRight;

    public ShowPromptDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // The views are bound here so showPrompt can set them before the dialog is first shown.
        initView();
    }

    /**
     * 展示无图片提示框
     *
     * @param title                 标题
     * @param content               提示内容
     * @param rightBtn              按钮
     * @param isCancelable          点击空白处是否可以消失
     * @param promptDialogInterface 结果回调
     */
    public void showNoImgPromptSingleBtn(String title, String content,
                                         String rightBtn, boolean isCancelable, PromptDialogInterface promptDialogInterface) {
        // A null left label hides the left button and lineHalving, so only the right button
        // appears and leftClickInterface cannot be triggered.
        showNoImgPrompt(title, content, null, rightBtn, isCancelable, promptDialogInterface);
    }

    /**
     * 展示无图片及标题提示框
     *
     * @param content               提示内容
     * @param rightBtn              按钮
     * @param isCancelable          点击空白处是否可以消失
     * @param promptDialogInterface 结果回调
     */
    public void showNoImgAndTitlePromptSingleBtn(String content,
                                                 String rightBtn, boolean isCancelable, PromptDialogInterface promptDialogInterface) {
        // Shows the same single right button, with neither image nor title.
        showNoImgAndTitlePrompt(content, null, rightBtn, isCancelable, promptDialogInterface);
    }

    /**
     * 展示无图片提示框
     *
     * @param title                 标题
     * @param content               提示内容
     * @param leftBtn               左边按钮
     * @param rightBtn              右边按钮
     * @param isCancelable          点击空白处是否可以消失
     * @param promptDialogInterface 结果回调
     */
    public void showNoImgPrompt(String title, String content,
                                String leftBtn, String rightBtn, boolean isCancelable, PromptDialogInterface promptDialogInterface) {
        // An image id of 0 hides the top image.
        showPrompt(0, title, content, leftBtn, rightBtn, isCancelable, promptDialogInterface);
    }

    /**
     * 展示无图片及标题提示框
     *
     * @param content               提示内容
     * @param leftBtn               左边按钮
     * @param rightBtn              右边按钮
     * @param isCancelable          点击空白处是否可以消失
     * @param promptDialogInterface 结果回调
     */
    public void showNoImgAndTitlePrompt(String content,
                                        String leftBtn, String rightBtn, boolean isCancelable, PromptDialogInterface promptDialogInterface) {
        // Passes 0 and null, so both the image and the title are hidden.
        showPrompt(0, null, content, leftBtn, rightBtn, isCancelable, promptDialogInterface);
    }

    /**
     * 展示无标题提示框
     *
     * @param resId                 图片
     * @param content               提示内容
     * @param leftBtn               左边按钮
     * @param rightBtn              右边按钮
     * @param isCancelable          点击空白处是否可以消失
     * @param promptDialogInterface 结果回调
     */
    public void showNoTitlePrompt(int resId, String content,
                                  String leftBtn, String rightBtn, boolean isCancelable, PromptDialogInterface promptDialogInterface) {
        // A null title hides tvTitle and lineTitle; the image shows only when resId is positive.
        showPrompt(resId, null, content, leftBtn, rightBtn, isCancelable, promptDialogInterface);
    }

    /**
     * 展示无标题提示框
     *
     * @param resId                 图片
     * @param content               提示内容
     * @param rightBtn              右边按钮
     * @param isCancelable          点击空白处是否可以消失
     * @param promptDialogInterface 结果回调
     */
    public void showNoTitlePromptAndSingleBtn(int resId, String content,
                                              String rightBtn, boolean isCancelable, PromptDialogInterface promptDialogInterface) {
        // Combines the no-title and single-button cases, so only the image, the content and the
        // right button can show.
        showPrompt(resId, null, content, null, rightBtn, isCancelable, promptDialogInterface);
    }

    /**
     * 展示提示框
     *
     * @param imgResId              顶部图片
     * @param title                 标题
     * @param content               提示内容
     * @param leftBtn               左边按钮
     * @param rightBtn              右边按钮
     * @param isCancelable          点击空白处是否可以消失
     * @param promptDialogInterface 结果回调
     */
    public void showPrompt(int imgResId, String title, String content,
                           String leftBtn, String rightBtn, boolean isCancelable, PromptDialogInterface promptDialogInterface) {
        // Only positive resource ids are shown; 0 or a negative value hides the image with GONE,
        // so it takes up no space.
        if (imgResId > 0) {
            topImg.setImageResource(imgResId);
            topImg.setVisibility(View.VISIBLE);
        } else {
            topImg.setVisibility(View.GONE);
        }

        // Title and content are parsed as HTML, so tags such as <b> are rendered as formatting. A
        // null or empty value hides the text together with its line layout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            lineTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(Html.fromHtml(title));
        } else {
            tvTitle.setVisibility(View.GONE);
            lineTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            lineContent.setVisibility(View.VISIBLE);
            tvContent.setText(Html.fromHtml(content));
        } else {
            tvContent.setVisibility(View.GONE);
            lineContent.setVisibility(View.GONE);
        }

        // The left button and lineHalving appear and disappear together; button labels are set as
        // plain text, not HTML.
        if (!TextUtils.isEmpty(leftBtn)) {
            btnLeft.setVisibility(View.VISIBLE);
            lineHalving.setVisibility(View.VISIBLE);
            btnLeft.setText(leftBtn);
        } else {
            btnLeft.setVisibility(View.GONE);
            lineHalving.setVisibility(View.GONE);
        }

        // A null or empty right label hides the right button. With both labels empty the dialog
        // has no button, and closing it then depends on isCancelable.
        if (!TextUtils.isEmpty(rightBtn)) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(rightBtn);
        } else {
            btnRight.setVisibility(View.GONE);
        }

        // Listeners are attached even to hidden buttons; each one runs the callback, if there is
        // one, and then dismisses, so every button press closes the dialog.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (promptDialogInterface != null) {
                    promptDialogInterface.leftClickInterface();
                }
                dismiss();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (promptDialogInterface != null) {
                    promptDialogInterface.rightClickInterface();
                }
                dismiss();
            }
        });

        // isCancelable decides whether the dialog can be cancelled without a button, for example
        // with the back key.
        setCancelable(isCancelable);
        show();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_prompt_dialog, null);

        topImg = (ImageView) view.findViewById(R.id.topImg);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        lineTitle = (LinearLayout) view.findViewById(R.id.lineTitle);
        tvContent = (TextView) view.findViewById(R.id.tvContent);
        lineContent = (LinearLayout) view.findViewById(R.id.lineContent);
        btnLeft = (TextView) view.findViewById(R.id.btnLeft);
        lineHalving = (LinearLayout) view.findViewById(R.id.lineHalving);
        btnRight = (TextView) view.findViewById(R.id.btnRight);
        // This is called before addContentView, because window features must be requested before
        // content is added. The transparent window background leaves only the layout's own drawing
        // visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
