/*
 * Generic ORMLite access for one entity class. The constructor opens a database named after the
 * package at version 1, creates the class's table if it is missing and builds a DAO. Synchronous
 * methods catch SQLException, print it and return false, an empty list or null. The DbCallBack
 * variants run the matching synchronous method on an RxJava io thread and deliver its result on
 * the main thread. Their subscriptions are held in a CompositeSubscription, which unsubscribe
 * cancels and subscribe renews.
 */
package net.belrobex.library.sql.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * ormlite 的表操作；同步方法直接返回结果，带 DbCallBack 的方法在 io 线程执行并在主线程回调。
 * 每个实体类的表在第一次使用时创建。
 */
public class RxDao<T> {
    private Dao<T, Object> dao;
    /**
     * Once a CompositeSubscription is unsubscribed, it immediately unsubscribes anything added
     * later. After unsubscribe, call subscribe before starting new async work.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public RxDao(Context context, Class<T> clazz) {
        // For package a.b the database file is a.b.db. Each RxDao builds its own helper on the
        // application context.
        OrmLiteSqliteOpenHelper helper = new OrmLiteSqliteOpenHelper(context.getApplicationContext(), context.getPackageName() + ".db", null, 1) {
            // Left empty because tables are created per entity class in the constructor, not when
            // the database is first created.
            @Override
            public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
            }
        };
        try {
            ConnectionSource source = helper.getConnectionSource();
            TableUtils.createTableIfNotExists(source, clazz);
            // The table is ensured before the DAO is created, so later queries find it.
            dao = DaoManager.createDao(source, clazz);
        } catch (SQLException e) {
            // An SQL failure during setup becomes an unchecked exception, so construction fails
            // and no instance is left without a DAO.
            throw new RuntimeException(e);
        }
    }

    public void subscribe() {
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
    }

    /**
     * 取消还未回调的异步操作
     */
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    public boolean insert(T t) {
        try {
            // create returns the number of rows inserted, so true means at least one row was
            // written.
            return dao.create(t) > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean insertForBatch(List<T> list) {
        try {
            // The row count from the batch create is ignored; true only means no SQLException was
            // thrown.
            dao.create(list);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean update(T t) {
        try {
            return dao.update(t) > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean updateForBatch(final List<T> list) {
        try {
            // callBatchTasks runs the whole loop as one batch. Per-row update counts are
            // discarded, so true only means that no exception occurred.
            return dao.callBatchTasks(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    for (T t : list) {
                        dao.update(t);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void updateForBatch(final List<T> list, DbCallBack dbCallBack) {
        execute(new Callable<Object>() {
            @Override
            public Object call() {
                // The Boolean from the synchronous version is what dbCallBack.onComplete receives.
                return updateForBatch(list);
            }
        }, dbCallBack);
    }

    /**
     * 按列值相等条件删除
     */
    public boolean deleteByColumnName(Map<String, Object> map) {
        // Returns true even when no row matched, because the count returned by delete is not
        // checked.
        try {
            DeleteBuilder<T, Object> builder = dao.deleteBuilder();
            where(builder.where(), map);
            builder.delete();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<T> queryByColumnName(Map<String, Object> map) {
        try {
            QueryBuilder<T, Object> builder = dao.queryBuilder();
            where(builder.where(), map);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public List<T> queryAllByOrder(Map<String, Object> map, String orderColumn, boolean ascending) {
        try {
            QueryBuilder<T, Object> builder = dao.queryBuilder();
            where(builder.where(), map);
            // Sorting by orderColumn is applied after the equality filters from the map.
            builder.orderBy(orderColumn, ascending);
            return builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void queryAllByOrder(final String orderColumn, final Map<String, Object> map, final boolean ascending, DbCallBack dbCallBack) {
        execute(new Callable<Object>() {
            @Override
            public Object call() {
                return queryAllByOrder(map, orderColumn, ascending);
            }
        }, dbCallBack);
    }

    public T queryForFirst(Map<String, Object> map) {
        List<T> list = queryByColumnName(map);
        // Loads every match and returns the first one, or null when nothing matched or the query
        // failed.
        return list.isEmpty() ? null : list.get(0);
    }

    public T queryForFirst(String columnName, Object value) {
        try {
            // SelectArg binds the value as a query parameter instead of writing it into the SQL
            // text.
            return dao.queryBuilder().where().eq(columnName, new SelectArg(value)).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds one equality clause per map entry, then and(n) joins the last n clauses. For example,
     * {name: a, age: 3} gives name = ? AND age = ?.
     */
    private void where(Where<T, Object> where, Map<String, Object> map) throws SQLException {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            where.eq(entry.getKey(), new SelectArg(entry.getValue()));
        }
        where.and(map.size());
    }

    /**
     * Errors are only printed, so dbCallBack.onComplete is not called when the callable throws.
     */
    private void execute(Callable<Object> callable, final DbCallBack dbCallBack) {
        // The subscription is added to the shared composite, which is what lets unsubscribe drop a
        // pending callback.
        subscriptions.add(Observable.fromCallable(callable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        dbCallBack.onComplete(o);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }
}
