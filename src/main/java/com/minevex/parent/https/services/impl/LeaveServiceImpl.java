/*
 * Submits leave requests and loads a month's attendance through the Retrofit LeaveService,
 * reporting to the view given to each call. Each call shows progress and hides it after either
 * outcome. The month result reaches the view in two forms: as the raw entity, and as one calendar
 * mark per day built by getCalender from the clock records and leave dates. Errors reach the view
 * as the message of the Throwable's cause.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.AskLeavesEntity;
import com.minevex.parent.entity.MonthSignDetailEntity;
import com.minevex.parent.entity.SignsEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.LeaveService;
import com.minevex.parent.views.LeaveView;
import com.minevex.parent.views.NewClockView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.belrobex.calendar.CalenderEntity;
import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.utils.TimeUtils;

import rx.functions.Action1;

/**
 * 请假与月度考勤
 */
public class LeaveServiceImpl extends ParentsClient {
    private static LeaveServiceImpl instance;
    private LeaveService service;

    /**
     * Lazy shared instance, guarded by a null check on each side of the lock.
     */
    public static LeaveServiceImpl getInstance() {
        if (instance == null) {
            synchronized (LeaveServiceImpl.class) {
                if (instance == null) {
                    instance = new LeaveServiceImpl();
                }
            }
        }
        return instance;
    }

    public LeaveServiceImpl() {
        service = getRetrofitBuilder().create(LeaveService.class);
    }

    public void submitLeave(final LeaveView leaveView, Map<String, Object> params) {
        leaveView.showProgress();
        service.submitLeave(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        // The reply body is unused; success only reports that the submission
                        // finished.
                        leaveView.success();
                        leaveView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        leaveView.failed(e.getCause().getMessage());
                        leaveView.hideProgress();
                    }
                });
    }

    public void getMonthSignDetail(final NewClockView newClockView, Map<String, Object> params) {
        newClockView.showProgress();
        service.getMonthSignDetail(params)
                .compose(this.<MonthSignDetailEntity>applySchedulers())
                .subscribe(new Action1<MonthSignDetailEntity>() {
                    @Override
                    public void call(MonthSignDetailEntity entity) {
                        // getCalender is skipped for a null entity, which yields an empty mark
                        // list, while the view still receives the null entity itself.
                        newClockView.success(entity, entity != null ? getCalender(entity) : new ArrayList<CalenderEntity>());
                        newClockView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        newClockView.failed(e.getCause().getMessage());
                        newClockView.hideProgress();
                    }
                });
    }

    /**
     * One calendar mark per day: 3 a leave, 4 both arrival and departure clocked, otherwise the
     * signType (1 arrival, 2 departure) of the only clock of that day.
     */
    private List<CalenderEntity> getCalender(MonthSignDetailEntity entity) {
        // LinkedHashMap keeps days in the order they are first seen, so the marks follow the order
        // of the records.
        Map<String, Integer> days = new LinkedHashMap<>();
        if (entity.getSigns() != null) {
            for (SignsEntity sign : entity.getSigns()) {
                // signTime must be in yyyy-MM-dd HH:mm:ss form; only its date part becomes the
                // key, so all clocks of one day merge into one entry.
                String date = TimeUtils.formatDate(sign.getSignTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                Integer type = days.get(date);
                // Example: a type 1 sign, then a type 2 sign on the same day, store 1 and then 4,
                // since the types differ. A later type 1 sign keeps 4, as 4 differs from 1. Two
                // type 1 signs keep 1.
                days.put(date, type == null || type == sign.getSignType() ? sign.getSignType() : 4);
            }
        }
        if (entity.getAskLeaves() != null) {
            for (AskLeavesEntity leave : entity.getAskLeaves()) {
                // Leaves are applied after the clocks, so a leave replaces any clock mark for that
                // day. leaveDate is used directly as the key, so it merges with a clock day only
                // if it is also in yyyy-MM-dd form.
                days.put(leave.getLeaveDate(), 3);
            }
        }
        List<CalenderEntity> list = new ArrayList<>();
        for (Map.Entry<String, Integer> day : days.entrySet()) {
            CalenderEntity calenderEntity = new CalenderEntity();
            calenderEntity.setDate(day.getKey());
            calenderEntity.setType(day.getValue());
            list.add(calenderEntity);
        }
        return list;
    }
}
