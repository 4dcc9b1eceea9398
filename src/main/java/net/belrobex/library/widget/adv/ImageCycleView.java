/*
 * Shows an auto-advancing image carousel: a CycleViewPager fills the view, and a row of indicator
 * dots sits over its bottom edge. Configuration goes through setConfig before any images are set
 * or autoplay starts, because the setters read the copied fields only when they build the
 * indicators, adapter and layout. setImageRes or setImageUrl builds the dots and a pager adapter,
 * and they share mImageIndex as the selected page. start() posts a single delayed task that moves
 * the pager, and the page-change listener calls start() again whenever scrolling goes idle.
 */
package net.belrobex.library.widget.adv;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import net.belrobex.library.R;

/**
 * 轮播图
 */
public class ImageCycleView extends RelativeLayout {

    private CycleViewPager mCycleViewPager;
    /**
     * Gap in raw pixels on each side of every dot, applied without density scaling.
     */
    private int mIndicatorMargin = 5;
    /**
     * Read as dp and multiplied by mDensity in initIndicatorLayout, so 10 at density 2.0 gives 20
     * px.
     */
    private int mBottomMargin = 10;//距底部距离
    private int mRightMargin = 12;
    /**
     * Only RIGHT changes the layout; CENTER and any other value center the dots horizontally.
     */
    private int mIndicatorPos = CENTER;
    public static final int CENTER = 0;
    public static final int RIGHT = 1;
    private int mIndicatorSelect = R.mipmap.indicator_select;
    private int mIndicatorNormal = R.mipmap.indicator_normal;
    private int mPlaceHolder = R.mipmap.big_del;
    /**
     * Index of the selected dot and the start page; the page listener keeps it in step with the
     * pager.
     */
    private int mImageIndex = 0;
    private ImageView[] mImageIndicators;
    private PagerAdapter mPagerAdapter;
    private float mDensity;
    private LinearLayout mIndicatorLayout;
    /**
     * Set after an adapter is installed, and from then on setConfig throws.
     */
    private boolean mIsSetImage = false;
    /**
     * True from start() until stop(), and setConfig throws while it is set.
     */
    private boolean mRun = false;
    /**
     * Delay in milliseconds before each automatic page change.
     */
    private int mTime = 5000;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDensity = this.getResources().getDisplayMetrics().density;
        mCycleViewPager = new CycleViewPager(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mCycleViewPager, params);
        initIndicatorLayout();
    }

    private void initIndicatorLayout() {
        // Called again from Config.apply, so the existing dot row is removed and re-added with the
        // new rules instead of a second one being created.
        if (mIndicatorLayout != null) {    //重设指示器时调用
            this.removeView(mIndicatorLayout);
        } else {
            mIndicatorLayout = new LinearLayout(getContext());
            mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        if (mIndicatorPos == RIGHT) {
            params.addRule(ALIGN_PARENT_RIGHT);
            // The right and bottom margins are in dp, so they are scaled by density; the centered
            // branch uses only the bottom margin.
            params.setMargins(0, 0, (int) (mRightMargin * mDensity), (int) (mBottomMargin * mDensity));
        } else {
            params.addRule(CENTER_HORIZONTAL);
            params.setMargins(0, 0, 0, (int) (mBottomMargin * mDensity));
        }
        this.addView(mIndicatorLayout, params);
    }

    /**
     * Rebuilds one ImageView per page and highlights mImageIndex; a length of 0 leaves the row
     * empty and the array zero-length.
     */
    private void initIndicators(int length) {
        mIndicatorLayout.removeAllViews();
        mImageIndicators = new ImageView[length];
        // An index carried over from Config or an earlier list can be out of range, e.g. index 4
        // with 3 images falls back to 0.
        if (mImageIndex >= length) {
            mImageIndex = 0;
        }
        for (int i = 0; i < length; i++) {
            mImageIndicators[i] = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(mIndicatorMargin, 0, mIndicatorMargin, 0);
            mImageIndicators[i].setLayoutParams(params);

            if (i == mImageIndex) {
                mImageIndicators[i].setImageResource(mIndicatorSelect);
            } else {
                mImageIndicators[i].setImageResource(mIndicatorNormal);
            }

            mIndicatorLayout.addView(mImageIndicators[i]);
        }
    }

    /**
     * Dot count equals the list size, so even one image gets a single dot.
     */
    public void setImageRes(ArrayList<Integer> imageRes) {
        initIndicators(imageRes.size());
        mPagerAdapter = new ImageResAdapter(getContext(), imageRes, mListener);
        setAdapter();
    }

    public void setImageUrl(ArrayList<String> strings) {

        // A single URL gets no indicator dots: earlier dots are cleared, and the timer task does
        // nothing.
        initIndicators(strings.size() > 1 ? strings.size() : 0);
        mPagerAdapter = new ImageUrlAdapter(getContext(), strings, mPlaceHolder, mListener);
        setAdapter();
    }

    /**
     * Shows the page at mImageIndex, which initIndicators has already brought into range.
     */
    private void setAdapter() {
        mCycleViewPager.setAdapter(mPagerAdapter);
        mCycleViewPager.setCurrentItem(mImageIndex);
        // The page listener, which drives both dot updates and the autoplay restart, is attached
        // only when there are at least two pages.
        if (mPagerAdapter.getCount() > 1) {
            mCycleViewPager.setOnPageChangeListener(new MyPageChangeListener());
            mCycleViewPager.setScanScroll(true);
        } else {
            mCycleViewPager.setScanScroll(false);
        }
        mIsSetImage = true;
    }

    /**
     * 设置配置参数
     */
    public void setConfig(Config config) {
        // Throws once images are set, because Config changes the fields that were already used to
        // build the dots and the adapter.
        if (mIsSetImage) {
            throw new RuntimeException("必须在setImageRes或setImageUrl方法前调用");
        }
        if (mRun) {
            throw new RuntimeException("必须在start方法前调用");
        }
        config.apply(this);
    }

    /**
     * Builder whose defaults match the view's own field defaults, so calling apply with an
     * unchanged Config leaves the view's settings at their defaults.
     */
    public static final class Config {
        private int mIndicatorMargin = 5;
        private int mBottomMargin = 10;
        private int mRightMargin = 12;
        private int mTime = 5000;
        private int mIndicatorPos = 0;
        private int mIndicatorSelect = R.mipmap.indicator_select;
        private int mIndicatorNormal = R.mipmap.indicator_normal;
        private int mPlaceHolder = R.mipmap.big_del;
        private int mCurrentIndex = 0;
        private OnItemClickListener mListener;

        /**
         * 指定指示器选中状态图片资源ID
         */
        public Config setIndicatorSelectRes(@DrawableRes int res) {
            this.mIndicatorSelect = res;
            return this;
        }

        /**
         * 指定指示器默认状态图片资源ID
         */
        public Config setIndicatorNormalRes(@DrawableRes int res) {
            this.mIndicatorNormal = res;
            return this;
        }

        /**
         * 指定图片加载失败时显示的图片资源ID（只在setImageUrl方法中有效）
         */
        public Config setPlaceHolder(@DrawableRes int res) {
            this.mPlaceHolder = res;
            return this;
        }

        /**
         * 指定指示器相对父容器的位置，有CENTER和RIGHT两个选项，默认为CENTER
         */
        public Config setIndicatorPos(int pos) {
            this.mIndicatorPos = pos;
            return this;
        }

        /**
         * 设轮播图片转动时间间隔，默认5000毫秒
         */
        public Config setTime(int time) {
            this.mTime = time;
            return this;
        }

        /**
         * 设置当前图片索引
         */
        public Config setCurrentIndex(int position) {
            // Negative positions become 0; initIndicators resets indices that are too large.
            this.mCurrentIndex = position < 0 ? 0 : position;
            return this;
        }

        /**
         * 设置图片点击监听器
         */
        public Config setOnItemClickListener(OnItemClickListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * 指定指示器距父容器右边距，默认为12dp
         */
        public Config setRightMargin(int margin) {
            this.mRightMargin = margin;
            return this;
        }

        /**
         * 指定指示器距父容器底边距，默认为10dp
         */
        public Config setBottomMargin(int margin) {
            this.mBottomMargin = margin;
            return this;
        }

        /**
         * 指定指示器之间的距离，默认为5px
         */
        public Config setIndicatorMargin(int margin) {
            this.mIndicatorMargin = margin;
            return this;
        }

        private void apply(ImageCycleView view) {
            view.mIndicatorMargin = this.mIndicatorMargin;
            view.mBottomMargin = this.mBottomMargin;
            view.mRightMargin = this.mRightMargin;
            view.mIndicatorPos = this.mIndicatorPos;
            view.mIndicatorSelect = this.mIndicatorSelect;
            view.mIndicatorNormal = this.mIndicatorNormal;
            view.mImageIndex = this.mCurrentIndex;
            view.mTime = this.mTime;
            view.mPlaceHolder = this.mPlaceHolder;
            view.mListener = this.mListener;
            // Rebuilds the indicator container so that new position and margin values take effect
            // at once.
            view.initIndicatorLayout();
        }

    }

    /**
     * 开启轮播
     */
    public void start() {
        // Cancelling first ensures that at most one timer task is pending, however often start is
        // called.
        this.stop();
        // The task runs once; autoplay continues only because the page listener calls start again
        // when the pager goes idle.
        mHandler.postDelayed(mImageTimerTask, mTime);
        mRun = true;
    }

    /**
     * 停止轮播
     */
    public void stop() {
        mHandler.removeCallbacks(mImageTimerTask);
        mRun = false;
    }

    private final class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // A drag pauses autoplay, and going idle restarts the full interval; settling changes
            // nothing.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                stop();
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                start();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Moves the highlight from the old dot to the new one; position is used directly as an
            // array index, so it must lie below the dot count.
            if (mImageIndex != position) {
                mImageIndicators[mImageIndex].setImageResource(mIndicatorNormal);
                mImageIndicators[position].setImageResource(mIndicatorSelect);
                mImageIndex = position;
            }
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so the task
     * runs on that thread.
     */
    private Handler mHandler = new Handler();
    private Runnable mImageTimerTask = new Runnable() {
        @Override
        public void run() {
            // With no dots, as after a single URL, the task leaves the pager where it is.
            if (mImageIndicators != null && mImageIndicators.length > 0) {
                // The modulus is one more than the dot count, so the index wraps back to 0 only
                // after it has reached the dot count.
                int nextIndex = (mImageIndex + 1) % (mImageIndicators.length + 1);
                mCycleViewPager.setCurrentItem(nextIndex);  //切换下一页
            }
        }
    };

}
