/*
 * Shows one month's attendance as two expandable groups, absent days and leave days, built locally
 * from the month and record list passed in the intent. initView parses the yyyy-MM date into year,
 * month and a title. business then sorts the records, builds both groups, hands them to the
 * adapter and calls stopRefreshView. stopRefreshView adds up the group day counts to choose
 * between showing the list and a full-attendance empty view. Nothing is loaded from the network,
 * and callers must pass a Serializable list to startActivity.
 */
package com.minevex.parent.activity.school;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.adapter.MonthClockExpandAdapter;
import com.minevex.parent.entity.MonthClockGroupEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.belrobex.calendar.CalenderEntity;
import net.belrobex.library.activity.BaseExpandableListActivity;
import net.belrobex.library.adapter.BaseCommExpandableListAdapter;
import net.belrobex.library.utils.TimeUtils;

/**
 * 月签到详情
 */
public class MonthClockActivity extends BaseExpandableListActivity {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Intent extra keys shared by startActivity and the reads in initView and business.
     */
    private static final String DATE = "date";
    private static final String LIST_DATA = "list_data";
    /**
     * 月签到总日期集合
     */
    private List<CalenderEntity> listData;
    /**
     * 月份（yyyy-MM）
     */
    private String date;
    /**
     * Year and month are parsed from date and used only to ask TimeUtils how many days the month
     * has.
     */
    private int year;
    private int month;

    @Override
    public void initView() {
        super.initView();
        date = getIntent().getStringExtra(DATE);
        ivLeft.setVisibility(View.VISIBLE);
        // date must be in yyyy-MM form, the only input pattern given to formatDate here.
        year = Integer.parseInt(TimeUtils.formatDate(date, "yyyy-MM", "yyyy"));
        month = Integer.parseInt(TimeUtils.formatDate(date, "yyyy-MM", "MM"));
        // The title formats the month with pattern M, unlike the MM used to get the numeric month.
        tvTitle.setText(getString(R.string.month_clock_title, TimeUtils.formatDate(date, "yyyy-MM", "M")));
    }

    @Override
    public void business() {
        super.business();
        // The extra may be null, and every loop below checks listData for null before indexing it.
        listData = (List) getIntent().getSerializableExtra(LIST_DATA);

        if (null != listData && listData.size() > 0) {
            // Records are ordered by comparing getDate values. For zero-padded dates of one format
            // this order is chronological, and it sets the order of the leave list.
            Collections.sort(listData, new Comparator<CalenderEntity>() {
                @Override
                public int compare(CalenderEntity lhs, CalenderEntity rhs) {
                    return lhs.getDate().compareTo(rhs.getDate());
                }
            });
        }

        List<MonthClockGroupEntity> monthClockGroupList = new ArrayList<MonthClockGroupEntity>();
        // Exactly two groups are built: index 0 holds absent days and index 1 holds leave days.
        for (int i = 0; i < 2; i++) {
            MonthClockGroupEntity monthClockGroupEntity = new MonthClockGroupEntity();
            if (i == 0) {
                monthClockGroupEntity.setType("缺卡");
                List<String> dateList = new ArrayList<String>();
                //当前月的天数
                int monthDay = TimeUtils.getDayOfMonth(year, month);
                // Each day is zero-padded to two digits to match record dates, for example j = 7
                // gives date + "-07".
                for (int j = 1; j <= monthDay; j++) {
                    //当前月份的日期
                    String time = date + "-" + (j < 10 ? "0" + j : j);
                    //周末或尚未到达的日期直接跳过，无需考勤
                    if (TimeUtils.isWeekend(time) || !TimeUtils.isSmallData(time)) {
                        continue;
                    }

                    boolean isClock = false;//默认缺卡
                    //当天存在类型为3或4的记录则不缺卡，否则把日期添加到集合中
                    for (int k = 0; null != listData && k < listData.size(); k++) {
                        if (time.equals(listData.get(k).getDate())) {
                            if (listData.get(k).getType() == 3 || listData.get(k).getType() == 4) {
                                isClock = true;
                                break;
                            }
                        }
                    }

                    if (!isClock) {
                        // Each entry is the date followed by its weekday in parentheses.
                        dateList.add(time + " (" + TimeUtils.getWeekday(time) + ")");
                    }
                }
                monthClockGroupEntity.setDayCount(dateList.size());
                monthClockGroupEntity.setDateList(dateList);
            } else if (i == 1) {
                monthClockGroupEntity.setType("请假");
                List<String> dateList = new ArrayList<String>();
                //类型为3的日期为请假日期
                for (int j = 0; null != listData && j < listData.size(); j++) {
                    if (listData.get(j).getType() == 3) {
                        String time = listData.get(j).getDate();
                        dateList.add(time + " (" + TimeUtils.getWeekday(time) + ")");
                    }
                }
                monthClockGroupEntity.setDayCount(dateList.size());
                monthClockGroupEntity.setDateList(dateList);
            }
            monthClockGroupList.add(monthClockGroupEntity);
        }
        // The groups must reach the adapter before stopRefreshView, since the day-count total
        // reads them back from it.
        baseCommExpandableListAdapter.setList(monthClockGroupList);

        stopRefreshView();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_month_clock;
    }

    @Override
    public Drawable getGroupIndicator() {
        return null;
    }

    @Override
    public void onChildItemClick(Object o, int groupPosition, int childPosition) {

    }

    @Override
    public void onGroupItemClick(Object o, final int groupPosition) {
        // The collapse is posted so that it runs after the current click handling, leaving only
        // the tapped group open.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < baseCommExpandableListAdapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        pullExpandableListView.getRefreshableView().collapseGroup(i);
                    }
                }
            }
        });
    }

    /**
     * Nothing is fetched here, because all data arrives through the intent and is built in
     * business.
     */
    @Override
    public void loadingData() {

    }

    @Override
    public BaseCommExpandableListAdapter getAdapter() {
        return new MonthClockExpandAdapter(this);
    }

    @OnClick(R.id.ivLeft)
    public void onClick() {
        finish();
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        int num = 0;
        // Each group is read back as a MonthClockGroupEntity. For example, 2 absent days and 1
        // leave day give num = 3 and the list is shown, while 0 and 0 show the full-attendance
        // view.
        for (int i = 0; i < baseCommExpandableListAdapter.getGroupCount(); i++) {
            MonthClockGroupEntity monthClockGroupEntity = (MonthClockGroupEntity) baseCommExpandableListAdapter.getGroup(i);
            num = num + monthClockGroupEntity.getDayCount();
        }

        if (num > 0) {
            loadView.setVisibility(View.GONE);
        } else {
            loadView.loadDataEmptyAndError(R.mipmap.clockin_fulltime, getString(R.string.all_month_clock));
            loadView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param listData 月签到总日期集合
     */
    public static void startActivity(Context mContext, String date, List<CalenderEntity> listData) {
        Intent intent = new Intent(mContext, MonthClockActivity.class);
        intent.putExtra(DATE, date);
        // The cast needs a Serializable list such as ArrayList, and any other List type throws
        // ClassCastException here.
        intent.putExtra(LIST_DATA, (Serializable) listData);
        mContext.startActivity(intent);
    }
}
