/*
 * Declares the app's database as an abstract class with one shared instance per process, opened
 * from a file named "IPTV.db". Subclasses supply the three DAO getters, and registerDaos indexes
 * those DAOs by the entity class each one serves.
 */
package ps.intro.paliptv4k.helper.database;

import j.v.n0;
import j.v.o0;

import java.util.HashMap;
import java.util.Map;

import ps.intro.paliptv4k.model.TFavorite;
import ps.intro.paliptv4k.model.THistoryMovies;
import ps.intro.paliptv4k.model.TUser;
import ps.intro.paliptv4k.model.daoModel.FavoriteDao;
import ps.intro.paliptv4k.model.daoModel.HistoryDao;
import ps.intro.paliptv4k.model.daoModel.UserDao;

public abstract class DatabaseHelper extends o0 {
    public static volatile DatabaseHelper sInstance;
    public Map<Class, Object> daoCache = new HashMap<>();

    /**
     * The method is static synchronized, so threads that call it at the same moment before any
     * instance exists still create only one database object, which later calls return.
     */
    public static synchronized DatabaseHelper getInstance() {

        if (sInstance == null) {
            o0.a builder = n0.a(v.a.a.c.a.o, DatabaseHelper.class, "IPTV.db");
            builder.a();
            sInstance = (DatabaseHelper) builder.b();
        }
        return sInstance;
    }


    public abstract UserDao getUserDao();

    /**
     * The cache is cleared before it is refilled, so repeated calls replace entries instead of
     * keeping stale ones, and each entity class maps to exactly one DAO.
     */
    public void registerDaos() {
        daoCache.clear();
        daoCache.put(TUser.class, getUserDao());
        daoCache.put(TFavorite.class, getFavoriteDao());
        daoCache.put(THistoryMovies.class, getHistoryDao());
    }

    public abstract FavoriteDao getFavoriteDao();

    public abstract HistoryDao getHistoryDao();

}
