/*
 * Runs the clock-sign, sign-record, moment and moment-detail presenters against the test backend,
 * with anonymous views as their callbacks. Each view writes what it receives into shared fields.
 * result holds success markers and failure messages, while records, moments and details hold the
 * lists and entity. The helpers clear a field and then poll it with TestBackend.await, so a value
 * left by an earlier call is never mistaken for a new answer. That scheme works only while a
 * single presenter call is pending at a time.
 */
package com.minevex.parent.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.minevex.parent.TestBackend;
import com.minevex.parent.entity.ClockRecordEntity;
import com.minevex.parent.entity.MomentDetailsEntity;
import com.minevex.parent.entity.MomentEntity;
import com.minevex.parent.views.AddClockView;
import com.minevex.parent.views.AddMomentView;
import com.minevex.parent.views.ClockRecordView;
import com.minevex.parent.views.MomentDetailsView;
import com.minevex.parent.views.MomentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The presenters no screen creates, with the test as their view, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudentPresentersTest {
    private String result;
    private List<ClockRecordEntity> records;
    private List<MomentEntity> moments;
    private MomentDetailsEntity details;

    /**
     * success and failed both write result, so the test tells which callback ran by the text
     * alone.
     */
    private final AddClockView clockView = new AddClockView() {
        public void submitSign(String type) {
        }

        public void showProgress() {
        }

        public void hideProgress() {
        }

        public void success() {
            result = "signed";
        }

        public void failed(String msg) {
            result = msg;
        }
    };

    /**
     * retroactiveSuccess writes its position back, so the test can check that the position it
     * passed is returned unchanged.
     */
    private final ClockRecordView recordView = new ClockRecordView() {
        public void showProgress() {
        }

        public void hideProgress() {
        }

        public void getClockRecord() {
        }

        public void confirmRetroactive(int position, String toId) {
        }

        public void success(List<ClockRecordEntity> list) {
            records = list;
        }

        public void retroactiveSuccess(int position) {
            result = "confirmed " + position;
        }

        public void failed(String msg) {
            result = msg;
        }

        public void retroactiveFailed(String msg) {
            result = msg;
        }
    };

    private final MomentView momentView = new MomentView() {
        public void showProgress() {
        }

        public void hideProgress() {
        }

        public void getMoment() {
        }

        public void momentSuccess(List<MomentEntity> list) {
            moments = list;
        }

        public void failed(String msg) {
            result = msg;
        }

        public void deleteSuccess() {
            result = "deleted";
        }
    };

    private final MomentDetailsView detailsView = new MomentDetailsView() {
        public void getMomentDetails() {
        }

        public void momentSuccess(MomentDetailsEntity entity) {
            details = entity;
        }

        public void failed(String msg) {
            result = msg;
        }
    };

    private final AddMomentView addMomentView = new AddMomentView() {
        public void showProgress() {
        }

        public void hideProgress() {
        }

        public void releaseMoment() {
        }

        public void success() {
            result = "released";
        }

        public void failed(String msg) {
            result = msg;
        }
    };

    /**
     * Waits until some callback sets result, then returns it and resets result to null so the next
     * wait needs a fresh answer.
     */
    private String awaitResult() throws InterruptedException {
        TestBackend.await(() -> result != null);
        String answer = result;
        result = null;
        return answer;
    }

    /**
     * Reloads page 1 of the sign records for "s1" and returns the first record with this address,
     * or null. records is cleared first so an old list is not read.
     */
    private ClockRecordEntity record(String address) throws InterruptedException {
        records = null;
        new ClockRecordPresenter(recordView).getClockRecord(1, "s1");
        TestBackend.await(() -> records != null);
        for (ClockRecordEntity record : records) {
            if (address.equals(record.getSignAddress())) return record;
        }
        return null;
    }

    @Test
    public void aSignShowsInTheRecordsAndAPatchIsConfirmed() throws Exception {
        Application app = TestBackend.signIn();
        // Submits a sign with longitude, latitude, an empty field and a marked address that
        // record() looks for afterwards.
        new AddClockPresenters(clockView).submitSign(app, 1, "120.1", "30.2", "", "i17 校门");
        assertEquals("signed", awaitResult());
        ClockRecordEntity sign = record("i17 校门");
        assertNotNull(sign);

        ClockRecordPresenter presenter = new ClockRecordPresenter(recordView);
        // Position 4 must come back unchanged in the callback, and the record's patch flag must
        // then read 1.
        presenter.confirmRetroactive(4, sign.getSignIds());
        assertEquals("confirmed 4", awaitResult());
        assertEquals(1, record("i17 校门").getPatchConfirm());
        // An unknown sign id is expected to fail with "记录不存在".
        presenter.confirmRetroactive(0, "none");
        assertEquals("记录不存在", awaitResult());
    }

    @Test
    public void aDeletedMomentLeavesTheListAndItsDetails() throws Exception {
        TestBackend.signIn();
        // Releases a moment with marked content, finds it in the list, and fetches its details by
        // the ids that the list returned.
        new AddMomentPresenter(addMomentView).releaseMoment("s1", "", "", "", "u1", "i17 moment");
        assertEquals("released", awaitResult());
        MomentEntity mine = moment("i17 moment");
        new MomentDetailsPresenters(detailsView, null).getMomentDetails(mine.getIds(), "u1", 1);
        TestBackend.await(() -> details != null);
        assertEquals("i17 moment", details.getContent());

        MomentPresenter presenter = new MomentPresenter(momentView, null);
        // Deleting "m1" as "u1" is expected to be refused with "只能删除自己发布的动态".
        presenter.deleteMoment("u1", "m1");
        assertEquals("只能删除自己发布的动态", awaitResult());
        presenter.deleteMoment("u1", mine.getIds());
        assertEquals("deleted", awaitResult());
        // After its deletion the moment must be gone from the list, and asking for its details
        // must fail with "动态已删除".
        assertNull(moment("i17 moment"));
        new MomentDetailsPresenters(detailsView, null).getMomentDetails(mine.getIds(), "u1", 1);
        assertEquals("动态已删除", awaitResult());
    }

    /**
     * Reloads page 1 of moments for "s1" as "u1" and returns the first one with this content, or
     * null.
     */
    private MomentEntity moment(String content) throws InterruptedException {
        moments = null;
        new MomentPresenter(momentView, null).getMoment(1, "s1", "u1");
        TestBackend.await(() -> moments != null);
        for (MomentEntity moment : moments) {
            if (content.equals(moment.getContent())) return moment;
        }
        return null;
    }
}
