/*
 * Keeps app settings and cached server data in one process-wide instance. Strings and numbers are
 * written directly, while objects and lists go through putObject as Gson JSON and come back
 * through getObject or getList with a type token, so generic element types survive. The list and
 * map getters return fresh mutable collections, and each add or remove follows the same steps:
 * read, change in memory, write back. init must run first, because every accessor looks the
 * preferences up from the stored context.
 */
package ps.intro.paliptv4k.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ps.intro.paliptv4k.models.Category;
import ps.intro.paliptv4k.models.ChannelPackage;
import ps.intro.paliptv4k.models.ConfigResponse;
import ps.intro.paliptv4k.models.FavoriteItem;
import ps.intro.paliptv4k.models.Group;
import ps.intro.paliptv4k.models.LiveChannel;
import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.models.SubscriptionResponse;

// Everything is kept in the default SharedPreferences (Settings' Reset clears them), objects as Gson JSON
public class LocalStorageManager {

    private static final String LANGUAGE = "LANGUAGE";
    private static final String ACTIVATION_CODE = "ACTIVATION_CODE";
    private static final String SUBSCRIPTION = "SUBSCRIPTION";
    private static final String CONFIG = "CONFIG";
    private static final String GROUPS = "GROUPS";
    private static final String CATEGORIES = "CATEGORIES";
    private static final String HOME_MOVIES = "HOME_MOVIES";
    private static final String PACKAGES = "PACKAGES";
    private static final String HISTORY_MOVIES = "HISTORY_MOVIES";
    /**
     * These two are prefixes with the item id appended, so movie 42's saved position lives under
     * MOVIE_TIME_42.
     */
    private static final String MOVIE_TIME = "MOVIE_TIME_";
    private static final String EPISODE_TIME = "EPISODE_TIME_";
    private static final String ASPECT_RATIO = "ASPECT_RATIO";
    private static final String PASS_CODE = "PASS_CODE";
    private static final String RENAMED_CHANNELS = "RENAMED_CHANNELS";
    private static final String DELETED_CHANNELS = "DELETED_CHANNELS";
    private static final String LOCKED_CHANNELS = "LOCKED_CHANNELS";
    private static final String CHANNEL_INDEX = "CHANNEL_INDEX";
    private static final String LAST_SELECTED_CHANNEL = "LAST_SELECTED_CHANNEL";
    private static final String LAST_SELECTED_PACKAGE = "LAST_SELECTED_PACKAGE";

    // UnlockDialog.CODE's value before any passcode is saved
    private static final String DEFAULT_PASS_CODE = "123456";

    /**
     * Created eagerly when the class loads, but unusable until init supplies a context.
     */
    private static final LocalStorageManager instance = new LocalStorageManager();

    /**
     * One Gson instance serves every read and write.
     */
    private final Gson gson = new Gson();
    private Context context;

