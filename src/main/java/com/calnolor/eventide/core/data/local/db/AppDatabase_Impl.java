/*
 * Room implementation of AppDatabase backed by a single table, events. createOpenHelper builds a
 * RoomOpenHelper at schema version 4 whose delegate creates, drops and validates that table and
 * forwards lifecycle events to registered callbacks; the configured SQLite helper factory then
 * wraps it. The invalidation tracker watches the same table, clearAllTables empties it, and
 * eventDao lazily creates one EventDao_Impl that is shared by later callers.
 */
package com.calnolor.eventide.core.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calnolor.eventide.core.data.local.db.dao.EventDao;
import com.calnolor.eventide.core.data.local.db.dao.EventDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked null check in eventDao sees a DAO fully published by the
     * synchronized block.
     */
    private volatile EventDao _eventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The two hash strings after the delegate are compared by RoomOpenHelper with the hash
        // stored in room_master_table to detect a schema mismatch on open.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Every column is NOT NULL and id autoincrements; this statement must stay in step
                // with the columns in onValidateSchema, or a freshly created database fails
                // validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `eventDate` INTEGER NOT NULL, `frequency` TEXT NOT NULL, `textColor` INTEGER NOT NULL, `drawableResId` TEXT NOT NULL, `notificationDays` TEXT NOT NULL, `backgroundColor` INTEGER NOT NULL, `notificationDescription` TEXT NOT NULL, `alarmMap` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps exactly one hash row, overwriting any
                // earlier value.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3412058f46d8cf22c8d4414f1077810f')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Used for destructive migration; the registered callbacks are only notified after
                // the table is gone.
                db.execSQL("DROP TABLE IF EXISTS `events`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AppDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AppDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The database reference is stored before tracker setup and the onOpen callbacks
                // so both see an initialized instance.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AppDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected schema: each Column gives the name, type, not-null flag, primary-key
                // position (1 for id, 0 for the rest), a null default and a source flag.
                HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<>(10);
                _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsEvents.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsEvents.put("eventDate", new TableInfo.Column("eventDate", "INTEGER", true, 0, null, 1));
                _columnsEvents.put("frequency", new TableInfo.Column("frequency", "TEXT", true, 0, null, 1));
                _columnsEvents.put("textColor", new TableInfo.Column("textColor", "INTEGER", true, 0, null, 1));
                _columnsEvents.put("drawableResId", new TableInfo.Column("drawableResId", "TEXT", true, 0, null, 1));
                _columnsEvents.put("notificationDays", new TableInfo.Column("notificationDays", "TEXT", true, 0, null, 1));
                _columnsEvents.put("backgroundColor", new TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, 1));
                _columnsEvents.put("notificationDescription", new TableInfo.Column("notificationDescription", "TEXT", true, 0, null, 1));
                _columnsEvents.put("alarmMap", new TableInfo.Column("alarmMap", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesEvents = new HashSet<>(0);
                TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
                // Reads the actual layout from the database file; any difference in columns,
                // foreign keys or indices fails validation, and the message prints both schemas.
                TableInfo _existingEvents = TableInfo.read(db, "events");
                if (!_infoEvents.equals(_existingEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "events(com.calnolor.eventide.core.domain.entities.Event).\n Expected:\n" + _infoEvents + "\n Found:\n" + _existingEvents);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3412058f46d8cf22c8d4414f1077810f", "94abf0e7cc02b908f2123191f179e4bf");
        // Installs the Room helper as the SQLite callback, so the helper from the configured
        // factory drives create, upgrade and open through the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only events is observed; there are no shadow or view tables to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries, because
        // the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `events`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run in finally, even if the delete threw; VACUUM is
            // skipped while an outer transaction is still open, since SQLite cannot vacuum inside
            // a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the converter classes EventDao_Impl reports as required, so Room can match them
        // against the converters supplied when the database is built.
        _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so the set is empty.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations exist; the supplied spec map is ignored.
        List<Migration> _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public EventDao eventDao() {
        EventDao eventDao;
        // Double-checked locking: the fast path returns an existing DAO without locking, and the
        // second check inside the lock stops two threads from each creating one.
        if (this._eventDao != null) {
            return this._eventDao;
        }
        synchronized (this) {
            if (this._eventDao == null) {
                this._eventDao = new EventDao_Impl(this);
            }
            eventDao = this._eventDao;
        }
        return eventDao;
    }
}
