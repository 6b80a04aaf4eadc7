/*
 * Typed data-binding access to the views of the categories_and_videos layout: each public final
 * field holds one view from that layout, so callers reach it without findViewById. The class is
 * abstract, so instances come only from the static factories. The inflate overloads build a new
 * view tree from the layout, and the bind overloads wrap a view tree that already exists. Each
 * factory without a component argument looks up the default binding component and passes it to the
 * matching deprecated overload or library call, so the work is done in ViewDataBinding either way.
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.blue.paliptvelite.R;

import ps.intro.paliptv4k.custom.NoRepeatRecyclerView;

/**
 * Every view field is final and set once in the constructor, so a binding keeps pointing at the
 * same view tree for its whole life.
 */
public abstract class CategoriesAndVideosBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final AppCompatImageView banner;

  public final TextView brief;

  public final AppCompatTextView date;

  public final TextView description;

  public final TextView exit;

  public final ImageView exit1;

  public final LinearLayout exitAppContainer;

  public final TextView exitLabel;

  public final LinearLayout fullMenuContainer;

  public final ImageView kids;

  public final TextView kids2;

  public final LinearLayout kidsContainer;

  public final TextView kidsLabel;

  public final ImageView live;

  public final TextView live2;

  public final LinearLayout liveContainer;

  public final TextView liveLabel;

  public final ProgressBar loader;

  public final ConstraintLayout menuContainer;

  public final View menuShade;

  public final TextView movieName;

  public final ImageView movies;

  public final TextView movies2;

  public final LinearLayout moviesContainer;

  public final TextView moviesLabel;

  /**
   * This is the one field typed with the project's own NoRepeatRecyclerView rather than a platform
   * or AndroidX widget.
   */
  public final NoRepeatRecyclerView moviesRecycler;

  public final TextView search2;

  public final AppCompatEditText searchBox;

  public final LinearLayout searchContainer;

  public final TextView searchLabel;

  public final LinearLayout serieeContainer;

  public final ImageView series;

  public final TextView series2;

  public final TextView seriesLabel;

  public final ImageView settings1;

  public final TextView settings2;

  public final LinearLayout settingsContainer;

  public final TextView settingsLabel;

  public final ImageView srch;

  public final TextView subscriptionUntil;

  public final AppCompatTextView time;

  /**
   * The three leading arguments go straight to ViewDataBinding, and the rest are stored one-to-one
   * in the field of the same name, so argument order must match the field list exactly.
   */
  protected CategoriesAndVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, AppCompatImageView banner, TextView brief, AppCompatTextView date,
      TextView description, TextView exit, ImageView exit1, LinearLayout exitAppContainer,
      TextView exitLabel, LinearLayout fullMenuContainer, ImageView kids, TextView kids2,
      LinearLayout kidsContainer, TextView kidsLabel, ImageView live, TextView live2,
      LinearLayout liveContainer, TextView liveLabel, ProgressBar loader,
      ConstraintLayout menuContainer, View menuShade, TextView movieName, ImageView movies,
      TextView movies2, LinearLayout moviesContainer, TextView moviesLabel,
      NoRepeatRecyclerView moviesRecycler, TextView search2, AppCompatEditText searchBox,
      LinearLayout searchContainer, TextView searchLabel, LinearLayout serieeContainer,
      ImageView series, TextView series2, TextView seriesLabel, ImageView settings1,
      TextView settings2, LinearLayout settingsContainer, TextView settingsLabel, ImageView srch,
      TextView subscriptionUntil, AppCompatTextView time) {
    // The superclass must be set up with the component, root view and local field count before any
    // field is assigned, because ViewDataBinding keeps these for later binding work.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.banner = banner;
    this.brief = brief;
    this.date = date;
    this.description = description;
    this.exit = exit;
    this.exit1 = exit1;
    this.exitAppContainer = exitAppContainer;
    this.exitLabel = exitLabel;
    this.fullMenuContainer = fullMenuContainer;
    this.kids = kids;
    this.kids2 = kids2;
    this.kidsContainer = kidsContainer;
    this.kidsLabel = kidsLabel;
    this.live = live;
    this.live2 = live2;
    this.liveContainer = liveContainer;
    this.liveLabel = liveLabel;
    this.loader = loader;
    this.menuContainer = menuContainer;
    this.menuShade = menuShade;
    this.movieName = movieName;
    this.movies = movies;
    this.movies2 = movies2;
    this.moviesContainer = moviesContainer;
    this.moviesLabel = moviesLabel;
    this.moviesRecycler = moviesRecycler;
    this.search2 = search2;
    this.searchBox = searchBox;
    this.searchContainer = searchContainer;
    this.searchLabel = searchLabel;
    this.serieeContainer = serieeContainer;
    this.series = series;
    this.series2 = series2;
    this.seriesLabel = seriesLabel;
    this.settings1 = settings1;
    this.settings2 = settings2;
    this.settingsContainer = settingsContainer;
    this.settingsLabel = settingsLabel;
    this.srch = srch;
    this.subscriptionUntil = subscriptionUntil;
    this.time = time;
  }

  @NonNull
  public static CategoriesAndVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With the default component, which may be null if none was ever set through DataBindingUtil,
    // the call is forwarded to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesAndVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root; when attachToRoot is true the new tree is also added to
    // root, and when false root only supplies layout parameters.
    return ViewDataBinding.<CategoriesAndVideosBinding>inflateInternal(inflater, R.layout.categories_and_videos, root, attachToRoot, component);
  }

  @NonNull
  public static CategoriesAndVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up and passed on, so this path ends in the two-argument
    // overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoriesAndVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new tree is not attached anywhere and gets no
    // parent layout parameters; the caller must add its root view to a hierarchy.
    return ViewDataBinding.<CategoriesAndVideosBinding>inflateInternal(inflater, R.layout.categories_and_videos, null, false, component);
  }

  /**
   * This wraps a view that was already inflated, rather than inflating a new one, using the
   * default component.
   */
  public static CategoriesAndVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoriesAndVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, and the cast assumes the view was
    // built from categories_and_videos, the layout id passed here.
    return (CategoriesAndVideosBinding)bind(component, view, R.layout.categories_and_videos);
  }
}
