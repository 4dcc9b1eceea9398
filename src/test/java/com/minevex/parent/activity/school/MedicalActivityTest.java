/*
 * Checks the medical examination list. Once loaded, its first record shows a height of 112cm, and
 * that row's check button opens the web details screen on a URL carrying the record id me1.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.activity.WebDetailsActivity;

import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedicalActivityTest {

    @Test
    public void anExaminationIsListedAndOpensItsReport() throws Exception {
        TestBackend.signIn();
        MedicalActivity activity = Robolectric.buildActivity(MedicalActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pullListView)).getRefreshableView();
        // Position 0 is the list header, so records start at position 1.
        TestBackend.await(() -> list.getCount() > 1);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("112cm", ((TextView) row.findViewById(R.id.tvHeight)).getText().toString());

        row.findViewById(R.id.btnCheck).performClick();
        // The intent is checked instead of loading the report page, so only the target class and
        // the URL extra are verified.
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebDetailsActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra(WebDetailsActivity.WEB_URL).contains("me1"));
    }
}
