package com.ralsalix.android.storage.database;

import androidx.room.RoomDatabase;

import com.ralsalix.android.storage.definition.DefinitionDao;

/**
 * Definitions go through DefinitionDao; the event table is used by Storage directly. Its
 * implementation, DMPDatabase_Impl, is kept in source like DefinitionDao_Impl, so the class has no
 * Room @Database annotation for the annotation processor to generate them again.
 */
public abstract class DMPDatabase extends RoomDatabase {
    public abstract DefinitionDao definitionDao();
}
