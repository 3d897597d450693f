/*
 * Room access to the definition table: a batch insert that replaces rows with a matching def_id,
 * deletion of every row or of listed ids, and a read of all rows.
 */
package com.ralsalix.android.storage.definition;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DefinitionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<Definition> definitions);

    @Query("DELETE FROM definition")
    void removeAll();

    @Query("SELECT * FROM definition")
    List<Definition> getAll();
    
    @Query("DELETE FROM definition WHERE definition.def_id IN (:definitionIds)")
    void remove(List<String> definitionIds);
}
