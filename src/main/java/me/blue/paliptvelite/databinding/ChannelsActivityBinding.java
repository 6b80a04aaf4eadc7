/*
 * Typed binding for the channels_activity layout. It exposes every id-bearing view as a final
 * field, including the category and channel lists, four PlayerView surfaces, program detail text
 * and context-menu entries. A concrete subclass locates the views and hands them to the protected
 * constructor, whose long parameter list it must match position by position. Static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal with the channels_activity
 * id, and bind overloads wrap an existing view. The shorter forms use
 * DataBindingUtil.getDefaultComponent().
 */
package me.blue.paliptvelite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class ChannelsActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView aspectRatio;
    @NonNull
    public final TextView bitRate;
    /**
     * Both this field and channels are ListView instances, so code reaching them through the
     * binding can use adapters directly.
     */
    @NonNull
    public final ListView categories;
    @NonNull
    public final View centerView;
    @NonNull
    public final LinearLayout channelInfo;
    @NonNull
    public final TextView channelNoPrev;
    @NonNull
    public final ListView channels;
    @NonNull
    public final LinearLayout channelsContainer;
    @NonNull
    public final LinearLayout contextMenu;
    @NonNull
    public final ConstraintLayout currentProgram;
    @NonNull
    public final TextView currentProgramTitle;
    @NonNull
    public final TextView delete;
    @NonNull
    public final ImageView epgIcon;
    @NonNull
    public final ScrollView epgList;
    @NonNull
    public final TextView epgName;
    @NonNull
    public final ImageView icon;
    /**
     * Field and parameter names keep the layout id spelling exactly, so renaming the field alone
     * would not match the layout id.
     */
    @NonNull
    public final LinearLayout loaderContiner;
    @NonNull
    public final TextView lock;
    @NonNull
    public final TextView move;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout nextPrograms;
    @NonNull
    public final TextView number;
    /**
     * Four PlayerView fields are exposed (playerView through playerView4). Each is a separate view
     * from the layout, and the binding ties none of them together.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final PlayerView playerView2;
    @NonNull
    public final PlayerView playerView3;
    @NonNull
    public final PlayerView playerView4;
    @NonNull
    public final TextView programDescription;
    @NonNull
    public final TextView programDetails;
    @NonNull
    public final TextView rename;
    @NonNull
    public final View sep1;
    @NonNull
    public final TextView showFavorites;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView toggleFavorite1;
    @NonNull
    public final TextView toggleFavorite2;
    @NonNull
    public final TextView toggleFavorite3;
    @NonNull
    public final TextView toggleMultiScreen;

    /**
     * Takes 36 views after the three base arguments. Many of these are TextView, so passing two of
     * them in swapped positions compiles without error but binds the wrong views.
     */
    protected ChannelsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView aspectRatio
        , TextView bitRate
        , ListView categories
        , View centerView
        , LinearLayout channelInfo
        , TextView channelNoPrev
        , ListView channels
        , LinearLayout channelsContainer
        , LinearLayout contextMenu
        , ConstraintLayout currentProgram
        , TextView currentProgramTitle
        , TextView delete
        , ImageView epgIcon
        , ScrollView epgList
        , TextView epgName
        , ImageView icon
        , LinearLayout loaderContiner
        , TextView lock
        , TextView move
        , TextView name
        , LinearLayout nextPrograms
        , TextView number
        , PlayerView playerView
        , PlayerView playerView2
        , PlayerView playerView3
        , PlayerView playerView4
        , TextView programDescription
        , TextView programDetails
        , TextView rename
        , View sep1
        , TextView showFavorites
        , TextView size
        , TextView toggleFavorite1
        , TextView toggleFavorite2
        , TextView toggleFavorite3
        , TextView toggleMultiScreen) {
        // The base constructor runs before any field is assigned, as Java requires for a super
        // call.
        super(_bindingComponent, _root, _localFieldCount);
        this.aspectRatio = aspectRatio;
        this.bitRate = bitRate;
        this.categories = categories;
        this.centerView = centerView;
        this.channelInfo = channelInfo;
        this.channelNoPrev = channelNoPrev;
        this.channels = channels;
        this.channelsContainer = channelsContainer;
        this.contextMenu = contextMenu;
        this.currentProgram = currentProgram;
        this.currentProgramTitle = currentProgramTitle;
        this.delete = delete;
        this.epgIcon = epgIcon;
        this.epgList = epgList;
        this.epgName = epgName;
        this.icon = icon;
        this.loaderContiner = loaderContiner;
        this.lock = lock;
        this.move = move;
        this.name = name;
        this.nextPrograms = nextPrograms;
        this.number = number;
        this.playerView = playerView;
        this.playerView2 = playerView2;
        this.playerView3 = playerView3;
        this.playerView4 = playerView4;
        this.programDescription = programDescription;
        this.programDetails = programDetails;
        this.rename = rename;
        this.sep1 = sep1;
        this.showFavorites = showFavorites;
        this.size = size;
        this.toggleFavorite1 = toggleFavorite1;
        this.toggleFavorite2 = toggleFavorite2;
        this.toggleFavorite3 = toggleFavorite3;
        this.toggleMultiScreen = toggleMultiScreen;
    }

    @NonNull
    public static ChannelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and continues to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChannelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. When false, root only
        // informs layout parameters.
        return ViewDataBinding.<ChannelsActivityBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.channels_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ChannelsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, as an activity does before
        // calling setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChannelsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is detached, so the caller must place it, for example by passing it to
        // setContentView.
        return ViewDataBinding.<ChannelsActivityBinding>inflateInternal(inflater, me.blue.paliptvelite.R.layout.channels_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from channels_activity using the default component.
     */
    public static ChannelsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChannelsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from channels_activity. The base bind looks up the
        // binding class by this layout id.
        return (ChannelsActivityBinding)bind(component, view, me.blue.paliptvelite.R.layout.channels_activity);
    }
}
