/*
 * Picks the generated binding class for an inflated layout and translates between layout ids, view
 * tags and BR ids. getDataBinder turns a layout resource id into a local code from 1 to 15 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string to choose the binding
 * implementation. categories_and_videos is the only layout with several tagged variants: iw, ar,
 * he and the default folder. getLayoutId works the other way, from tag to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString maps BR numbers back to their names. The static
 * tables are filled at class initialization, and the shown methods only read them.
 */
package me.blue.paliptvelite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.blue.paliptvelite.databinding.ActivitySeriesDetailsBindingImpl;
import me.blue.paliptvelite.databinding.ActivitySettingsBindingImpl;
import me.blue.paliptvelite.databinding.ActivityVideoStreamBindingImpl;
import me.blue.paliptvelite.databinding.CategoriesAndVideosBindingArImpl;
import me.blue.paliptvelite.databinding.CategoriesAndVideosBindingHeImpl;
import me.blue.paliptvelite.databinding.CategoriesAndVideosBindingImpl;
import me.blue.paliptvelite.databinding.CategoriesAndVideosBindingIwImpl;
import me.blue.paliptvelite.databinding.CategoryRowBindingImpl;
import me.blue.paliptvelite.databinding.ChannelItemBindingImpl;
import me.blue.paliptvelite.databinding.ChannelsActivityBindingImpl;
import me.blue.paliptvelite.databinding.ConfirmDialogBindingImpl;
import me.blue.paliptvelite.databinding.EpisodeItemBindingImpl;
import me.blue.paliptvelite.databinding.MovieItemBindingImpl;
import me.blue.paliptvelite.databinding.PackageItemBindingImpl;
import me.blue.paliptvelite.databinding.RenameChannelDialogBindingImpl;
import me.blue.paliptvelite.databinding.SettingsListItemBindingImpl;
import me.blue.paliptvelite.databinding.SplashBindingImpl;
import me.blue.paliptvelite.databinding.UnlockChannelDialogBindingImpl;

