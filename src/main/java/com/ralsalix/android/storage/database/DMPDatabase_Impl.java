package com.ralsalix.android.storage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralsalix.android.storage.definition.DefinitionDao;
import com.ralsalix.android.storage.definition.DefinitionDao_Impl;

/**
 * Implementation of DMPDatabase in the form Room's builder looks up (DMPDatabase_Impl); it creates
 * the definition table DefinitionDao_Impl reads and writes, and the event table of Storage.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DMPDatabase_Impl extends DMPDatabase {
  private volatile DefinitionDao _definitionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _callback = new SupportSQLiteOpenHelper.Callback(1) {
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Definition` (`def_id` TEXT NOT NULL, `uuid` TEXT, `code` TEXT, `revision` INTEGER NOT NULL, `type` TEXT, `debug_enabled` INTEGER NOT NULL, `status` TEXT, `behaviours` TEXT, `behaviour_operators` TEXT, `last_modified_date` TEXT, PRIMARY KEY(`def_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`def_id` TEXT NOT NULL, `behaviour_code` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`def_id`, `behaviour_code`, `timestamp`))");
      }

      @Override
      public void onUpgrade(@NonNull SupportSQLiteDatabase _db, int oldVersion, int newVersion) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        internalInitInvalidationTracker(_db);
      }
    };
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_callback)
        .build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Definition", "event");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Definition`");
      _db.execSQL("DELETE FROM `event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public DefinitionDao definitionDao() {
    if (_definitionDao != null) {
      return _definitionDao;
    } else {
      synchronized(this) {
        if(_definitionDao == null) {
          _definitionDao = new DefinitionDao_Impl(this);
        }
        return _definitionDao;
      }
    }
  }
}
