/*
 * A vertical, centered LinearLayout holding a progress spinner, an image and a line of text. It
 * switches between a loading state and an empty-or-error state. Loading shows the spinner and
 * hides the image. The other state hides the spinner and shows the stored image and text, which
 * the two-argument loadDataEmptyAndError replaces for later calls. It starts in the loading state
 * with the library's loading string.
 */
package net.belrobex.library.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.belrobex.library.R;

/**
 * 列表页的加载状态视图：加载中显示进度圈和文字，空数据或出错时显示图片和提示文字
 */
public class LoadDataView extends LinearLayout {
    private ProgressBar progressBar;
    private ImageView ivImg;
    private TextView tvText;
    /**
     * Defaults used by loadDataEmptyAndError() until the two-argument form replaces them.
     */
    private int emptyImgRes = R.mipmap.nothing_logo;
    private String emptyText = "暂无数据";

    public LoadDataView(Context context) {
        this(context, null);
    }

    public LoadDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        ivImg = new ImageView(context);
        tvText = new TextView(context);
        tvText.setGravity(Gravity.CENTER);
        // 10dp of top padding separates the text from the spinner or image above it.
        tvText.setPadding(0, (int) (10 * getResources().getDisplayMetrics().density), 0, 0);
        addView(progressBar, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(ivImg, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(tvText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loading();
    }

    public void loading() {
        loading(R.string.loading);
    }

    public void loading(int textRes) {
        progressBar.setVisibility(VISIBLE);
        ivImg.setVisibility(GONE);
        // The text view stays visible in both states; only its text changes.
        tvText.setText(textRes);
    }

    /**
     * 显示上次设置的（或默认的）空数据图片和文字
     */
    public void loadDataEmptyAndError() {
        progressBar.setVisibility(GONE);
        ivImg.setVisibility(VISIBLE);
        ivImg.setImageResource(emptyImgRes);
        tvText.setText(emptyText);
    }

    /**
     * 设置并显示空数据/出错的图片和文字，之后无参的loadDataEmptyAndError()沿用它们
     */
    public void loadDataEmptyAndError(int imgRes, String text) {
        emptyImgRes = imgRes;
        emptyText = text;
        loadDataEmptyAndError();
    }
}
