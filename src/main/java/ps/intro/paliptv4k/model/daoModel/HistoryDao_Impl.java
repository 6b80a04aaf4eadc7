/*
 * Stores and reads watch-history rows of the THistoryMovies table using SQL strings fixed in the
 * constructor. Writes go through an insert adapter, delete and update adapters keyed on iItemId,
 * and two reusable deletes (by type and item, and of the whole table). Each write calls __db.b(),
 * then __db.c() before its try block, __db.w() after the work succeeds and __db.g() in finally.
 * Reads map each cursor row to a THistoryMovies through its six-argument constructor.
 */
package ps.intro.paliptv4k.model.daoModel;

import android.database.Cursor;

import j.v.b0;
import j.v.c0;
import j.v.o0;
import j.v.r0;
import j.v.u0;
import j.v.x0.b;
import j.v.x0.c;
import j.x.a.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ps.intro.paliptv4k.model.THistoryMovies;

public final class HistoryDao_Impl extends HistoryDao {
  public final o0 __db;

  public final c0<THistoryMovies> __insertionAdapterOfTHistoryMovies;

  public final b0<THistoryMovies> __deletionAdapterOfTHistoryMovies;

  public final b0<THistoryMovies> __updateAdapterOfTHistoryMovies;

  public final u0 __preparedStmtOfDeleteTHistoryByTypeAndItemId;

  public final u0 __preparedStmtOfDeleteAllTHistory;

