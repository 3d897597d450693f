package com.ralsalix.android.storage.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ralsalix.android.storage.definition.Definition;
import com.ralsalix.android.storage.definition.DefinitionDao;

/**
 * Definitions go through DefinitionDao; the event table is used by Storage directly.
 */
@Database(entities = {Definition.class}, version = 1, exportSchema = false)
@TypeConverters({DatabaseConverter.class})
public abstract class DMPDatabase extends RoomDatabase {
    // Room neither checks nor migrates the event table, since it is not an entity here.
    public abstract DefinitionDao definitionDao();
}
