/*
 * Supplies the concrete database behind DatabaseHelper: it creates, drops and checks the TUser,
 * TFavorite and THistoryMovies tables, and hands out one DAO object of each kind per database
 * instance. f wires a callback object into an open helper; that callback creates the schema on a
 * fresh file, drops and rebuilds it when asked, stores the opened connection in a_4, and compares
 * the live tables with the expected columns. Other hooks registered in g are told about create,
 * drop and open events in list order. e and k list the tables and each DAO's converter
 * requirements.
 */
package ps.intro.paliptv4k.helper.database;

import j.v.g0;
import j.v.q0;
import j.v.z;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ps.intro.paliptv4k.model.daoModel.FavoriteDao;
import ps.intro.paliptv4k.model.daoModel.FavoriteDao_Impl;
import ps.intro.paliptv4k.model.daoModel.HistoryDao;
import ps.intro.paliptv4k.model.daoModel.HistoryDao_Impl;
import ps.intro.paliptv4k.model.daoModel.UserDao;
import ps.intro.paliptv4k.model.daoModel.UserDao_Impl;

@SuppressWarnings("unchecked")
public final class DatabaseHelper_Impl extends DatabaseHelper {
  /**
   * The three DAO fields start null and are filled lazily by their getters; volatile makes an
   * assigned DAO visible to threads that read it without taking the lock.
   */
  public volatile UserDao _userDao;

  public volatile FavoriteDao _favoriteDao;

  public volatile HistoryDao _historyDao;