    public static LocalStorageManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the singleton does not hold
        // an activity alive.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    private SharedPreferences getPreferences() {
        // Looked up on each call; if init has not run, context is null and this throws.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private void putString(String key, String value) {
        // apply writes to disk in the background but updates the in-memory copy at once, so a read
        // right after sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    private void putObject(String key, Object value) {
        putString(key, gson.toJson(value));
    }

    private <T> T getObject(String key, Type type) {
        String json = getPreferences().getString(key, null);
        // Gives null when the key is absent; the cast to T is unchecked, so the requested type
        // must match what was saved.
        return json == null ? null : gson.fromJson(json, type);
    }

    private <T> List<T> getList(String key, TypeToken<List<T>> typeToken) {
        List<T> list = getObject(key, typeToken.getType());
        // Never null: a missing key yields a new empty ArrayList that the caller may change.
        return list == null ? new ArrayList<>() : list;
    }

    public String getLanguage() {
        // Gives auto when no language was chosen.
        return getPreferences().getString(LANGUAGE, "auto");
    }

    public void setLanguage(String language) {
        putString(LANGUAGE, language);
    }

    public String getActivationCode() {
        return getPreferences().getString(ACTIVATION_CODE, "");
    }

    public void setActivationCode(String code) {
        putString(ACTIVATION_CODE, code);
    }

    public SubscriptionResponse getSubscription() {
        // Null until a subscription has been saved.
        return getObject(SUBSCRIPTION, SubscriptionResponse.class);
    }

    public void setSubscription(SubscriptionResponse subscription) {
        putObject(SUBSCRIPTION, subscription);
    }

    public void setConfig(ConfigResponse.Config config) {
        // Write-only here: nothing in this class reads CONFIG back.
        putObject(CONFIG, config);
    }

    public List<Group> getGroups() {
        return getList(GROUPS, new TypeToken<List<Group>>() {});
    }

    public void saveGroups(List<Group> groups) {
        putObject(GROUPS, groups);
    }

    public List<Category> getCategories() {
        return getList(CATEGORIES, new TypeToken<List<Category>>() {});
    }

    public void saveCategories(List<Category> categories) {
        putObject(CATEGORIES, categories);
    }

    public List<Group> getHomeMovies() {
        // Same Group type as getGroups but a separate key, so the two cached lists are
        // independent.
        return getList(HOME_MOVIES, new TypeToken<List<Group>>() {});
    }

    public void setHomeMovies(List<Group> homeMovies) {
        putObject(HOME_MOVIES, homeMovies);
    }

    public List<ChannelPackage> getPackages() {
        return getList(PACKAGES, new TypeToken<List<ChannelPackage>>() {});
    }

    public void savePackages(List<ChannelPackage> packages) {
        putObject(PACKAGES, packages);
    }

    // Most recent first, one entry per id
    public List<MasterDetailsModel> getHistoryMovies() {
        return getList(HISTORY_MOVIES, new TypeToken<List<MasterDetailsModel>>() {});
    }

    public void addHistoryMovie(MasterDetailsModel model) {
        List<MasterDetailsModel> history = getHistoryMovies();
        // Example: with history B, A, C, adding A drops the old A and inserts the new one first,
        // giving A, B, C. The list has no size limit, and ids are compared with Objects.equals, so
        // entries whose id is null replace one another.
        history.removeIf(m -> Objects.equals(m.getId(), model.getId()));
        history.add(0, model);
        putObject(HISTORY_MOVIES, history);
    }

    public long getMovieTime(String id) {
        // Gives 0 for an id with no saved time.
        return getPreferences().getLong(MOVIE_TIME + id, 0);
    }

    public void setMovieTime(String id, long time) {
        getPreferences().edit().putLong(MOVIE_TIME + id, time).apply();
    }

    public long getEpisodeTime(String id) {
        // Gives 0 for an id with no saved time, with the same prefix-plus-id key scheme as movies.
        return getPreferences().getLong(EPISODE_TIME + id, 0);
    }

    public void setEpisodeTime(String id, long time) {
        getPreferences().edit().putLong(EPISODE_TIME + id, time).apply();
    }

    // Resize modes: 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom
    public int getAspectRatio() {
        return getPreferences().getInt(ASPECT_RATIO, 0);
    }

    public void setAspectRatio(int aspectRatio) {
        getPreferences().edit().putInt(ASPECT_RATIO, aspectRatio).apply();
    }

    public String getPassCode() {
        // Falls back to the built-in default until a passcode is saved.
        return getPreferences().getString(PASS_CODE, DEFAULT_PASS_CODE);
    }

    public void savePassCode(String passCode) {
        putString(PASS_CODE, passCode);
    }

    // Channels are matched with LiveChannel.equals (stream id and package id)
    private List<LiveChannel> getChannels(String key) {
        return getList(key, new TypeToken<List<LiveChannel>>() {});
    }

    private void saveChannel(String key, LiveChannel channel) {
        List<LiveChannel> channels = getChannels(key);
        // remove drops the first entry equal to channel and add then appends the new object, so a
        // channel saved twice appears once, at the end, carrying the latest data.
        channels.remove(channel);
        channels.add(channel);
        putObject(key, channels);
    }

    private void removeChannel(String key, LiveChannel channel) {
        List<LiveChannel> channels = getChannels(key);
        // The list is written back even when channel was not in it.
        channels.remove(channel);
        putObject(key, channels);
    }

    public List<LiveChannel> getRenamedChannels() {
        return getChannels(RENAMED_CHANNELS);
    }

    public void saveRenamedChannel(LiveChannel channel) {
        saveChannel(RENAMED_CHANNELS, channel);
    }

    public List<LiveChannel> getDeletedChannels() {
        return getChannels(DELETED_CHANNELS);
    }

    public void saveDeletedChannel(LiveChannel channel) {
        saveChannel(DELETED_CHANNELS, channel);
    }

    public void undeleteChannel(LiveChannel channel) {
        // Only the deleted list changes; any renamed or locked entry for the same channel stays.
        removeChannel(DELETED_CHANNELS, channel);
    }

    public List<LiveChannel> getLockedChannels() {
        return getChannels(LOCKED_CHANNELS);
    }

    public void saveLockedChannel(LiveChannel channel) {
        saveChannel(LOCKED_CHANNELS, channel);
    }

    public void unlockChannel(LiveChannel channel) {
        removeChannel(LOCKED_CHANNELS, channel);
    }

    // Custom channel order: stream id -> index in the list
    public Map<String, Integer> getChannelIndex() {
        // The TypeToken keeps the values as Integer; without it Gson would build Double values.
        Map<String, Integer> channelIndex = getObject(CHANNEL_INDEX, new TypeToken<Map<String, Integer>>() {}.getType());
        return channelIndex == null ? new HashMap<>() : channelIndex;
    }

    public void setChannelIndex(String streamId, int index) {
        Map<String, Integer> channelIndex = getChannelIndex();
        // Overwrites only this id's index and shifts no other entry, so two ids can end up holding
        // the same index.
        channelIndex.put(streamId, index);
        putObject(CHANNEL_INDEX, channelIndex);
    }

    public String getLastSelectedChannel() {
        // Null until a channel has been selected.
        return getPreferences().getString(LAST_SELECTED_CHANNEL, null);
    }

    public void setLastSelectedChannel(String streamId) {
        putString(LAST_SELECTED_CHANNEL, streamId);
    }

    public String getLastSelectedPackage() {
        // Null until a package has been selected.
        return getPreferences().getString(LAST_SELECTED_PACKAGE, null);
    }

    public void setLastSelectedPackage(String pkgId) {
        putString(LAST_SELECTED_PACKAGE, pkgId);
    }

    // key: "FAVORITE", "FAVORITE2" or "FAVORITE3"
    public List<FavoriteItem> getFavorites(String key) {
        return getList(key, new TypeToken<List<FavoriteItem>>() {});
    }

    public void addToFavorite(FavoriteItem item, String key) {
        List<FavoriteItem> favorites = getFavorites(key);
        // Appends without looking for an equal item, so adding the same favourite twice keeps two
        // entries.
        favorites.add(item);
        putObject(key, favorites);
    }

    // The stream id is under the metadata key ChannelsActivity writes it with
    public void removeFavorite(int type, String id, String key) {
        List<FavoriteItem> favorites = getFavorites(key);
        // removeIf drops every item of this type whose stored stream id equals id, so duplicates
        // left by addToFavorite go together.
        favorites.removeIf(fav -> fav.getType() == type && Objects.equals(fav.getMetadata().get(""), id));
        putObject(key, favorites);
    }
}
