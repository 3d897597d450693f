/*
 * Implements DefinitionDao over a RoomDatabase: an insertion adapter and a shared delete statement
 * are built once in the constructor and reused, while getAll and remove build their SQL on each
 * call. Each write runs in a transaction that is marked successful only after the statement
 * finishes, so an exception leaves the table unchanged. Enum fields are stored by constant name,
 * the two list fields pass through DatabaseConverter, and the boolean becomes 1 or 0. Every public
 * DAO method asserts there is no suspending transaction before touching the database.
 */
package com.ralsalix.android.storage.definition;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralsalix.android.storage.database.DatabaseConverter;
import com.ralsalix.android.storage.definition.behaviour.Behaviour;
import com.ralsalix.android.storage.definition.behaviour.EBehaviourOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DefinitionDao_Impl implements DefinitionDao {
  // Database that every method queries and that opens and ends the transactions used here.
  private final RoomDatabase __db;

  // Binds one Definition to the ten placeholders of an INSERT OR REPLACE statement and is reused
  // for every insertAll call.
  private final EntityInsertionAdapter<Definition> __insertionAdapterOfDefinition;

  // Compiled DELETE of all rows, shared between calls; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public DefinitionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefinition = new EntityInsertionAdapter<Definition>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind indexes 1 to 10 below; OR REPLACE removes an
        // existing row with the same def_id before inserting.
        return "INSERT OR REPLACE INTO `Definition` (`def_id`,`uuid`,`code`,`revision`,`type`,`debug_enabled`,`status`,`behaviours`,`behaviour_operators`,`last_modified_date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Definition value) {
        // Each absent string is bound with bindNull instead of bindString, so it is stored as SQL
        // NULL.
        if (value.getDefId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDefId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        // revision is a primitive int, so it is always bound, as 0 if it was never set.
        stmt.bindLong(4, value.getRevision());
        // Enum is stored by name: EDefinitionType.CURRENT_PAGE binds the string CURRENT_PAGE.
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          String _tmp;
          _tmp = __EDefinitionType_enumToString(value.getType());
          if (_tmp == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp);
          }
        }
        final int _tmp_1;
        // true binds 1, false binds 0.
        _tmp_1 = value.isDebugEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          String _tmp_2;
          _tmp_2 = __EDefinitionStatus_enumToString(value.getStatus());
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_2);
          }
        }
        String _tmp_3;
        // The converter's output is bound unchanged; a null result stores NULL in the column.
        _tmp_3 = DatabaseConverter.BehaviourListToJson(value.getBehaviours());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        String _tmp_4;
        _tmp_4 = DatabaseConverter.BehaviourOperatorListToJson(value.getBehaviourOperators());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        if (value.getLastModifiedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastModifiedDate());
        }
      }
    };
    // Shared statement, so repeated removeAll calls reuse one compiled DELETE.
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM definition";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Iterable<Definition> definitions) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction: if the second of three definitions fails to insert,
    // the first is rolled back too.
    __db.beginTransaction();
    try {
      // Iterates the definitions and inserts each one in turn; an empty iterable inserts nothing
      // and still commits.
      __insertionAdapterOfDefinition.insert(definitions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public List<Definition> getAll() {
    final String _sql = "SELECT * FROM definition";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Closing the cursor and releasing the pooled query happen in finally, so both are freed even
    // if a row conversion throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of returning -1.
      final int _cursorIndexOfDefId = CursorUtil.getColumnIndexOrThrow(_cursor, "def_id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "revision");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDebugEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "debug_enabled");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBehaviours = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviours");
      final int _cursorIndexOfBehaviourOperators = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviour_operators");
      final int _cursorIndexOfLastModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_date");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<Definition> _result = new ArrayList<Definition>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Definition _item;
        _item = new Definition();
        final String _tmpDefId;
        if (_cursor.isNull(_cursorIndexOfDefId)) {
          _tmpDefId = null;
        } else {
          _tmpDefId = _cursor.getString(_cursorIndexOfDefId);
        }
        _item.setDefId(_tmpDefId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final int _tmpRevision;
        _tmpRevision = _cursor.getInt(_cursorIndexOfRevision);
        _item.setRevision(_tmpRevision);
        final EDefinitionType _tmpType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfType);
        // A stored name outside the known constants throws IllegalArgumentException, which aborts
        // the whole getAll call.
        _tmpType = __EDefinitionType_stringToEnum(_tmp);
        _item.setType(_tmpType);
        final boolean _tmpDebugEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDebugEnabled);
        // Any nonzero value reads as true, so a stored 2 also gives true.
        _tmpDebugEnabled = _tmp_1 != 0;
        _item.setDebugEnabled(_tmpDebugEnabled);
        final EDefinitionStatus _tmpStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __EDefinitionStatus_stringToEnum(_tmp_2);
        _item.setStatus(_tmpStatus);
        final List<Behaviour> _tmpBehaviours;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfBehaviours)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfBehaviours);
        }
        // A NULL column passes null to the converter; whatever it returns for null becomes the
        // field value.
        _tmpBehaviours = DatabaseConverter.JsonToBehaviourList(_tmp_3);
        _item.setBehaviours(_tmpBehaviours);
        final List<EBehaviourOperator> _tmpBehaviourOperators;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfBehaviourOperators)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfBehaviourOperators);
        }
        _tmpBehaviourOperators = DatabaseConverter.JsonToBehaviourOperatorList(_tmp_4);
        _item.setBehaviourOperators(_tmpBehaviourOperators);
        final String _tmpLastModifiedDate;
        if (_cursor.isNull(_cursorIndexOfLastModifiedDate)) {
          _tmpLastModifiedDate = null;
        } else {
          _tmpLastModifiedDate = _cursor.getString(_cursorIndexOfLastModifiedDate);
        }
        _item.setLastModifiedDate(_tmpLastModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void remove(final List<String> definitionIds) {
    __db.assertNotSuspendingTransaction();
    // SQL is built on each call because the IN list needs one placeholder per id: three ids give
    // IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM definition WHERE definition.def_id IN (");
    final int _inputSize = definitionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind indexes start at 1 and follow the list order; a null id binds NULL, and IN never
    // matches NULL, so it deletes nothing.
    int _argIndex = 1;
    for (String _item : definitionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution is transactional; the statement is compiled and bound beforehand.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, because the enum and list conversions here are called directly rather
  // than through registered converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Gives the name written to the type column; null maps to null and a constant not in the switch
  // throws.
  private String __EDefinitionType_enumToString(final EDefinitionType _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case STANDARD:
        return "STANDARD";
        case CURRENT_PAGE:
        return "CURRENT_PAGE";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Same name mapping for the status column.
  private String __EDefinitionStatus_enumToString(final EDefinitionStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case INDEXING:
        return "INDEXING";
        case ACTIVATED:
        return "ACTIVATED";
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the type mapping, matching names exactly and case-sensitively: a stored "standard"
  // throws, while "STANDARD" gives EDefinitionType.STANDARD.
  private EDefinitionType __EDefinitionType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case "STANDARD": return EDefinitionType.STANDARD;
        case "CURRENT_PAGE": return EDefinitionType.CURRENT_PAGE;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Inverse of the status mapping, with the same exact, case-sensitive match and the same
  // exception for unknown names.
  private EDefinitionStatus __EDefinitionStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch(_value) {
        case "INDEXING": return EDefinitionStatus.INDEXING;
        case "ACTIVATED": return EDefinitionStatus.ACTIVATED;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