/**
 * Extends the androidx DataBinderMapper, so each override below answers one kind of lookup for
 * this package's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key. In
   * getDataBinder, 0 therefore means the layout is not one of these fifteen.
   */
  private static final int LAYOUT_ACTIVITYSERIESDETAILS = 1;

  private static final int LAYOUT_ACTIVITYSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYVIDEOSTREAM = 3;

  private static final int LAYOUT_CATEGORIESANDVIDEOS = 4;

  private static final int LAYOUT_CATEGORYROW = 5;

  private static final int LAYOUT_CHANNELITEM = 6;

  private static final int LAYOUT_CHANNELSACTIVITY = 7;

  private static final int LAYOUT_CONFIRMDIALOG = 8;

  private static final int LAYOUT_EPISODEITEM = 9;

  private static final int LAYOUT_MOVIEITEM = 10;

  private static final int LAYOUT_PACKAGEITEM = 11;

  private static final int LAYOUT_RENAMECHANNELDIALOG = 12;

  private static final int LAYOUT_SETTINGSLISTITEM = 13;

  private static final int LAYOUT_SPLASH = 14;

  private static final int LAYOUT_UNLOCKCHANNELDIALOG = 15;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the initial capacity of
   * 15 gives one slot per layout put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each resource id has exactly one entry, even when the layout exists in several qualifier
    // folders. getDataBinder tells those folders apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series_details, LAYOUT_ACTIVITYSERIESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_stream, LAYOUT_ACTIVITYVIDEOSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categories_and_videos, LAYOUT_CATEGORIESANDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_row, LAYOUT_CATEGORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_item, LAYOUT_CHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channels_activity, LAYOUT_CHANNELSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_dialog, LAYOUT_CONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_item, LAYOUT_EPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.movie_item, LAYOUT_MOVIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.package_item, LAYOUT_PACKAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rename_channel_dialog, LAYOUT_RENAMECHANNELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_list_item, LAYOUT_SETTINGSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash, LAYOUT_SPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unlock_channel_dialog, LAYOUT_UNLOCKCHANNELDIALOG);
  }

  /**
   * Returns a new binding for a root view inflated from layoutId, or null when layoutId is not in
   * the table. Every case in the switch either returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, an id that was never put returns 0, so the > 0 test fails and the method falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Once the layout is known, its root must carry a tag. A missing tag throws a
      // RuntimeException instead of returning null, so a known layout without a tag is treated as
      // an error rather than as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with an exact string of the form layout/<name>_0. Calling
      // equals on the literal gives false, not an exception, for a tag that is not a String. Any
      // mismatch throws IllegalArgumentException with the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSERIESDETAILS: {
          if ("layout/activity_series_details_0".equals(tag)) {
            return new ActivitySeriesDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_series_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSTREAM: {
          if ("layout/activity_video_stream_0".equals(tag)) {
            return new ActivityVideoStreamBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_stream is invalid. Received: " + tag);
        }
        // Four distinct tags map to four different implementation classes for the same layout.
        // Because no two of the strings are equal, the order of the checks does not change the
        // result. For example, the tag layout-ar/categories_and_videos_0 yields
        // CategoriesAndVideosBindingArImpl.
        case  LAYOUT_CATEGORIESANDVIDEOS: {
          if ("layout-iw/categories_and_videos_0".equals(tag)) {
            return new CategoriesAndVideosBindingIwImpl(bindingComponent, view);
          }
          if ("layout-ar/categories_and_videos_0".equals(tag)) {
            return new CategoriesAndVideosBindingArImpl(bindingComponent, view);
          }
          if ("layout/categories_and_videos_0".equals(tag)) {
            return new CategoriesAndVideosBindingImpl(bindingComponent, view);
          }
          if ("layout-he/categories_and_videos_0".equals(tag)) {
            return new CategoriesAndVideosBindingHeImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for categories_and_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYROW: {
          if ("layout/category_row_0".equals(tag)) {
            return new CategoryRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELITEM: {
          if ("layout/channel_item_0".equals(tag)) {
            return new ChannelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELSACTIVITY: {
          if ("layout/channels_activity_0".equals(tag)) {
            return new ChannelsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for channels_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMDIALOG: {
          if ("layout/confirm_dialog_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EPISODEITEM: {
          if ("layout/episode_item_0".equals(tag)) {
            return new EpisodeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for episode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIEITEM: {
          if ("layout/movie_item_0".equals(tag)) {
            return new MovieItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for movie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKAGEITEM: {
          if ("layout/package_item_0".equals(tag)) {
            return new PackageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for package_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RENAMECHANNELDIALOG: {
          if ("layout/rename_channel_dialog_0".equals(tag)) {
            return new RenameChannelDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rename_channel_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLISTITEM: {
          if ("layout/settings_list_item_0".equals(tag)) {
            return new SettingsListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASH: {
          if ("layout/splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCKCHANNELDIALOG: {
          if ("layout/unlock_channel_dialog_0".equals(tag)) {
            return new UnlockChannelDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unlock_channel_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0. Every value stored in the table is between 1 and
    // 15 and has its own case, so a known layout never gets here.
    return null;
  }

  /**
   * Variant for a layout given as several root views. A null or empty array returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup and the > 0 test behave as in the single-view method: an unknown layoutId skips
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with an untagged first view throws;
      // otherwise the method returns null whether the layout is known or not.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout resource id. A null tag or an unknown tag returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check on tmpVal comes before unboxing, because unboxing a null Integer would throw
    // NullPointerException. For example, layout-he/categories_and_videos_0 returns
    // R.layout.categories_and_videos, the same id that the iw, ar and default tags return.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id that was never put. So 0 gives "_all", 1 gives
   * "channelName", and any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a new instance of the androidx base adapters mapper. Each
   * call builds a fresh list and a fresh instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table in a nested class. Java initializes a nested class on first use,
   * so the table is built the first time convertBrIdToString reads sKeys. The two entries mirror
   * the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "channelName");
    }
  }

  /**
   * Maps 18 tag strings to 15 layout ids. Four of the tags share R.layout.categories_and_videos,
   * so the mapping is many-to-one, and getLayoutId cannot recover which folder a tag came from.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_series_details_0", R.layout.activity_series_details);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_video_stream_0", R.layout.activity_video_stream);
      sKeys.put("layout-iw/categories_and_videos_0", R.layout.categories_and_videos);
      sKeys.put("layout-ar/categories_and_videos_0", R.layout.categories_and_videos);
      sKeys.put("layout/categories_and_videos_0", R.layout.categories_and_videos);
      sKeys.put("layout-he/categories_and_videos_0", R.layout.categories_and_videos);
      sKeys.put("layout/category_row_0", R.layout.category_row);
      sKeys.put("layout/channel_item_0", R.layout.channel_item);
      sKeys.put("layout/channels_activity_0", R.layout.channels_activity);
      sKeys.put("layout/confirm_dialog_0", R.layout.confirm_dialog);
      sKeys.put("layout/episode_item_0", R.layout.episode_item);
      sKeys.put("layout/movie_item_0", R.layout.movie_item);
      sKeys.put("layout/package_item_0", R.layout.package_item);
      sKeys.put("layout/rename_channel_dialog_0", R.layout.rename_channel_dialog);
      sKeys.put("layout/settings_list_item_0", R.layout.settings_list_item);
      sKeys.put("layout/splash_0", R.layout.splash);
      sKeys.put("layout/unlock_channel_dialog_0", R.layout.unlock_channel_dialog);
    }
  }
}
