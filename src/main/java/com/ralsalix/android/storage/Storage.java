package com.ralsalix.android.storage;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ralsalix.android.storage.database.DMPDatabase;
import com.ralsalix.android.storage.definition.Definition;
import com.ralsalix.android.storage.definition.EDefinitionType;
import com.ralsalix.android.storage.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's definitions and events on the device; called from background threads only. Events are
 * kept one row per timestamp, so merging the same event twice stores it once.
 */
public class Storage {
    private final DMPDatabase database;

    /**
     * getApplicationContext keeps the database from holding on to an activity.
     */
    public Storage(Context context) {
        this.database = Room.databaseBuilder(context.getApplicationContext(), DMPDatabase.class, "dmp-database")
                .addCallback(new RoomDatabase.Callback() {
                    // onCreate runs only when the database file is first made, so editing this
                    // statement does not change the table on existing installs.
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // the event table is Storage's own, beside Room's definition table
                        db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`def_id` TEXT NOT NULL, `behaviour_code` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`def_id`, `behaviour_code`, `timestamp`))");
                    }
                }).build();
    }

    /**
     * The event table is reached through the raw SQLite connection, because Room has no entity for
     * it.
     */
    private SupportSQLiteDatabase events() {
        return this.database.getOpenHelper().getWritableDatabase();
    }

    public List<Definition> getDefinitions() {
        return this.database.definitionDao().getAll();
    }

    public void setDefinitions(List<Definition> definitions) {
        this.database.definitionDao().insertAll(definitions);
    }

    public void removeDefinitions(List<String> definitionIds) {
        this.database.definitionDao().remove(definitionIds);
    }

    public void removeAllDefinitions() {
        this.database.definitionDao().removeAll();
    }

    public List<Event> getEvents() {
        List<Event> events = new ArrayList<>();
        // The ordering puts each def_id and behaviour_code pair in consecutive rows, so each pair
        // yields one Event with its timestamps ascending.
        try (Cursor cursor = events().query("SELECT def_id, behaviour_code, timestamp FROM event ORDER BY def_id, behaviour_code, timestamp")) {
            Event event = null;
            while (cursor.moveToNext()) {
                // A new pair starts a new Event; an empty table gives an empty list.
                if (event == null || !event.getDefId().equals(cursor.getString(0)) || !event.getBehaviourCode().equals(cursor.getString(1))) {
                    event = new Event(cursor.getString(0), cursor.getString(1), new ArrayList<>());
                    events.add(event);
                }
                event.getTimestamps().add(cursor.getLong(2));
            }
        }
        return events;
    }

    public void mergeEvents(List<Event> events) {
        SupportSQLiteDatabase db = events();
        // One transaction, so either all timestamps are written or none are, with a single commit.
        db.beginTransaction();
        try {
            for (Event event : events) {
                for (Long timestamp : event.getTimestamps()) {
                    // OR IGNORE skips rows whose (def_id, behaviour_code, timestamp) already
                    // exists, which lets the same merge run again harmlessly.
                    db.execSQL("INSERT OR IGNORE INTO event (def_id, behaviour_code, timestamp) VALUES (?, ?, ?)", new Object[]{event.getDefId(), event.getBehaviourCode(), timestamp});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void removeEventsByDefinitions(List<String> definitionIds) {
        // One placeholder per id, e.g. three ids give "?,?,?", so the ids are bound rather than
        // pasted into the SQL.
        String placeholders = String.join(",", Collections.nCopies(definitionIds.size(), "?"));
        events().delete("event", "def_id IN (" + placeholders + ")", definitionIds.toArray());
    }

    /**
     * Events of CURRENT_PAGE definitions count for the page they were sent with only.
     */
    public void removeOneTimeEvents() {
        // The type column is matched by the enum name, so definitions must store their type as
        // that text.
        events().delete("event", "def_id IN (SELECT def_id FROM definition WHERE type = ?)", new Object[]{EDefinitionType.CURRENT_PAGE.name()});
    }

    public void removeAllEvents() {
        // A null where clause deletes every row.
        events().delete("event", null, null);
    }
}
