/*
 * Shows a nursery's recipe list for one day, under a week calendar. A date chosen by tapping the
 * calendar, paging it or picking it in a dialog becomes the selected year, month and day.
 * getRecipe then sends that date and the stored nurseryId to RecipePresenter, whose success and
 * failed callbacks refill or clear the list adapter. The activity keeps months 1-based, while the
 * calendar widget works with 0-based months, so every crossing between them adds or subtracts one.
 * The back key and the back icon both leave through close.
 */
package com.minevex.parent.activity.school;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.WelcomeActivity;
import com.minevex.parent.adapter.RecipeAdapter;
import com.minevex.parent.entity.RecipeEntity;
import com.minevex.parent.presenters.RecipePresenter;
import com.minevex.parent.views.RecipeView;
import com.minevex.parent.widget.ShowSelectDateDialog;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.app.ActivityManager;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.calender.week.CalendarUtils;
import net.belrobex.library.widget.calender.week.OnCalendarClickListener;
import net.belrobex.library.widget.calender.week.WeekCalendarView;
import net.belrobex.library.widget.calender.week.WeekView;
import net.belrobex.pullrefresh.PullToRefreshBase;

import org.joda.time.DateTime;

/**
 * 食谱
 */
public class RecipeActivity extends BaseListActivity<RecipeEntity>implements RecipeView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.weekCalendar)
    WeekCalendarView weekCalendar;
    /**
     * The selection starts at today. The month field is 1-based: calendar callbacks add 1 on the
     * way in, and calls into WeekView subtract 1.
     */
    private int mCurrentSelectYear = Integer.valueOf(TimeUtils.getYear());
    private int mCurrentSelectMonth = Integer.valueOf(TimeUtils.getMonth());
    private int mCurrentSelectDay = Integer.valueOf(TimeUtils.getDay());
    /**
     * Created in initView, so getRecipe can only work after initView has run.
     */
    private RecipePresenter recipePresenter;

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.recipe);
        tvRight.setVisibility(View.VISIBLE);
        // Overwritten two lines below, so only the year-month text is ever shown.
        tvRight.setText(TimeUtils.getMonth(mCurrentSelectMonth));
        tvRight.setBackgroundResource(R.drawable.common_white_bg);
        tvRight.setText(getString(R.string.year_month, String.valueOf(mCurrentSelectYear), String.valueOf(mCurrentSelectMonth)));
        // From here on, tapping a day or swiping to another week reloads the list.
        weekCalendar.setOnCalendarClickListener(mWeekCalendarClickListener);
        recipePresenter = new RecipePresenter(this);
    }

    @Override
    public void business() {
        super.business();
    }

    @Override
    public void itemClick(Object o, int position) {
        startActivity(new Intent(this, RecipeDetailsActivity.class).putExtra("recipe", (RecipeEntity) o));
    }

    @Override
    public void getRecipe() {
        showProgress();
        // The parts are not padded, so month 3 and day 5 give "-3-5". The "yyyy-M-d" input pattern
        // accepts that form and reformats it as a full timestamp.
        String time = mCurrentSelectYear + "-" + mCurrentSelectMonth + "-" + mCurrentSelectDay;
        recipePresenter.getRecipe(TimeUtils.formatDate(time, "yyyy-M-d", "yyyy-MM-dd HH:mm:ss"), PreferencesUtils.getStringValues(RecipeActivity.this, "nurseryId"));
    }

    @Override
    public void success(List<RecipeEntity> listRecipe) {
        // Clearing first means an empty or null result leaves the list empty, so the empty-state
        // view can show.
        baseCommAdapter.clear();
        if (listRecipe != null && listRecipe.size() > 0) {
            baseCommAdapter.setList(listRecipe);
        }
        hideProgress();
        // stopRefreshView also resets the empty/error view. Its override is below.
        stopRefreshView();
    }

    @Override
    public void failed(String msg) {
        hideProgress();
        // On failure the previous date's recipes are removed, so the list never shows stale data
        // under the new date.
        baseCommAdapter.clear();
        stopRefreshView();
    }

    @Override
    public void loadingData() {
        // Pull-to-refresh reloads the currently selected date; it does not fetch further pages.
        getRecipe();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new RecipeAdapter(this);
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // Sets the empty/error image and text each time a refresh ends.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getResources().getString(R.string.recipe_null));
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        // Only pulling down from the top is enabled, which matches the single-request reload in
        // loadingData.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    /**
     * Both callbacks do the same work: store the date with its 0-based month turned 1-based,
     * reload the list, and update the header text.
     */
    private OnCalendarClickListener mWeekCalendarClickListener = new OnCalendarClickListener() {
        @Override
        public void onClickDate(int year, int month, int day) {
            mCurrentSelectYear = year;
            mCurrentSelectMonth = month + 1;
            mCurrentSelectDay = day;
            getRecipe();
            tvRight.setText(getString(R.string.year_month, String.valueOf(mCurrentSelectYear), String.valueOf(mCurrentSelectMonth)));
        }

        @Override
        public void onPageChange(int year, int month, int day, int position) {
            mCurrentSelectYear = year;
            mCurrentSelectMonth = month + 1;
            mCurrentSelectDay = day;
            getRecipe();
            tvRight.setText(getString(R.string.year_month, String.valueOf(mCurrentSelectYear), String.valueOf(mCurrentSelectMonth)));
        }
    };

    /**
     * Takes a 1-based month. The calendar listener is detached first, so the page changes made
     * here do not fire onPageChange and extra getRecipe calls; it is attached again near the end.
     * Until the fields are reassigned below, they still hold the previous selection, and the week
     * offset is measured from it.
     */
    private void selectData(int showYear, int showMonth, int showDay) {
        weekCalendar.setOnCalendarClickListener(null);
        // The result is added to the current page index, so it acts as a signed offset in pages,
        // one week per page.
        int weekOfWeekView = CalendarUtils.getWeeksAgo(mCurrentSelectYear, mCurrentSelectMonth - 1, mCurrentSelectDay,
                showYear, showMonth - 1, showDay);
        int position = weekCalendar.getCurrentItem() + weekOfWeekView;
        if (weekOfWeekView != 0) {
            weekCalendar.setCurrentItem(position, false);
        }
        //刷新weekView
        WeekView currentWeekView = weekCalendar.getCurrentWeekView();
        if (currentWeekView != null) {
            currentWeekView.setSelectYearMonth(mCurrentSelectYear, mCurrentSelectMonth - 1, mCurrentSelectDay);
            currentWeekView.invalidate();
        } else {
            // When no WeekView exists for the current page yet, one is made from the adapter for
            // the computed position.
            currentWeekView = weekCalendar.getWeekAdapter().instanceWeekView(position);
            currentWeekView.setSelectYearMonth(mCurrentSelectYear, mCurrentSelectMonth - 1, mCurrentSelectDay);
            currentWeekView.invalidate();
            weekCalendar.setCurrentItem(position);
        }
        mCurrentSelectYear = showYear;
        mCurrentSelectMonth = showMonth;
        mCurrentSelectDay = showDay;
        tvRight.setText(getString(R.string.year_month, String.valueOf(mCurrentSelectYear), String.valueOf(mCurrentSelectMonth)));
        // Runs after the fields hold the new date, so it can move to the right page if the week
        // offset left the calendar one or more weeks off.
        checkWeekCalendar();
        weekCalendar.setOnCalendarClickListener(mWeekCalendarClickListener);
        weekCalendar.getCurrentWeekView().clickThisWeek(mCurrentSelectYear, mCurrentSelectMonth - 1, mCurrentSelectDay);
    }

    /**
     * Finds how many week pages lie between the shown page and the selected date. The selection at
     * 23:59:59 is compared with the page start, and the start steps back 7 days per page while the
     * selection is earlier. For example, a date 10 days before the start gives -1, then -2, and
     * stops. Only when nothing was found backward is the selection at 00:00:00 compared with the
     * page end, stepping forward the same way. A result of 0 means the date is already on this
     * page, and nothing is changed.
     */
    private void checkWeekCalendar() {
        WeekView currentWeekView = weekCalendar.getCurrentWeekView();
        DateTime beginTime = currentWeekView.getStartDate();
        DateTime endTime = currentWeekView.getEndDate();
        DateTime selectTime = new DateTime(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay, 23, 59, 59);
        int position = 0;
        while (selectTime.getMillis() < beginTime.getMillis()) {
            position--;
            beginTime = beginTime.plusDays(-7);
        }
        selectTime = new DateTime(mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay, 0, 0, 0);
        if (position == 0) {
            while (selectTime.getMillis() > endTime.getMillis()) {
                position++;
                endTime = endTime.plusDays(7);
            }
        }
        if (position != 0) {
            int currentItem = weekCalendar.getCurrentItem() + position;
            // An existing view for the target page is updated in place; otherwise one is made from
            // the adapter before the jump.
            if (weekCalendar.getWeekViews().get(currentItem) != null) {
                // WeekView takes 0-based months, as in selectData.
                weekCalendar.getWeekViews().get(currentItem).setSelectYearMonth(mCurrentSelectYear,
                        mCurrentSelectMonth - 1, mCurrentSelectDay);
                weekCalendar.getWeekViews().get(currentItem).invalidate();
            } else {
                WeekView weekView = weekCalendar.getWeekAdapter().instanceWeekView(currentItem);
                weekView.setSelectYearMonth(mCurrentSelectYear, mCurrentSelectMonth - 1, mCurrentSelectDay);
                weekView.invalidate();
            }
            weekCalendar.setCurrentItem(currentItem, false);
        }
    }

   @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                close();
                break;
            case R.id.tvRight:
                // Zero-pads to the "yyyy-MM-dd" form the dialog works with, so month 3 and day 5
                // become "-03-05".
                String time = mCurrentSelectYear + "-" + (mCurrentSelectMonth < 10 ? "0" + mCurrentSelectMonth : mCurrentSelectMonth) +
                        "-" + (mCurrentSelectDay < 10 ? "0" + mCurrentSelectDay : mCurrentSelectDay);
                ShowSelectDateDialog showSelectDateDialog = new ShowSelectDateDialog(RecipeActivity.this);
                showSelectDateDialog.showSelectAllDate(time, true, new ShowSelectDateDialog.OnSelectDateListener() {
                    @Override
                    public void onSelectDate(String date) {
                        // Splits the chosen date back into year, 1-based month and day, moves the
                        // calendar to it, then reloads the list for that day.
                        selectData(Integer.valueOf(TimeUtils.formatDate(date, "yyyy-MM-dd", "yyyy")), Integer.valueOf(TimeUtils.formatDate(date, "yyyy-MM-dd", "MM")),
                                Integer.valueOf(TimeUtils.formatDate(date, "yyyy-MM-dd", "dd")));
                        getRecipe();
                    }
                });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through close and is consumed, so the default back handling never
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_recipe;
    }

    /**
     * When ActivityManager tracks only this activity, WelcomeActivity is started before finishing,
     * so finishing does not leave the stack empty.
     */
    private void close() {
        if (ActivityManager.getInstance().getActivityStack().size() > 1) {
            finish();
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }
}
