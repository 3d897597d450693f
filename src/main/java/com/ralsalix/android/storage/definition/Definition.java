/*
 * Room entity for one stored definition: a string primary key, further identifying strings, a
 * revision number, a type and a status enum, a debug flag, a list of behaviours with a list of
 * behaviour operators, and a modification date kept as text. Room fills instances through the
 * setters when reading rows and reads them through the getters when binding inserts. Every setter
 * assigns its argument directly, with no checks, so a list passed in is held by reference rather
 * than copied.
 */
package com.ralsalix.android.storage.definition;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ralsalix.android.storage.definition.behaviour.Behaviour;
import com.ralsalix.android.storage.definition.behaviour.EBehaviourOperator;

import java.util.List;

@Entity
public class Definition {
    /**
     * Primary key in column def_id; the DAO inserts with REPLACE, so saving a definition whose id
     * already exists overwrites that row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "def_id")
    private String defId;
    private String uuid;
    private String code;
    private int revision;
    /**
     * Stored as the constant's name, e.g. CURRENT_PAGE, and read back by name; a null type is
     * stored as NULL.
     */
    private EDefinitionType type;
    /**
     * Stored as an integer, 1 for true and 0 for false; any nonzero value reads back as true.
     */
    @ColumnInfo(name = "debug_enabled")
    private boolean debugEnabled;
    private EDefinitionStatus status;
    /**
     * Kept in a single column as the text returned by DatabaseConverter.BehaviourListToJson, not
     * in a table of its own.
     */
    private List<Behaviour> behaviours;
    @ColumnInfo(name = "behaviour_operators")
    private List<EBehaviourOperator> behaviourOperators;
    /**
     * Held as text; nothing here parses or orders it.
     */
    @ColumnInfo(name = "last_modified_date")
    private String lastModifiedDate;

    public String getDefId() {
        return defId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCode() {
        return code;
    }

    public int getRevision() {
        return revision;
    }

    public EDefinitionType getType() {
        return type;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public EDefinitionStatus getStatus() {
        return status;
    }

    public List<Behaviour> getBehaviours() {
        return behaviours;
    }

    public List<EBehaviourOperator> getBehaviourOperators() {
        return behaviourOperators;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setDefId(String defId) {
        this.defId = defId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public void setType(EDefinitionType type) {
        this.type = type;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setStatus(EDefinitionStatus status) {
        this.status = status;
    }

    public void setBehaviours(List<Behaviour> behaviours) {
        this.behaviours = behaviours;
    }

    public void setBehaviourOperators(List<EBehaviourOperator> behaviourOperators) {
        this.behaviourOperators = behaviourOperators;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}
