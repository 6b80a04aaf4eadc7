/*
 * Gives typed access to five views of the activity_series_details layout: a title and brief text,
 * a seasons ListView, an episodes RecyclerView and a side menu container. Callers get an instance
 * from the static inflate or bind methods, and ViewDataBinding then creates the concrete subclass
 * for that layout id and hands it the located views. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. So every path ends in inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_series_details. The fields are final and set once, so they keep pointing at
 * the same views for the binding's lifetime.
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.blue.paliptvelite.R;

public abstract class ActivitySeriesDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView brief;

  @NonNull
  public final RecyclerView episodes;

  @NonNull
  public final ListView seasons;

  @NonNull
  public final LinearLayout sideMenuContainer;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this, after they have found the views in the inflated tree. Parameters
   * follow alphabetical field order rather than layout order, which is why the implementation
   * passes bindings[3] first, for brief.
   */
  protected ActivitySeriesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brief, RecyclerView episodes, ListView seasons, LinearLayout sideMenuContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brief = brief;
    this.episodes = episodes;
    this.seasons = seasons;
    this.sideMenuContainer = sideMenuContainer;
    this.title = title;
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged. With a non-null root and false, the parent only
    // supplies layout parameters, and the caller must add the returned binding's root view itself.
    return ViewDataBinding.<ActivitySeriesDetailsBinding>inflateInternal(inflater, R.layout.activity_series_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivitySeriesDetailsBinding>inflateInternal(inflater, R.layout.activity_series_details, null, false, component);
  }

  public static ActivitySeriesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeriesDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here, not the view, decides which binding class is created, so the cast
    // relies on the view having been inflated from activity_series_details.
    return (ActivitySeriesDetailsBinding)bind(component, view, R.layout.activity_series_details);
  }
}
