/*
 * Declares the user storage operations: single and varargs insert, delete and update of TUser
 * records, a read of all users, and a delete of every user.
 */
package ps.intro.paliptv4k.model.daoModel;

import java.util.List;

import ps.intro.paliptv4k.model.TUser;

public abstract class UserDao {

    public abstract void insert(TUser mUser);

    public abstract void insert(TUser...mUser);

    public abstract void delete(TUser mUser);

    public abstract void delete(TUser... mUser);

    public abstract void update(TUser mUser);

    public abstract void update(TUser...mUser);

    public abstract List<TUser> getAllUser();

    public abstract void DeleteAllUser();


}
