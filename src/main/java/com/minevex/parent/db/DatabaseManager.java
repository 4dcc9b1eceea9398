/*
 * Holds one lazily created OrmLite helper for the app database. init must run once with a Context
 * before the helper exists. It names the file after the package, uses version 1, and makes sure
 * both the MessageEntity and HomeModuleEntity tables exist. Opening a writable database at the end
 * forces that table creation to happen inside init.
 */
package com.minevex.parent.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.minevex.parent.entity.HomeModuleEntity;
import com.minevex.parent.entity.MessageEntity;

import java.sql.SQLException;

/**
 * The app's SQLite database (the file RxDao opens, named after the package), with the tables of
 * MessageHelper and HomeModuleHelper.
 */
public class DatabaseManager {
    /**
     * Created on first getInstance call and kept for the life of the process.
     */
    private static DatabaseManager instance;
    /**
     * Null until init runs; init replaces it on each call.
     */
    private OrmLiteSqliteOpenHelper helper;

    /**
     * Checks instance again inside the lock, so two threads racing here still create only one
     * manager.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The database file is the package name plus ".db" at version 1, with the default cursor
        // factory.
        helper = new OrmLiteSqliteOpenHelper(context, context.getPackageName() + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
                try {
                    // createTableIfNotExists lets this method run again safely, even when the
                    // tables already exist.
                    TableUtils.createTableIfNotExists(connectionSource, MessageEntity.class);
                    TableUtils.createTableIfNotExists(connectionSource, HomeModuleEntity.class);
                } catch (SQLException e) {
                    // Rethrown unchecked because the overridden method cannot throw SQLException.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
                // An upgrade only adds missing tables; existing tables, their columns and their
                // rows stay as they are.
                onCreate(database, connectionSource);
            }
        };
        // Opening the database here runs onCreate or onUpgrade during init instead of at the first
        // query.
        helper.getWritableDatabase();
    }
}
