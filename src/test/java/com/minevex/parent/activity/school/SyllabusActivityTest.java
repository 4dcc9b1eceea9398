/*
 * Signs in, opens the syllabus screen and asserts the curriculum name of the first loaded entry,
 * waiting on the backend's answer instead of a fixed delay.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.entity.SyllabusEntity;

import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyllabusActivityTest {

    @Test
    public void theClassSyllabusIsListed() throws Exception {
        TestBackend.signIn();
        SyllabusActivity activity = Robolectric.buildActivity(SyllabusActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pullListView)).getRefreshableView();
        // Row 0 is not read as an entry. The wait ends once a row past it exists, and row 1 is the
        // entry that is checked.
        TestBackend.await(() -> list.getCount() > 1);
        assertEquals("认识颜色", ((SyllabusEntity) list.getItemAtPosition(1)).getCurriculumName());
    }
}