  /**
   * Builds the open helper: the callback below holds the lifecycle hooks, and the two hash strings
   * go with it to the q0 constructor.
   */
  @Override
  public j.x.a.c f(z _openHelper) {
    final q0 _openCallback = new q0(_openHelper, new q0.a(2) {
      @Override
      public void a(j.x.a.b _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `activationUsername` TEXT, `activationPassword` TEXT, `name` TEXT, `password` TEXT, `avatar` TEXT, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TFavorite` (`iPkiId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iItemId` INTEGER NOT NULL, `sTitle` TEXT, `sImage` TEXT, `sUrl` TEXT, `iType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `THistoryMovies` (`iItemId` INTEGER NOT NULL, `sTitle` TEXT, `iStartTime` INTEGER NOT NULL, `sImage` TEXT, `sUrl` TEXT, `iType` INTEGER NOT NULL, PRIMARY KEY(`iItemId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash is the same string passed as the first hash to q0 further down, so
        // the stored row and the callback carry the same value.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '574300d9a39d265d49293d294da33839')");
      }

      // Drops all three tables and then runs hook b of each registered callback, so a full rebuild
      // also reaches any listeners in g.
      @Override
      public void b(j.x.a.b _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TUser`");
        _db.execSQL("DROP TABLE IF EXISTS `TFavorite`");
        _db.execSQL("DROP TABLE IF EXISTS `THistoryMovies`");
        if (DatabaseHelper_Impl.this.g != null) {
          for (int _i = 0, _size = DatabaseHelper_Impl.this.g.size(); _i < _size; _i++) {
            DatabaseHelper_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      // Only forwards to hook a of each registered callback; the tables themselves are created in
      // a above.
      @Override
      public void c(j.x.a.b _db) {
        if (DatabaseHelper_Impl.this.g != null) {
          for (int _i = 0, _size = DatabaseHelper_Impl.this.g.size(); _i < _size; _i++) {
            DatabaseHelper_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(j.x.a.b _db) {
        // The connection is stored before p and the callbacks run, so they can already reach it
        // through a_4.
        DatabaseHelper_Impl.this.a_4 = _db;
        DatabaseHelper_Impl.this.p(_db);
        if (DatabaseHelper_Impl.this.g != null) {
          for (int _i = 0, _size = DatabaseHelper_Impl.this.g.size(); _i < _size; _i++) {
            DatabaseHelper_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      // Left empty, so this hook does nothing.
      @Override
      public void e(j.x.a.b _db) {
      }

      @Override
      public void f(j.x.a.b _db) {
        j.v.x0.c.a(_db);
      }

      // Each table is checked in turn (TUser, TFavorite, THistoryMovies), and the first mismatch
      // returns a failure whose message holds the expected and the found layout; success is
      // returned only when all three match.
      @Override
      public q0.b g(j.x.a.b _db) {
        final HashMap<String, j.v.x0.f.a> _columnsTUser = new HashMap<String, j.v.x0.f.a>(8);
        // The flag and number track the CREATE statement: id is PRIMARY KEY NOT NULL, giving true
        // and 1, while code is nullable TEXT outside the key, giving false and 0.
        _columnsTUser.put("id", new j.v.x0.f.a("id", "INTEGER", true, 1, null, 1));
        _columnsTUser.put("code", new j.v.x0.f.a("code", "TEXT", false, 0, null, 1));
        _columnsTUser.put("activationUsername", new j.v.x0.f.a("activationUsername", "TEXT", false, 0, null, 1));
        _columnsTUser.put("activationPassword", new j.v.x0.f.a("activationPassword", "TEXT", false, 0, null, 1));
        _columnsTUser.put("name", new j.v.x0.f.a("name", "TEXT", false, 0, null, 1));
        _columnsTUser.put("password", new j.v.x0.f.a("password", "TEXT", false, 0, null, 1));
        _columnsTUser.put("avatar", new j.v.x0.f.a("avatar", "TEXT", false, 0, null, 1));
        _columnsTUser.put("type", new j.v.x0.f.a("type", "INTEGER", true, 0, null, 1));
        // The foreign key and index sets are empty because the CREATE statement declares neither,
        // and the equality check below includes them.
        final HashSet<j.v.x0.f.b> _foreignKeysTUser = new HashSet<j.v.x0.f.b>(0);
        final HashSet<j.v.x0.f.d> _indicesTUser = new HashSet<j.v.x0.f.d>(0);
        final j.v.x0.f _infoTUser = new j.v.x0.f("TUser", _columnsTUser, _foreignKeysTUser, _indicesTUser);
        final j.v.x0.f _existingTUser = j.v.x0.f.a(_db, "TUser");
        if (! _infoTUser.equals(_existingTUser)) {
          return new q0.b(false, "TUser(ps.intro.paliptv4k.model.TUser).\n"
                  + " Expected:\n" + _infoTUser + "\n"
                  + " Found:\n" + _existingTUser);
        }
        final HashMap<String, j.v.x0.f.a> _columnsTFavorite = new HashMap<String, j.v.x0.f.a>(6);
        // TFavorite uses its own generated key iPkiId, so iItemId has no unique constraint and the
        // same item id can appear in more than one row.
        _columnsTFavorite.put("iPkiId", new j.v.x0.f.a("iPkiId", "INTEGER", true, 1, null, 1));
        _columnsTFavorite.put("iItemId", new j.v.x0.f.a("iItemId", "INTEGER", true, 0, null, 1));
        _columnsTFavorite.put("sTitle", new j.v.x0.f.a("sTitle", "TEXT", false, 0, null, 1));
        _columnsTFavorite.put("sImage", new j.v.x0.f.a("sImage", "TEXT", false, 0, null, 1));
        _columnsTFavorite.put("sUrl", new j.v.x0.f.a("sUrl", "TEXT", false, 0, null, 1));
        _columnsTFavorite.put("iType", new j.v.x0.f.a("iType", "INTEGER", true, 0, null, 1));
        final HashSet<j.v.x0.f.b> _foreignKeysTFavorite = new HashSet<j.v.x0.f.b>(0);
        final HashSet<j.v.x0.f.d> _indicesTFavorite = new HashSet<j.v.x0.f.d>(0);
        final j.v.x0.f _infoTFavorite = new j.v.x0.f("TFavorite", _columnsTFavorite, _foreignKeysTFavorite, _indicesTFavorite);
        final j.v.x0.f _existingTFavorite = j.v.x0.f.a(_db, "TFavorite");
        if (! _infoTFavorite.equals(_existingTFavorite)) {
          return new q0.b(false, "TFavorite(ps.intro.paliptv4k.model.TFavorite).\n"
                  + " Expected:\n" + _infoTFavorite + "\n"
                  + " Found:\n" + _existingTFavorite);
        }
        final HashMap<String, j.v.x0.f.a> _columnsTHistoryMovies = new HashMap<String, j.v.x0.f.a>(6);
        // Here iItemId itself is the primary key, so THistoryMovies holds at most one row per item
        // id.
        _columnsTHistoryMovies.put("iItemId", new j.v.x0.f.a("iItemId", "INTEGER", true, 1, null, 1));
        _columnsTHistoryMovies.put("sTitle", new j.v.x0.f.a("sTitle", "TEXT", false, 0, null, 1));
        _columnsTHistoryMovies.put("iStartTime", new j.v.x0.f.a("iStartTime", "INTEGER", true, 0, null, 1));
        _columnsTHistoryMovies.put("sImage", new j.v.x0.f.a("sImage", "TEXT", false, 0, null, 1));
        _columnsTHistoryMovies.put("sUrl", new j.v.x0.f.a("sUrl", "TEXT", false, 0, null, 1));
        _columnsTHistoryMovies.put("iType", new j.v.x0.f.a("iType", "INTEGER", true, 0, null, 1));
        final HashSet<j.v.x0.f.b> _foreignKeysTHistoryMovies = new HashSet<j.v.x0.f.b>(0);
        final HashSet<j.v.x0.f.d> _indicesTHistoryMovies = new HashSet<j.v.x0.f.d>(0);
        final j.v.x0.f _infoTHistoryMovies = new j.v.x0.f("THistoryMovies", _columnsTHistoryMovies, _foreignKeysTHistoryMovies, _indicesTHistoryMovies);
        final j.v.x0.f _existingTHistoryMovies = j.v.x0.f.a(_db, "THistoryMovies");
        if (! _infoTHistoryMovies.equals(_existingTHistoryMovies)) {
          return new q0.b(false, "THistoryMovies(ps.intro.paliptv4k.model.THistoryMovies).\n"
                  + " Expected:\n" + _infoTHistoryMovies + "\n"
                  + " Found:\n" + _existingTHistoryMovies);
        }
        return new q0.b(true, null);
      }
    }, "574300d9a39d265d49293d294da33839", "30527039f8e0ae5acd58fce866a8115b");
    // The config takes _openHelper.b and _openHelper.c, gets the callback above, and is built and
    // passed to the factory held in _openHelper.a.
    final j.x.a.c.b.a _sqliteConfig = j.x.a.c.b.a(_openHelper.b);
    _sqliteConfig.c(_openHelper.c);
    _sqliteConfig.b(_openCallback);
    return _openHelper.a.a(_sqliteConfig.a());
  }

  @Override
  public g0 e() {
    // Neither shadow tables nor views exist, so both maps stay empty and only the three table
    // names are passed to g0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g0(this, _shadowTablesMap, _viewTables, "TUser","TFavorite","THistoryMovies");
  }

  /**
   * Double-checked locking: the unlocked read returns a DAO that is already set, and the check
   * repeated under the lock keeps two racing threads from each creating a UserDao_Impl.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getUserDao, building one FavoriteDao_Impl per database instance.
   */
  @Override
  public FavoriteDao getFavoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getUserDao, building one HistoryDao_Impl per database instance.
   */
  @Override
  public HistoryDao getHistoryDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  /**
   * Maps each DAO interface to the list its implementation returns from getRequiredConverters,
   * filling one entry for each of the three DAOs.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
