/*
 * Contract for loading sign records and confirming a retroactive entry. confirmRetroactive and
 * retroactiveSuccess both take an int position, and loading and retroactive confirmation each have
 * their own failure callback.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.ClockRecordEntity;

import java.util.List;

public interface ClockRecordView {
    void showProgress();

    void hideProgress();

    void getClockRecord();

    void confirmRetroactive(int position,String toId);

    void success(List<ClockRecordEntity> records);

    void retroactiveSuccess(int position);

    void failed(String msg);

    void retroactiveFailed(String msg);
}
