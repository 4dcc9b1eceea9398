package com.minevex.parent.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.minevex.parent.TestBackend;

import net.belrobex.library.sql.CollectionUtil;
import net.belrobex.library.sql.ormlite.RxDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The ormlite helper with a caller's own entity: store, query, update and delete rows. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @DatabaseTable
    public static class Column {
        @DatabaseField(generatedId = true)
        int id;
        @DatabaseField
        String name;
        @DatabaseField
        int sort;
        @DatabaseField
        String owner = "u1";

        Column() {
        }

        Column(String name, int sort) {
            this.name = name;
            this.sort = sort;
        }
    }

    private List<?> sorted;

    @Test
    public void rowsAreStoredQueriedUpdatedAndDeleted() throws Exception {
        RxDao<Column> dao = new RxDao<>(RuntimeEnvironment.getApplication(), Column.class);
        Column notice = new Column("通知", 2);
        assertTrue(dao.insert(notice));
        assertTrue(dao.insertForBatch(Arrays.asList(new Column("食谱", 3), new Column("打卡", 1))));
        notice.sort = 4;
        assertTrue(dao.update(notice));

        Map<String, Object> mine = Collections.singletonMap("owner", "u1");
        dao.queryAllByOrder("sort", mine, true, o -> sorted = (List<?>) o);
        TestBackend.await(() -> sorted != null);
        assertEquals(Arrays.asList("打卡", "食谱", "通知"), sorted.stream().map(c -> ((Column) c).name).toList());

        assertTrue(dao.deleteByColumnName(Collections.singletonMap("name", "食谱")));
        assertTrue(CollectionUtil.isEmpty(dao.queryByColumnName(Collections.singletonMap("name", "食谱"))));
        assertEquals(4, dao.queryForFirst("name", "通知").sort);
        assertFalse(CollectionUtil.existValue("食谱", Arrays.asList("打卡", "通知")));
    }
}