  public HistoryDao_Impl(o0 __db) {
    this.__db = __db;
    // Placeholders 1 to 6 follow the column list order, so a change to the list must be matched in
    // bind; OR REPLACE makes a row that clashes on a unique key replace the old row instead of
    // failing.
    this.__insertionAdapterOfTHistoryMovies = new c0<THistoryMovies>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `THistoryMovies` (`iItemId`,`sTitle`,`iStartTime`,`sImage`,`sUrl`,`iType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(f statement, THistoryMovies value) {
        statement.bindLong(1, value.iItemId);
        // Null strings are bound as SQL NULL, while iItemId, iStartTime and iType are always bound
        // as numbers.
        if (value.sTitle == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.sTitle);
        }
        statement.bindLong(3, value.iStartTime);
        if (value.sImage == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.sImage);
        }
        if (value.sUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.sUrl);
        }
        statement.bindLong(6, value.iType);
      }
    };
    // Matches on iItemId alone, so it removes the row whatever its iType;
    // DeleteTHistoryByTypeAndItemId requires both to match.
    this.__deletionAdapterOfTHistoryMovies = new b0<THistoryMovies>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `THistoryMovies` WHERE `iItemId` = ?";
      }

      @Override
      public void bind(f statement, THistoryMovies value) {
        statement.bindLong(1, value.iItemId);
      }
    };
    // iItemId is bound twice, as the new value in placeholder 1 and as the WHERE key in
    // placeholder 7, so an update never changes it, and an object with no matching row updates
    // nothing; OR ABORT stops the statement with an error on a constraint clash.
    this.__updateAdapterOfTHistoryMovies = new b0<THistoryMovies>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `THistoryMovies` SET `iItemId` = ?,`sTitle` = ?,`iStartTime` = ?,`sImage` = ?,`sUrl` = ?,`iType` = ? WHERE `iItemId` = ?";
      }

      @Override
      public void bind(f statement, THistoryMovies value) {
        statement.bindLong(1, value.iItemId);
        if (value.sTitle == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.sTitle);
        }
        statement.bindLong(3, value.iStartTime);
        if (value.sImage == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.sImage);
        }
        if (value.sUrl == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.sUrl);
        }
        statement.bindLong(6, value.iType);
        statement.bindLong(7, value.iItemId);
      }
    };
    // Reusable delete matching both iType and iItemId, filled in by DeleteTHistoryByTypeAndItemId.
    this.__preparedStmtOfDeleteTHistoryByTypeAndItemId = new u0(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM THistoryMovies where iType=? and iItemId=?";
        return _query;
      }
    };
    // No WHERE clause, so this empties the whole table.
    this.__preparedStmtOfDeleteAllTHistory = new u0(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM THistoryMovies";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: the mapping below reads only int, long and String columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(THistoryMovies mHistoryMovies) {
    // __db.w() is reached only when the adapter call returns normally, and __db.g() in finally
    // runs on success and failure alike.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfTHistoryMovies.insert(mHistoryMovies);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void insert(THistoryMovies... mHistoryMovies) {
    __db.b();
    __db.c();
    try {
      // The whole array goes through one adapter call inside a single c()/g() bracket rather than
      // one bracket per item.
      __insertionAdapterOfTHistoryMovies.insert(mHistoryMovies);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(THistoryMovies mHistoryMovies) {
    __db.b();
    __db.c();
    try {
      // Only the object's iItemId picks the row; its other fields need not match what is stored.
      __deletionAdapterOfTHistoryMovies.handle(mHistoryMovies);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(THistoryMovies... mHistoryMovies) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfTHistoryMovies.handleMultiple(mHistoryMovies);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void update(THistoryMovies mHistoryMovies) {
    __db.b();
    __db.c();
    try {
      // Every column of the matching row is overwritten, so a null title, image or url in the
      // object blanks the stored value.
      __updateAdapterOfTHistoryMovies.handle(mHistoryMovies);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void update(THistoryMovies... mHistoryMovies) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfTHistoryMovies.handleMultiple(mHistoryMovies);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void DeleteTHistoryByTypeAndItemId(int iType, int iItemId) {
    __db.b();
    // The shared statement is acquired before binding and handed back by release in finally, after
    // __db.g(), even when the delete throws; with arguments (2, 15) only the row with iType 2 and
    // iItemId 15 goes.
    final f _stmt = __preparedStmtOfDeleteTHistoryByTypeAndItemId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, iType);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, iItemId);
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.w();
    } finally {
      __db.g();
      __preparedStmtOfDeleteTHistoryByTypeAndItemId.release(_stmt);
    }
  }

  @Override
  public void DeleteAllTHistory() {
    __db.b();
    final f _stmt = __preparedStmtOfDeleteAllTHistory.acquire();
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.w();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAllTHistory.release(_stmt);
    }
  }

  @Override
  public List<THistoryMovies> getAllTHistoryByType(int iType) {
    // Placeholder 1 takes iType, so iType 1 returns every history row whose iType is 1.
    final String _sql = "SELECT * FROM THistoryMovies where iType=?";
    final r0 _statement = r0.h(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, iType);
    __db.b();
    final Cursor _cursor = c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIItemId = b.e(_cursor, "iItemId");
      final int _cursorIndexOfSTitle = b.e(_cursor, "sTitle");
      final int _cursorIndexOfIStartTime = b.e(_cursor, "iStartTime");
      final int _cursorIndexOfSImage = b.e(_cursor, "sImage");
      final int _cursorIndexOfSUrl = b.e(_cursor, "sUrl");
      final int _cursorIndexOfIType = b.e(_cursor, "iType");
      // Presized to the cursor's row count; with no match the method returns an empty list, never
      // null.
      final List<THistoryMovies> _result = new ArrayList<THistoryMovies>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final THistoryMovies _item;
        final int _tmpIItemId;
        _tmpIItemId = _cursor.getInt(_cursorIndexOfIItemId);
        final String _tmpSTitle;
        // Text columns are checked for NULL so a missing value comes back as null; the numeric
        // columns are read without a check.
        if (_cursor.isNull(_cursorIndexOfSTitle)) {
          _tmpSTitle = null;
        } else {
          _tmpSTitle = _cursor.getString(_cursorIndexOfSTitle);
        }
        final long _tmpIStartTime;
        _tmpIStartTime = _cursor.getLong(_cursorIndexOfIStartTime);
        final String _tmpSImage;
        if (_cursor.isNull(_cursorIndexOfSImage)) {
          _tmpSImage = null;
        } else {
          _tmpSImage = _cursor.getString(_cursorIndexOfSImage);
        }
        final String _tmpSUrl;
        if (_cursor.isNull(_cursorIndexOfSUrl)) {
          _tmpSUrl = null;
        } else {
          _tmpSUrl = _cursor.getString(_cursorIndexOfSUrl);
        }
        final int _tmpIType;
        _tmpIType = _cursor.getInt(_cursorIndexOfIType);
        // Arguments follow the table's column order: iItemId, sTitle, iStartTime, sImage, sUrl,
        // iType.
        _item = new THistoryMovies(_tmpIItemId,_tmpSTitle,_tmpIStartTime,_tmpSImage,_tmpSUrl,_tmpIType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if reading a row throws.
      _cursor.close();
      _statement.p();
    }
  }

  @Override
  public THistoryMovies getTHistoryByTypeAndItemId(int iType, int iItemId) {
    final String _sql = "SELECT * FROM THistoryMovies where iType=? and iItemId=?";
    final r0 _statement = r0.h(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, iType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, iItemId);
    __db.b();
    final Cursor _cursor = c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIItemId = b.e(_cursor, "iItemId");
      final int _cursorIndexOfSTitle = b.e(_cursor, "sTitle");
      final int _cursorIndexOfIStartTime = b.e(_cursor, "iStartTime");
      final int _cursorIndexOfSImage = b.e(_cursor, "sImage");
      final int _cursorIndexOfSUrl = b.e(_cursor, "sUrl");
      final int _cursorIndexOfIType = b.e(_cursor, "iType");
      final THistoryMovies _result;
      // Only the first matching row is mapped and any further rows are ignored; with no match the
      // result is null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        final int _tmpIItemId;
        _tmpIItemId = _cursor.getInt(_cursorIndexOfIItemId);
        final String _tmpSTitle;
        if (_cursor.isNull(_cursorIndexOfSTitle)) {
          _tmpSTitle = null;
        } else {
          _tmpSTitle = _cursor.getString(_cursorIndexOfSTitle);
        }
        final long _tmpIStartTime;
        _tmpIStartTime = _cursor.getLong(_cursorIndexOfIStartTime);
        final String _tmpSImage;
        if (_cursor.isNull(_cursorIndexOfSImage)) {
          _tmpSImage = null;
        } else {
          _tmpSImage = _cursor.getString(_cursorIndexOfSImage);
        }
        final String _tmpSUrl;
        if (_cursor.isNull(_cursorIndexOfSUrl)) {
          _tmpSUrl = null;
        } else {
          _tmpSUrl = _cursor.getString(_cursorIndexOfSUrl);
        }
        final int _tmpIType;
        _tmpIType = _cursor.getInt(_cursorIndexOfIType);
        _result = new THistoryMovies(_tmpIItemId,_tmpSTitle,_tmpIStartTime,_tmpSImage,_tmpSUrl,_tmpIType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.p();
    }
  }
}
