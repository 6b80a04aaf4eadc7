/*
 * Stores and reads TUser rows using SQL fixed in the constructor. An insert adapter, delete and
 * update adapters keyed on id, and a reusable delete-all statement all share the one __db handle.
 * Each write calls __db.b(), then __db.c() before its try block, __db.w() after the work succeeds
 * and __db.g() in finally. getAllUser fills a new TUser per cursor row through its setters and
 * closes the cursor in finally.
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

import ps.intro.paliptv4k.model.TUser;

public final class UserDao_Impl extends UserDao {
  public final o0 __db;

  public final c0<TUser> __insertionAdapterOfTUser;

  public final b0<TUser> __deletionAdapterOfTUser;

  public final b0<TUser> __updateAdapterOfTUser;

  public final u0 __preparedStmtOfDeleteAllUser;

  public UserDao_Impl(o0 __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into SQL NULL, leaving the id to the column's own rules, while
    // any other id, say 7, is inserted as given; OR REPLACE makes a clash on a unique key replace
    // the old row.
    this.__insertionAdapterOfTUser = new c0<TUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TUser` (`id`,`code`,`activationUsername`,`activationPassword`,`name`,`password`,`avatar`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f statement, TUser value) {
        statement.bindLong(1, value.getId());
        // Placeholders 2 to 7 follow the column list; each null string is bound as SQL NULL, and
        // type is always bound as a number.
        if (value.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCode());
        }
        if (value.getActivationUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getActivationUsername());
        }
        if (value.getActivationPassword() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getActivationPassword());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getPassword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPassword());
        }
        if (value.getAvatar() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAvatar());
        }
        statement.bindLong(8, value.getType());
      }
    };
    // Matches on id only and, unlike insert, has no nullif, so an object whose id is 0 targets a
    // row with id 0.
    this.__deletionAdapterOfTUser = new b0<TUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TUser` WHERE `id` = ?";
      }

      @Override
      public void bind(f statement, TUser value) {
        statement.bindLong(1, value.getId());
      }
    };
    // id is bound as both the new value and the WHERE key (placeholders 1 and 9), so it never
    // changes; every other column is overwritten, null strings included, and an id with no row
    // updates nothing. OR ABORT stops the statement with an error on a constraint clash.
    this.__updateAdapterOfTUser = new b0<TUser>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TUser` SET `id` = ?,`code` = ?,`activationUsername` = ?,`activationPassword` = ?,`name` = ?,`password` = ?,`avatar` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f statement, TUser value) {
        statement.bindLong(1, value.getId());
        if (value.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCode());
        }
        if (value.getActivationUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getActivationUsername());
        }
        if (value.getActivationPassword() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getActivationPassword());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getPassword() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPassword());
        }
        if (value.getAvatar() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAvatar());
        }
        statement.bindLong(8, value.getType());
        statement.bindLong(9, value.getId());
      }
    };
    // No WHERE clause, so every user row is removed.
    this.__preparedStmtOfDeleteAllUser = new u0(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM TUser";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: the mapping reads only int and String columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(TUser mUser) {
    // __db.w() is reached only when the adapter call returns normally, and __db.g() in finally
    // runs either way.
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfTUser.insert(mUser);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void insert(TUser... mUser) {
    __db.b();
    __db.c();
    try {
      // All users in the array go through one adapter call inside a single c()/g() bracket.
      __insertionAdapterOfTUser.insert(mUser);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(TUser mUser) {
    __db.b();
    __db.c();
    try {
      // Only getId() is read from the object to pick the row to remove.
      __deletionAdapterOfTUser.handle(mUser);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(TUser... mUser) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfTUser.handleMultiple(mUser);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void update(TUser mUser) {
    __db.b();
    __db.c();
    try {
      // With no row for this id nothing changes and no error is raised by the WHERE clause itself.
      __updateAdapterOfTUser.handle(mUser);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void update(TUser... mUser) {
    __db.b();
    __db.c();
    try {
      __updateAdapterOfTUser.handleMultiple(mUser);
      __db.w();
    } finally {
      __db.g();
    }
  }

  @Override
  public void DeleteAllUser() {
    __db.b();
    // The shared statement is acquired before the bracket and handed back by release in finally,
    // after __db.g(), even when the delete throws.
    final f _stmt = __preparedStmtOfDeleteAllUser.acquire();
    __db.c();
    try {
      _stmt.executeUpdateDelete();
      __db.w();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAllUser.release(_stmt);
    }
  }

  @Override
  public List<TUser> getAllUser() {
    final String _sql = "SELECT * FROM TUser";
    // No placeholders and no ORDER BY, so every user row is returned in whatever order the
    // database yields.
    final r0 _statement = r0.h(_sql, 0);
    __db.b();
    final Cursor _cursor = c.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.e(_cursor, "id");
      final int _cursorIndexOfCode = b.e(_cursor, "code");
      final int _cursorIndexOfActivationUsername = b.e(_cursor, "activationUsername");
      final int _cursorIndexOfActivationPassword = b.e(_cursor, "activationPassword");
      final int _cursorIndexOfName = b.e(_cursor, "name");
      final int _cursorIndexOfPassword = b.e(_cursor, "password");
      final int _cursorIndexOfAvatar = b.e(_cursor, "avatar");
      final int _cursorIndexOfType = b.e(_cursor, "type");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<TUser> _result = new ArrayList<TUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TUser _item;
        // Each row fills a fresh TUser through its setters, one column at a time, instead of a
        // constructor.
        _item = new TUser();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        // String columns are checked for NULL and set as null; id and type are read with getInt
        // without a check.
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpActivationUsername;
        if (_cursor.isNull(_cursorIndexOfActivationUsername)) {
          _tmpActivationUsername = null;
        } else {
          _tmpActivationUsername = _cursor.getString(_cursorIndexOfActivationUsername);
        }
        _item.setActivationUsername(_tmpActivationUsername);
        final String _tmpActivationPassword;
        if (_cursor.isNull(_cursorIndexOfActivationPassword)) {
          _tmpActivationPassword = null;
        } else {
          _tmpActivationPassword = _cursor.getString(_cursorIndexOfActivationPassword);
        }
        _item.setActivationPassword(_tmpActivationPassword);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even if a read or setter throws.
      _cursor.close();
      _statement.p();
    }
  }
}
