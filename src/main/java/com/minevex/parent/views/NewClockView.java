/*
 * Loads a month's sign details. Success delivers both a MonthSignDetailEntity and a list of
 * CalenderEntity from the calendar library, while failure delivers a message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.MonthSignDetailEntity;

import java.util.List;

import net.belrobex.calendar.CalenderEntity;

public interface NewClockView {
    void showProgress();

    void hideProgress();

    void getMonthSignDetail();

    void success(MonthSignDetailEntity monthSignDetailEntity,List<CalenderEntity> monthSignEntities);

    void failed(String msg);
}
