/*
 * Holds typed references to the sixteen views of the activity_video_stream layout. These include a
 * media3 PlayerView, a loading spinner, a title, a seek bar with current and total time labels,
 * previous, play/pause and next buttons, and aspect-ratio, size and bit-rate indicators. Callers
 * obtain it through the static inflate or bind methods. Each non-deprecated overload adds
 * DataBindingUtil's default component and forwards to a deprecated one, which asks ViewDataBinding
 * for the binding of R.layout.activity_video_stream. That request creates the concrete subclass,
 * which supplies every view to the constructor once.
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import me.blue.paliptvelite.R;

public abstract class ActivityVideoStreamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aspectRatio;

  @NonNull
  public final TextView bitRate;

  /**
   * btnNext, btnPlayPause and btnPrev share the AppCompatImageButton type, and in the constructor
   * they are passed as slots 12, 11 and 10. Keeping that order is what prevents the buttons from
   * being swapped.
   */
  @NonNull
  public final AppCompatImageButton btnNext;

  @NonNull
  public final AppCompatImageButton btnPlayPause;

  @NonNull
  public final AppCompatImageButton btnPrev;

  /**
   * controls and playerControls are different LinearLayouts, slots 9 and 3. Hiding one does not
   * hide the other unless one contains the other in the layout.
   */
  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView movieTitle;

  @NonNull
  public final LinearLayout playerControls;

  /**
   * The binding only stores this view reference. Attaching a player to playerView is left to the
   * code that uses the binding.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * This field, named root, is the layout's top ConstraintLayout from slot 0. It is unrelated to
   * the root parameter of the inflate methods, which is the optional parent ViewGroup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekbarContainer;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView totalTime;

  /**
   * Parameters follow alphabetical field order rather than layout order, so a subclass must pass
   * every slot in this sequence. For example, aspectRatio is first even though its slot is 13.
   */
  protected ActivityVideoStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aspectRatio, TextView bitRate, AppCompatImageButton btnNext,
      AppCompatImageButton btnPlayPause, AppCompatImageButton btnPrev, LinearLayout controls,
      TextView currentTime, ProgressBar loader, TextView movieTitle, LinearLayout playerControls,
      PlayerView playerView, ConstraintLayout root, SeekBar seekBar, LinearLayout seekbarContainer,
      TextView size, TextView totalTime) {
    // The local field count sets how many observable objects the base class tracks. It is 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatio = aspectRatio;
    this.bitRate = bitRate;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.controls = controls;
    this.currentTime = currentTime;
    this.loader = loader;
    this.movieTitle = movieTitle;
    this.playerControls = playerControls;
    this.playerView = playerView;
    this.root = root;
    this.seekBar = seekBar;
    this.seekbarContainer = seekbarContainer;
    this.size = size;
    this.totalTime = totalTime;
  }

  @NonNull
  public static ActivityVideoStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and then passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null parent, the tree is added to that parent. Either way,
    // the returned binding's root field is the layout's own top view.
    return ViewDataBinding.<ActivityVideoStreamBinding>inflateInternal(inflater, R.layout.activity_video_stream, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns a tree that the caller must add
    // to a parent, for example with setContentView.
    return ViewDataBinding.<ActivityVideoStreamBinding>inflateInternal(inflater, R.layout.activity_video_stream, null, false, component);
  }

  public static ActivityVideoStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here selects the binding class, so the cast relies on the view having
    // been inflated from activity_video_stream.
    return (ActivityVideoStreamBinding)bind(component, view, R.layout.activity_video_stream);
  }
}
