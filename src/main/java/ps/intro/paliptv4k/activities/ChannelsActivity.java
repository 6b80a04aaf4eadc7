/*
 * Runs a TV-style live channel browser with a category list on one side, a channel list beside it,
 * and up to four ExoPlayer previews that can split the screen. init wires everything in a fixed
 * order at creation. getChannelsForPackage loads the current package's channels, either from the
 * server or rebuilt from a stored favorites list, into channelList, and initAdapter then builds
 * the displayed searchChannels from it. Playback always goes through previewChannel, which
 * resolves redirects off the main thread before play. dispatchKeyEvent drives navigation,
 * full-screen zapping, numeric channel entry and move mode, all sharing the selection, focus and
 * multi-screen fields below.
 */
package ps.intro.paliptv4k.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.ChannelsActivityBinding;
import me.blue.paliptvelite.databinding.PackageItemBinding;

import ps.intro.paliptv4k.adapters.ChannelsListAdapter;
import ps.intro.paliptv4k.dialog.RenameChannelDialog;
import ps.intro.paliptv4k.dialog.UnlockDialog;
import ps.intro.paliptv4k.listeners.HttpCallback;
import ps.intro.paliptv4k.models.ChannelPackage;
import ps.intro.paliptv4k.models.EPGResponse;
import ps.intro.paliptv4k.models.FavoriteItem;
import ps.intro.paliptv4k.models.LiveChannel;
import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.utils.HttpHelper;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.RetroCallback;
import ps.intro.paliptv4k.utils.RetrofitHelper;
import ps.intro.paliptv4k.utils.Utils;

/**
 * Activity holding all browsing state; every view is reached through binding, and the list fields
 * are reassigned whenever a package loads.
 */
public class ChannelsActivity extends AppCompatActivity {

    /**
     * player is the main player: it alone reports resolution and bitrate, and it alone is used for
     * zapping and number entry; player2 to player4 are used only in multi-screen.
     */
    private ExoPlayer player;
    private ExoPlayer player2;
    private ExoPlayer player3;
    private ExoPlayer player4;

    /**
     * Assigned in onCreate before init, and every init step reads views from it.
     */
    ChannelsActivityBinding binding;
    /**
     * Id of the package being shown: either a server package id or one of the pseudo ids "fav1",
     * "fav2", "fav3", on which getChannelsForPackage branches.
     */
    String pkgId;

    /**
     * Channels of the current package in loaded order, with stored deletions, names and locks
     * applied; numeric entry and up/down zapping index into this list, not into the displayed one.
     */
    List<LiveChannel> channelList = new ArrayList<>();

    /**
     * List backing the channel ListView: channelList with the stored custom order applied, or only
     * the favorite channels while filterFavorites is on; positions passed by list callbacks index
     * into it.
     */
    List<LiveChannel> searchChannels = new ArrayList<>();

    /**
     * Channel playing in the main player; zapping, the info banner and the list highlight follow
     * it.
     */
    LiveChannel selectedChannel = null;
    /**
     * Channel under the list cursor; every context menu action acts on it, not on selectedChannel.
     */
    LiveChannel focusedChannel = null;
    /**
     * True while the list container is hidden and the video is full screen; it changes what Back,
     * Up, Down and the menu keys do.
     */
    boolean isShowingChannel = false;

    /**
     * Position of selectedChannel in channelList, or -1 before one is known or when it is no
     * longer in the list.
     */
    private int selectedIndex = -1;

    /**
     * Favorites of type 1 from the three stored lists; initAdapter matches them against channels
     * to set the three favorite flags.
     */
    List<FavoriteItem> favoriteItems1 = new ArrayList<>(); 
    List<FavoriteItem> favoriteItems2 = new ArrayList<>();
    List<FavoriteItem> favoriteItems3 = new ArrayList<>();

    /**
     * Whether the channel list currently shows only favorite channels; the showFavorites button
     * flips it.
     */
    boolean filterFavorites = false;

    /**
     * Category highlighted by focus or selection; cleared when focus moves right into the channel
     * list.
     */
    ChannelPackage selectedPackage = null;

    /**
     * timer hides the channel info banner 3 seconds after the last zap; channelNumberTimer commits
     * typed digits 2 seconds after the last one; channelNo holds the digits typed so far.
     */
    CountDownTimer timer = null;
    CountDownTimer channelNumberTimer = null;
    String channelNo = "";
    /**
     * Channels shown in multi-screen, in player order: the first plays in player, the second in
     * player2 and so on; the size (1 to 4) picks the layout in initMultiScreen.
     */
    List<LiveChannel> activeChannels = new ArrayList<>();
    /**
     * In move mode Up/Down swap the moved channel with its neighbour in searchChannels; moveIndex
     * is its current position there.
     */
    boolean moveChannel = false;
    int moveIndex = 0;
    /**
     * Package last clicked in the category list.
     */
    ChannelPackage pkg;
    Map<ExoPlayer, String> previewUrls = new HashMap<>(); // the latest url asked for each player

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding must exist before init, since every init step reads views through it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.channels_activity);
        init();
    }

    /**
     * Applies the stored deletions, renames, locks and favorites to channelList, builds
     * searchChannels from it with the custom order, and installs the adapter plus the focus and
     * click listeners; getChannelsForPackage calls it after each load.
     */
    private void initAdapter() {
        List<LiveChannel> renamedChannels = LocalStorageManager.getInstance().getRenamedChannels();
        List<LiveChannel> deletedChannels = LocalStorageManager.getInstance().getDeletedChannels();
        List<LiveChannel> lockedChannels = LocalStorageManager.getInstance().getLockedChannels();

        // Deleted channels are dropped first so they never reach searchChannels; matching uses
        // LiveChannel's equals.
        channelList.removeIf(deletedChannels::contains);
        channelList.forEach(chl -> {
            if (renamedChannels.contains(chl)) {
                // The name comes from the first stored renamed entry equal to chl; get() cannot
                // fail here because contains just found such an entry.
                String newName = renamedChannels.stream().filter(c -> c.equals(chl)).findFirst().get().getStreamName();
                chl.setStreamName(newName);
            }
            if (lockedChannels.contains(chl)) {
                chl.setLocked(true);
            }
        });

        //check if favorite (fav1,fav2,fav3)
        channelList.forEach(chl -> {
            // A channel counts as favorite when a favorite's stored id, under the same metadata
            // key the toggleFavorite methods write, equals its stream id; flags are only ever set
            // to true here, never cleared.
            boolean isFav1 = favoriteItems1.stream().anyMatch(fav -> Objects.equals(fav.getMetadata().get(""), chl.getStreamId()));
            if (isFav1) {
                chl.setFavorite1(true);
            }
            boolean isFav2 = favoriteItems2.stream().anyMatch(fav -> Objects.equals(fav.getMetadata().get(""), chl.getStreamId()));
            if (isFav2) {
                chl.setFavorite2(true);
            }
            boolean isFav3 = favoriteItems3.stream().anyMatch(fav -> Objects.equals(fav.getMetadata().get(""), chl.getStreamId()));
            if (isFav3) {
                chl.setFavorite3(true);
            }

        });

        // Appends rather than replaces, so searchChannels must be emptied before reloading; the
        // category click does that.
        searchChannels.addAll(channelList);

        //Apply custom channel order
        Map<String, Integer> channelIndex = LocalStorageManager.getInstance().getChannelIndex();
        // Each channel with a stored index is taken out and reinserted at that index, clamped to
        // the list size. Example: [A,B,C,D,E] with C stored at 0 becomes [A,B,D,E], then C goes to
        // min(0,4)=0 giving [C,A,B,D,E]; a stored 9 puts a channel at the end. Channels are
        // handled in list order, so a later insert can shift one placed earlier.
        List<LiveChannel> indexedChannels = searchChannels.stream().filter(c -> channelIndex.containsKey(c.getStreamId())).collect(Collectors.toList());
        indexedChannels.forEach(c -> {
            searchChannels.remove(c);
            Integer index = channelIndex.get(c.getStreamId());
            if (index != null) {
                searchChannels.add(Math.min(index, searchChannels.size()), c);
            }
        });

        ChannelsListAdapter adapter = new ChannelsListAdapter(searchChannels);
        // The playing channel also becomes the focused one, so the context menu targets it before
        // the cursor moves.
        if (selectedChannel != null) {
            focusedChannel = selectedChannel;
            adapter.setSelectedChannel(selectedChannel);
        }
        binding.channels.setAdapter(adapter);

        // Selection here is the D-pad cursor; it updates focusedChannel and the adapter highlight
        // but never starts playback.
        binding.channels.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Optional
                    .ofNullable(view)
                    .ifPresent(v -> {
                        v.requestFocus();
                    });

                // The bound check keeps a stale position from reading past the end after the list
                // shrinks.
                if (position < searchChannels.size()) {
                    focusedChannel = searchChannels.get(position);
                    ChannelsListAdapter adapter = (ChannelsListAdapter) binding.channels.getAdapter();
                    adapter.setFocusedChannel(focusedChannel);

                    // In move mode the list is redrawn so the moved row's marking follows the
                    // cursor.
                    if (moveChannel) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // First click on another channel plays it; clicking the channel already selected goes full
        // screen and shows its info banner instead.
        binding.channels.setOnItemClickListener((parent, view, position, id) -> {
            LiveChannel liveChannel = searchChannels.get(position);
            // Stored as last selected before the lock check, so a locked channel is remembered
            // even if the dialog is dismissed.
            LocalStorageManager.getInstance().setLastSelectedChannel(liveChannel.getStreamId());
            // Reference comparison: only the very same object counts as the current selection.
            if (selectedChannel != liveChannel) {
                selectedChannel = liveChannel;
                // Index is taken in channelList so full-screen zapping continues from this
                // channel's real position.
                selectedIndex = channelList.indexOf(selectedChannel);
                adapter.setSelectedChannel(selectedChannel);

                // A locked channel plays only through the lambda given to UnlockDialog, and only
                // in the main player, without resetting the multi-screen set.
                if (liveChannel.isLocked()) {
                    UnlockDialog unlockDialog = new UnlockDialog(this, () -> {
                        previewChannel(selectedChannel.getStreamUrl(), player);//call this function after unlock
                        Utils.hideKeyboard(getCurrentFocus());
                    });
                    unlockDialog.show();
                } else {
                    // An unlocked click resets multi-screen to this one channel; initMultiScreen
                    // with size 1 gives the main player the whole area and hides the others.
                    activeChannels.clear();
                    activeChannels.add(selectedChannel);
                    initMultiScreen();
                }
            } else {
                showChannel();
                showChannelInfo();
            }
        });
    }

    /**
     * Fills the category list with the stored packages, plus a pseudo package for each non-empty
     * favorites list, and wires its click, focus and selection listeners.
     */
    private void initPackages() {
        List<ChannelPackage> packages = LocalStorageManager.getInstance().getPackages();
        // Defaults to the first real package, taken before the favorites entries are inserted at
        // the front, so the default is never a favorites package.
        if (pkgId == null) {
            if (!packages.isEmpty()) {
                pkgId = packages.get(0).getId();
            }
        }
        // These lists only decide whether each favorites pseudo package appears.
        List<FavoriteItem> favoriteItems1 = LocalStorageManager.getInstance().getFavorites("FAVORITE");
        List<FavoriteItem> favoriteItems2 = LocalStorageManager.getInstance().getFavorites("FAVORITE2");
        List<FavoriteItem> favoriteItems3 = LocalStorageManager.getInstance().getFavorites("FAVORITE3");
        //add favorite packages (fav1,fav2,fav3)
        if (!favoriteItems1.isEmpty()) {
            ChannelPackage pkg = new ChannelPackage();
            pkg.setIcon(""); //Use fav icon
            pkg.setName(getString(R.string.AddToFav1));
            pkg.setId("fav1");
            packages.add(0, pkg);
        }
        if (!favoriteItems2.isEmpty()) {
            ChannelPackage pkg = new ChannelPackage();
            pkg.setIcon(""); //Use fav icon
            pkg.setName(getString(R.string.AddToFav2));
            pkg.setId("fav2");
            packages.add(0, pkg);
        }
        if (!favoriteItems3.isEmpty()) {
            ChannelPackage pkg = new ChannelPackage();
            pkg.setIcon(""); //Use fav icon
            pkg.setName(getString(R.string.AddToFav3));
            pkg.setId("fav3");
            packages.add(0, pkg);
        }
        // Rows are inflated anew on every getView call; convertView is not reused.
        binding.categories.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return packages.size();
            }

            @Override
            public Object getItem(int position) {
                return packages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PackageItemBinding binding = PackageItemBinding.inflate(getLayoutInflater());
                // Favorites rows use the fav1 drawable tinted by list: one fixed colour for
                // "fav1", one for "fav2", and a third for anything else containing "fav".
                if (packages.get(position).getId().contains("fav")) {
                    binding.icon.setImageResource(R.drawable.fav1);
                    if (packages.get(position).getId().equals("fav1")) {
                        binding.icon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFC107")));
                    } else if (packages.get(position).getId().equals("fav2")) {
                        binding.icon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
                    } else {
                        binding.icon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#F44336")));
                    }
                } else {
                    // Real packages load their icon URL through Glide.
                    Glide.with(getBaseContext()).load(packages.get(position).getIcon()).into(binding.icon);
                }
                binding.name.setText(packages.get(position).getName());
                // Highlights the row of the current package; pkgId is dereferenced, so it must be
                // set whenever rows are drawn.
                if (pkgId.equals(packages.get(position).getId())) {
                    binding.getRoot().setBackgroundResource(R.drawable.image_focused);
                }
                return binding.getRoot();
            }
        });
        // Switching package persists the choice, empties searchChannels so initAdapter starts
        // clean, redraws the rows to move the highlight, and starts the load.
        binding.categories.setOnItemClickListener((parent, view, position, id) -> {
            pkg = packages.get(position);
            pkgId = pkg.getId();
            LocalStorageManager.getInstance().setLastSelectedPackage(pkgId);
            searchChannels.clear();
            ((BaseAdapter) binding.categories.getAdapter()).notifyDataSetChanged();
            getChannelsForPackage();
        });
        // When the category list gains focus, selectedPackage follows the checked row if that
        // position is in range.
        binding.categories.setOnFocusChangeListener((v, hasFocus) -> {
           if (hasFocus) {
               int checkedItemPosition = binding.categories.getCheckedItemPosition();
               if (checkedItemPosition < packages.size() && checkedItemPosition >= 0) {
                   selectedPackage = packages.get(checkedItemPosition);
               }
           }
        });
        // Single choice mode is what makes getCheckedItemPosition report the last clicked row.
        binding.categories.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.categories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPackage = packages.get(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The category list holds the initial focus.
        binding.categories.requestFocus();
    }


    /**
     * Creates the four players sharing one HTTP data source factory and attaches each to its
     * PlayerView; this runs first in init because loading a package may start playback
     * immediately.
     */
    private void initPlayers() {
        HttpDataSource.Factory httpDataSourceFactory = createHttpDataSourceFactory();
        player = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(httpDataSourceFactory)).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                int width = videoSize.width;
                int height = videoSize.height;
                // Shows the main stream's resolution, for example "1920x1080".
                binding.size.setText(width + "x" + height);
            }
        });
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                // bitrateEstimate is in bits per second; integer division gives kbps, so 4,500,000
                // shows "4500 kbps" and any fraction is truncated.
                binding.bitRate.setText((bitrateEstimate / 1000) + " kbps");
            }
        });
        player2 = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(httpDataSourceFactory)).build();
        player3 = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(httpDataSourceFactory)).build();
        player4 = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(httpDataSourceFactory)).build();

        // These are the same views that binding.playerView to binding.playerView4 refer to.
        PlayerView playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setBackgroundColor(getColor(R.color.black));

        PlayerView playerView2 = findViewById(R.id.player_view2);
        playerView2.setPlayer(player2);
        playerView2.setBackgroundColor(getColor(R.color.black));

        PlayerView playerView3 = findViewById(R.id.player_view3);
        playerView3.setPlayer(player3);
        playerView3.setBackgroundColor(getColor(R.color.black));

        PlayerView playerView4 = findViewById(R.id.player_view4);
        playerView4.setPlayer(player4);
        playerView4.setBackgroundColor(getColor(R.color.black));
    }

    /**
     * Picks the package to open, in order: a channel passed in the "CHANNEL_ID" extra, the last
     * selected package, or the default pkgId from initPackages; with none of them nothing loads.
     */
    private void initActiveChannel() {
        String lastSelectedPackage = LocalStorageManager.getInstance().getLastSelectedPackage();

        MasterDetailsModel channelDetails = (MasterDetailsModel) getIntent().getSerializableExtra("CHANNEL_ID");
        if (channelDetails != null) {
            // The extra's metadata supplies the package id and stream fields; the LiveChannel
            // built from it becomes selectedChannel, which getChannelsForPackage then looks up in
            // the loaded list with indexOf.
            pkgId = (String) channelDetails.getMetaData().get("packageId");
            LiveChannel liveChannel = new LiveChannel();
            liveChannel.setStreamUrl((String) channelDetails.getMetaData().get("streamUrl"));
            liveChannel.setStreamPkgId(pkgId);
            liveChannel.setStreamIcon(channelDetails.getIcon());
            liveChannel.setStreamId(channelDetails.getId());
            liveChannel.setStreamOrder((Integer) channelDetails.getMetaData().get("streamOrder"));
            selectedChannel = liveChannel;
            getChannelsForPackage();
        } else if (lastSelectedPackage != null && !lastSelectedPackage.isEmpty()) {
            pkgId = lastSelectedPackage;
            getChannelsForPackage();
        } else if (pkgId != null) {
            getChannelsForPackage();
        }
    }

    /**
     * Only favorites of type 1 are kept; the toggleFavorite methods store new items with that
     * type.
     */
    private void initFavoriteItems() {
        favoriteItems1 = LocalStorageManager.getInstance().getFavorites("FAVORITE").stream().filter(fav -> fav.getType() == 1).collect(Collectors.toList());
        favoriteItems2 = LocalStorageManager.getInstance().getFavorites("FAVORITE2").stream().filter(fav -> fav.getType() == 1).collect(Collectors.toList());
        favoriteItems3 = LocalStorageManager.getInstance().getFavorites("FAVORITE3").stream().filter(fav -> fav.getType() == 1).collect(Collectors.toList());
    }

    /**
     * Lays out the players around the centerView anchor according to how many channels are active,
     * hides the unused views, and restarts a preview for every active channel, including ones
     * already playing. Sizes other than 1 to 4 fall to default and change nothing, so emptying the
     * set leaves the last layout and streams as they were.
     */
    private void initMultiScreen() {
        switch (activeChannels.size()) {
            case 1:
                // Single channel: the main player is given full height and the three others are
                // hidden.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_PARENT);
                binding.playerView.setLayoutParams(params);

                binding.playerView2.setVisibility(View.GONE);
                binding.playerView3.setVisibility(View.GONE);
                binding.playerView4.setVisibility(View.GONE);

                previewChannel(activeChannels.get(0).getStreamUrl(), player);

                break;
            case 2:
                // Two channels: both views are constrained above centerView, one to its left and
                // one to its right, so they fill the two top quadrants.
                ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params1.endToStart = R.id.centerView;
                params1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params1.bottomToTop  = R.id.centerView;
                binding.playerView.setLayoutParams(params1);

                ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params2.startToEnd = R.id.centerView;
                params2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params2.bottomToTop  = R.id.centerView;
                binding.playerView2.setVisibility(View.VISIBLE);
                binding.playerView2.setLayoutParams(params2);

                binding.playerView3.setVisibility(View.GONE);
                binding.playerView4.setVisibility(View.GONE);

                previewChannel(activeChannels.get(0).getStreamUrl(), player);
                previewChannel(activeChannels.get(1).getStreamUrl(), player2);
                break;
            case 3:
                // Three channels: the top two as before, plus player3 below centerView on the
                // left.
                ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params3.endToStart = R.id.centerView;
                params3.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params3.bottomToTop  = R.id.centerView;
                binding.playerView.setLayoutParams(params3);

                ConstraintLayout.LayoutParams params4 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params4.startToEnd = R.id.centerView;
                params4.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params4.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params4.bottomToTop  = R.id.centerView;
                binding.playerView2.setVisibility(View.VISIBLE);
                binding.playerView2.setLayoutParams(params4);

                ConstraintLayout.LayoutParams params5 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params5.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params5.endToStart = R.id.centerView;
                params5.topToBottom = R.id.centerView;
                params5.bottomToBottom  = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.playerView3.setVisibility(View.VISIBLE);
                binding.playerView3.setLayoutParams(params5);

                binding.playerView4.setVisibility(View.GONE);

                previewChannel(activeChannels.get(0).getStreamUrl(), player);
                previewChannel(activeChannels.get(1).getStreamUrl(), player2);
                previewChannel(activeChannels.get(2).getStreamUrl(), player3);
                break;
            case 4:
                // Four channels: a 2x2 grid, with player4 in the bottom right quadrant.
                ConstraintLayout.LayoutParams params6 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params6.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params6.endToStart = R.id.centerView;
                params6.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params6.bottomToTop  = R.id.centerView;
                binding.playerView.setLayoutParams(params6);

                ConstraintLayout.LayoutParams params7 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params7.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params7.startToEnd = R.id.centerView;
                params7.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params7.bottomToTop  = R.id.centerView;
                binding.playerView2.setVisibility(View.VISIBLE);
                binding.playerView2.setLayoutParams(params7);

                ConstraintLayout.LayoutParams params8 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params8.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params8.endToStart = R.id.centerView;
                params8.topToBottom = R.id.centerView;
                params8.bottomToBottom  = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.playerView3.setVisibility(View.VISIBLE);
                binding.playerView3.setLayoutParams(params8);

                ConstraintLayout.LayoutParams params9 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params9.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params9.startToEnd = R.id.centerView;
                params9.topToBottom = R.id.centerView;
                params9.bottomToBottom  = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.playerView4.setVisibility(View.VISIBLE);
                binding.playerView4.setLayoutParams(params9);

                previewChannel(activeChannels.get(0).getStreamUrl(), player);
                previewChannel(activeChannels.get(1).getStreamUrl(), player2);
                previewChannel(activeChannels.get(2).getStreamUrl(), player3);
                previewChannel(activeChannels.get(3).getStreamUrl(), player4);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a loader, fetches programme guide JSON with HttpHelper, then fills the guide panel for
     * selectedChannel with the current programme and a list of programme rows.
     */
    private void showEPG() {
        binding.loaderContiner.setVisibility(View.VISIBLE);
        HttpHelper.get("https://epg.pw/api/epg.json?lang=en&date=20250906&channel_id=171855", new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                // All view work runs inside runOnUiThread, so views are touched on the main thread
                // whichever thread HttpHelper calls back on.
                runOnUiThread(() -> {
                        binding.loaderContiner.setVisibility(View.GONE);
                        binding.epgList.setVisibility(View.VISIBLE);
                        binding.epgList.requestFocus();
                        binding.epgList.scrollTo(0,0);

                        // Parsed with Gson into EPGResponse; selectedChannel is dereferenced
                        // below, so it must be set before this runs.
                        EPGResponse epgResponse = new Gson().fromJson(body, EPGResponse.class);

                        Glide.with(getBaseContext()).load(selectedChannel.getStreamIcon())
                                .into(binding.epgIcon);

                        binding.epgName.setText(String.format("", selectedChannel.getStreamName(), selectedChannel.getStreamOrder()));

                        EPGResponse.EpgItem currentProgram = epgResponse.getCurrentProgram();
                        // Without a current programme its separator, title and details rows are
                        // hidden.
                        if (currentProgram == null) {
                            binding.sep1.setVisibility(View.GONE);
                            binding.currentProgram.setVisibility(View.GONE);
                            binding.currentProgramTitle.setVisibility(View.GONE);
                        } else {
                            binding.programDetails.setText(String.format(Locale.ENGLISH, "", Utils.formatToHourMinute(currentProgram.getStart_date()), currentProgram.getTitle()));
                            if (currentProgram.getDesc() == null) {
                                // A placeholder stands in when the programme has no description.
                                binding.programDescription.setText(" ... ");
                            } else {
                                binding.programDescription.setText(currentProgram.getDesc());
                            }
                        }


                        // One TextView per guide entry is appended to nextPrograms, styled with
                        // black 16sp text in the app font.
                        epgResponse.getEpg_list().forEach(epg -> {
                            TextView progDetailsTv = new TextView(getBaseContext());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            progDetailsTv.setLayoutParams(params);
                            progDetailsTv.setTextColor(getColor(R.color.black));
                            progDetailsTv.setTextSize(16);
                            progDetailsTv.setTypeface(ResourcesCompat.getFont(getBaseContext(), R.font.rubik_2));

                            progDetailsTv.setText(String.format(Locale.ENGLISH, "", Utils.formatToHourMinute(epg.getStart_date()), epg.getTitle()));
                            binding.nextPrograms.addView(progDetailsTv);
                        });
                    });
            }

            @Override
            public void onError(Exception e) {
                // On failure only the loader is hidden and the error logged; the guide panel is
                // not shown.
                runOnUiThread(() -> {
                    binding.loaderContiner.setVisibility(View.GONE);
                    Log.e("TAG", "Request failed", e);
                });
            }
        });
    }


    /**
     * Wires the context menu buttons; each acts on focusedChannel and refreshes the channel list
     * through its adapter.
     */
    private void initContextMenu() {
        binding.toggleMultiScreen.setOnClickListener(v -> {
            // Toggles the focused channel's place in multi-screen and relays out; showContextMenu
            // hides this button when four channels are active and the focused one is not among
            // them, which keeps the set at four or fewer.
            if (activeChannels.contains(focusedChannel)) {
                activeChannels.remove(focusedChannel);
                binding.toggleMultiScreen.setText(R.string.AddToMultiScreen);
            } else {
                activeChannels.add(focusedChannel);
                binding.toggleMultiScreen.setText(R.string.RemoveFromMultiScreen);
            }
            initMultiScreen();
        });

        binding.showFavorites.setOnClickListener(v -> {
            // Turning the filter off points searchChannels at the same list object as channelList,
            // so the reordering below also reorders channelList.
            if (filterFavorites) {
                searchChannels = channelList;
                //Apply custom channel order
                Map<String, Integer> channelIndex = LocalStorageManager.getInstance().getChannelIndex();
                List<LiveChannel> indexedChannels = searchChannels.stream().filter(c -> channelIndex.containsKey(c.getStreamId())).collect(Collectors.toList());
                indexedChannels.forEach(c -> {
                    searchChannels.remove(c);
                    Integer index = channelIndex.get(c.getStreamId());
                    if (index != null) {
                        searchChannels.add(Math.min(index, searchChannels.size()), c);
                    }
                });
                binding.showFavorites.setText(R.string.FilterFavorites);
            } else {
                // Turning it on keeps channels carrying any of the three favorite flags, in
                // channelList order.
                searchChannels = channelList.stream().filter(c -> c.isFavorite1() || c.isFavorite2() || c.isFavorite3()).collect(Collectors.toList());
                binding.showFavorites.setText(R.string.ClearFilter);
            }
            filterFavorites = !filterFavorites;
            // A new adapter is installed in both directions, because searchChannels now refers to
            // a different list than the old adapter holds.
            ChannelsListAdapter adapter = new ChannelsListAdapter(searchChannels);
            binding.channels.setAdapter(adapter);
        });

        // Enters move mode on the focused channel: the menu closes, its position is recorded, any
        // click listener on the main player view runs, and the adapter marks the row;
        // dispatchKeyEvent then handles Up, Down and Enter.
        binding.move.setOnClickListener(v -> {
            hideContextMenu();
            moveChannel = true;
            moveIndex = searchChannels.indexOf(focusedChannel);
            binding.playerView.callOnClick();

            ChannelsListAdapter adapter = (ChannelsListAdapter) binding.channels.getAdapter();
            adapter.setMoveMode(true);
            adapter.setMoveIndex(moveIndex);
            binding.channels.clearFocus();
        });

        binding.toggleFavorite1.setOnClickListener(v -> toggleFavorite1());
        binding.toggleFavorite2.setOnClickListener(v -> toggleFavorite2());
        binding.toggleFavorite3.setOnClickListener(v -> toggleFavorite3());
        // Rename, delete and lock do nothing when no channel has been focused yet.
        binding.rename.setOnClickListener(v -> {
           if (focusedChannel == null) {
               return;
           }
           renameChannel(focusedChannel);
        });
        binding.delete.setOnClickListener(v -> {
            if (focusedChannel == null) {
                return;
            }
            deleteChannel(focusedChannel);
        });

        binding.lock.setOnClickListener(v -> {
            if (focusedChannel == null) {
                return;
            }
            lockUnlockChannel(focusedChannel);
        });
    }

    /**
     * Applies the stored resize mode to the main player view and its icon; each click moves to the
     * next of five modes and persists it.
     */
    private void initAspectRatio() {
        int aspectRatio = LocalStorageManager.getInstance().getAspectRatio();
        binding.playerView.setResizeMode(aspectRatio);
        binding.aspectRatio.setImageResource(Utils.getAspectRatioIcon(aspectRatio));
        binding.aspectRatio.setOnClickListener(v ->  {
            List<Integer> availableRatios = Arrays.asList(AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            int currentRatio = LocalStorageManager.getInstance().getAspectRatio();
            // Stepping wraps from FIXED_HEIGHT back to FIT; a stored value not in the list gives
            // index -1, which becomes 0, so FIT is chosen.
            int currentIndex = availableRatios.indexOf(currentRatio);
            if (currentIndex == availableRatios.size() - 1) {
                currentIndex = 0;
            } else {
                currentIndex++;
            }
            int newRatio = availableRatios.get(currentIndex);
            binding.playerView.setResizeMode(newRatio);
            LocalStorageManager.getInstance().setAspectRatio(newRatio);

            binding.aspectRatio.setImageResource(Utils.getAspectRatioIcon(newRatio));
        });
    }

    /**
     * Order matters: players must exist before initActiveChannel can start playback, and packages
     * are set up first so a default pkgId exists.
     */
    private void init() {
        initPlayers();
        initPackages();
        initActiveChannel();
        initFavoriteItems();
        initContextMenu();
        initAspectRatio();
    }

    /**
     * Both locking and unlocking go through UnlockDialog; its lambda flips the flag, redraws the
     * list, updates the lock button label and persists the change so initAdapter reapplies it on
     * later loads.
     */
    private void lockUnlockChannel(LiveChannel liveChannel) {
        if (liveChannel.isLocked()) {
            //Unlock Channel
            UnlockDialog unlockDialog = new UnlockDialog(this, () -> {
                liveChannel.setLocked(false);
                ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();
                binding.lock.setText(R.string.Lock);
                LocalStorageManager.getInstance().unlockChannel(liveChannel);
            });
            unlockDialog.show();
        } else {

            UnlockDialog unlockDialog = new UnlockDialog(this, () -> {
                //Lock Channel
                liveChannel.setLocked(true);
                ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();
                binding.lock.setText(R.string.Unlock);
                LocalStorageManager.getInstance().saveLockedChannel(liveChannel);
            });
            unlockDialog.show();
        }
    }

    /**
     * Asks for confirmation; on Yes the channel is stored as deleted, so initAdapter drops it on
     * later loads, and is removed from both lists here.
     */
    private void deleteChannel(LiveChannel liveChannel) {
        if (liveChannel == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(R.string.Yes, (dialog, which) -> {
            LocalStorageManager.getInstance().saveDeletedChannel(liveChannel); //Hide channel
            searchChannels.remove(liveChannel);
            channelList.remove(liveChannel);
            // Recomputed because removals shift positions; it becomes -1 if the deleted channel
            // was the one selected.
            selectedIndex = channelList.indexOf(selectedChannel);
            ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();
            hideContextMenu();
        }).setNegativeButton(R.string.No, null)
                .setTitle(R.string.Delete)
                .setMessage(R.string.DeleteChannelTitle);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The dialog's lambda applies the new name, redraws the list and stores the renamed channel,
     * which initAdapter uses to restore the name on later loads.
     */
    private void renameChannel(LiveChannel liveChannel) {
        if (focusedChannel == null) {
            return;
        }
        RenameChannelDialog dialog = new RenameChannelDialog(this, liveChannel, (name) -> {
            liveChannel.setStreamName(name);
            ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();
            LocalStorageManager.getInstance().saveRenamedChannel(liveChannel);
        });
        dialog.show();
    }

    /**
     * Stops the given player at once, records url as its latest request, resolves redirects with
     * Utils.getFinalUrlOkHttp on a new thread so the network call stays off the main thread, and
     * then plays on the main thread.
     */
    private void previewChannel(String url, ExoPlayer player) {
        player.stop();
        previewUrls.put(player, url);
        new Thread() {
            @Override
            public void run() {
                super.run();
                String redirectUrl;
                try {
                    redirectUrl = Utils.getFinalUrlOkHttp(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    redirectUrl = url;
                }
                String finalUrl = redirectUrl;

                runOnUiThread(() -> {
                    // Plays only if url is still the latest request for this player. Example:
                    // zapping to A then to B quickly, if A resolves after B it is dropped because
                    // the map now holds B. Two requests for the same URL both pass this check.
                    if (Objects.equals(url, previewUrls.get(player))) {
                        play(finalUrl, player);
                    }
                });
            }
        }.start();
    }

    /**
     * Loads the URL as a single media item and starts it; previewChannel calls it from
     * runOnUiThread, so the player is only touched from the main thread.
     */
    private void play(String url, ExoPlayer player) {
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
        player.play();
    }

    /**
     * Enters full-screen mode by hiding the list container; isShowingChannel then switches Back
     * and the D-pad keys to full-screen behaviour.
     */
    private void showChannel() {
        binding.channelsContainer.setVisibility(View.GONE);
        isShowingChannel = true;
    }

    @Override
    public void onBackPressed() {
        // Back closes layers in order: the guide panel, then the context menu; in full screen it
        // leaves the activity; from the list it goes full screen first, so two presses are needed
        // to leave.
        if (binding.epgList.getVisibility() == View.VISIBLE) {
            binding.epgList.setVisibility(View.GONE);
        } else if (binding.contextMenu.getVisibility() == View.VISIBLE) {
            hideContextMenu();
        } else if (isShowingChannel) {
            super.onBackPressed();
        } else {
            showChannel();
        }
    }

    /**
     * Leaves full screen by showing the list again; focus goes to the channel list only when a
     * selected position is known.
     */
    private void showPreview() {
        binding.channelsContainer.setVisibility(View.VISIBLE);
        isShowingChannel = false;
        if (selectedIndex != -1) {
            binding.channels.requestFocus();
        }
    }

    /**
     * Shared by all four players; cross-protocol redirects let a stream redirected between http
     * and https still load.
     */
    private HttpDataSource.Factory createHttpDataSourceFactory() {
        return new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the stored language before any resources are read, so
        // getString in this activity uses that locale; LocalStorageManager is therefore used this
        // early in the lifecycle.
        super.attachBaseContext(Utils.setAppLocale(newBase, LocalStorageManager.getInstance().getLanguage()));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Players are stopped in onStop, so prepare reloads their current media items when the
        // activity returns.
        Arrays.asList(player, player2, player3, player4).forEach(Player::prepare);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Arrays.asList(player, player2, player3, player4).forEach(Player::stop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All four players were created in initPlayers and are released together here.
        Arrays.asList(player, player2, player3, player4).forEach(Player::release);
    }

    /**
     * Handles D-pad and remote keys on key down, returning true for keys it consumes; on key up it
     * closes the context menu unless one of its buttons has focus. Keys that fall through reach
     * the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            // Move mode consumes every key so focus cannot leave the list; only Up, Down and Enter
            // have an effect.
            if (moveChannel) {
                ChannelsListAdapter adapter = (ChannelsListAdapter) binding.channels.getAdapter();

                // Down swaps with the next row. Example: with moveIndex 2, two presses call
                // swapChannels(2,3) and then (3,4), leaving moveIndex 4. At the last row the key
                // is swallowed without effect.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && moveIndex < searchChannels.size() - 1) {
                    swapChannels(moveIndex, moveIndex + 1);
                    moveIndex++;
                    binding.channels.setSelection(moveIndex);
                    adapter.setMoveIndex(moveIndex);
                    return true;
                }

                // Handle UP key
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && moveIndex > 0) {
                    swapChannels(moveIndex, moveIndex - 1);
                    moveIndex--;
                    binding.channels.setSelection(moveIndex);
                    adapter.setMoveIndex(moveIndex);
                    return true;
                }

                // Handle ENTER key
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Enter or center ends move mode and stores only the moved channel's final
                    // position; the neighbours it passed keep no stored index.
                    moveChannel = false;
                    adapter.setMoveMode(false);
                    adapter.notifyDataSetChanged();
                    binding.channels.requestFocus();

                    //Store new channel index order
                    LocalStorageManager.getInstance().setChannelIndex(searchChannels.get(moveIndex).getStreamId(), moveIndex);

                    return true;
                }
                return true;
            } else {
               // For "ar" and "he" the second switch mirrors Left and Right; the other keys behave
               // the same in both branches.
               String currentLang = LocalStorageManager.getInstance().getLanguage();
               if (!currentLang.equals("ar") && !currentLang.equals("he")) {
                   switch (event.getKeyCode()) {
                       case KeyEvent.KEYCODE_DPAD_CENTER:
                       case KeyEvent.KEYCODE_ENTER:
                           // A focused aspect ratio button gets its click directly; otherwise, in
                           // full screen, the list is brought back and the key consumed; with the
                           // list already showing the key falls through to the list's own click.
                           if (getCurrentFocus() == binding.aspectRatio) {
                               return binding.aspectRatio.callOnClick();
                           } else {
                               if (binding.channelsContainer.getVisibility() != View.VISIBLE) {
                                   binding.channelsContainer.setVisibility(View.VISIBLE);
                                   showPreview();
                                   return true;
                               }
                           }
                           break;
                       case KeyEvent.KEYCODE_DPAD_RIGHT:
                           // From the channel list, Right opens the context menu, behind
                           // UnlockDialog if the focused channel is locked; from elsewhere it
                           // moves focus to the channel list and clears the category highlight. In
                           // full screen it focuses the aspect ratio button.
                           if (binding.channelsContainer.getVisibility() == View.VISIBLE) {
                               if (getCurrentFocus() == binding.channels) {
                                   if (focusedChannel.isLocked()) {
                                       new UnlockDialog(this, () -> {
                                           showContextMenu();
                                           Utils.hideKeyboard(getCurrentFocus());
                                       }).show();
                                   } else {
                                       showContextMenu();
                                   }
                               } else {
                                   binding.channels.requestFocus();
                                   selectedPackage = null;
                                   ((BaseAdapter) binding.categories.getAdapter()).notifyDataSetChanged();
                               }
                           } else {
                               binding.aspectRatio.requestFocus();
                           }
                           return true;
                       case KeyEvent.KEYCODE_BUTTON_B:
                       case KeyEvent.KEYCODE_INFO:
                       case KeyEvent.KEYCODE_GUIDE:
                       case KeyEvent.KEYCODE_MENU:
                           // Menu, Info, Guide and B leave full screen, or toggle the context menu
                           // while the list is showing.
                           if (isShowingChannel) {
                               showPreview();
                           } else {
                               if (binding.contextMenu.getVisibility() == View.VISIBLE) {
                                   hideContextMenu();
                               } else {
                                   showContextMenu();
                               }
                           }
                           return true;
                       case KeyEvent.KEYCODE_DPAD_UP:
                           // In full screen Up zaps forward through channelList and wraps: with 10
                           // channels, index 9 becomes 10 and then 0. Only the main player
                           // changes, and the info banner restarts. With the list showing the key
                           // falls through to list navigation.
                           if (isShowingChannel) {
                               selectedIndex++;
                               if (selectedIndex == channelList.size()) {
                                   selectedIndex = 0;
                               }

                               selectedChannel = channelList.get(selectedIndex);
                               previewChannel(selectedChannel.getStreamUrl(), player);
                               showChannelInfo();
                               return true;
                           }
                           break;
                       case KeyEvent.KEYCODE_DPAD_DOWN:
                           // Down zaps backward, wrapping from 0 to the last index.
                           if (isShowingChannel) {
                               selectedIndex--;
                               if (selectedIndex < 0) {
                                   selectedIndex = channelList.size() - 1;
                               }

                               selectedChannel = channelList.get(selectedIndex);
                               previewChannel(selectedChannel.getStreamUrl(), player);
                               showChannelInfo();
                               return true;
                           }
                           break;
                       case KeyEvent.KEYCODE_DPAD_LEFT:
                           // Left closes the context menu and returns focus to the channel list,
                           // or else moves to the categories; in full screen it focuses the main
                           // player view.
                           if (binding.channelsContainer.getVisibility() == View.VISIBLE) {
                               if (binding.contextMenu.getVisibility() == View.VISIBLE) {
                                   hideContextMenu();
                                   binding.channels.requestFocus();
                               } else {
                                   binding.categories.requestFocus();
                               }
                           } else {
                               binding.playerView.requestFocus();
                           }
                           return true;
                   }
               } else {
                   switch (event.getKeyCode()) {
                       case KeyEvent.KEYCODE_DPAD_CENTER:
                       case KeyEvent.KEYCODE_ENTER:
                           if (moveChannel) {
                               return true;
                           }
                           if (getCurrentFocus() == binding.aspectRatio) {
                               return binding.aspectRatio.callOnClick();
                           } else {
                               if (binding.channelsContainer.getVisibility() != View.VISIBLE) {
                                   binding.channelsContainer.setVisibility(View.VISIBLE);
                                   showPreview();
                                   return true;
                               }
                           }
                           break;
                       case KeyEvent.KEYCODE_DPAD_LEFT:
                           if (binding.channelsContainer.getVisibility() == View.VISIBLE) {
                               if (getCurrentFocus() == binding.channels) {
                                   if (focusedChannel.isLocked()) {
                                       new UnlockDialog(this, () -> {
                                           showContextMenu();
                                           Utils.hideKeyboard(getCurrentFocus());
                                       }).show();
                                   } else {
                                       showContextMenu();
                                   }
                               } else {
                                   binding.channels.requestFocus();
                                   selectedPackage = null;
                                   ((BaseAdapter) binding.categories.getAdapter()).notifyDataSetChanged();
                               }
                           } else {
                               binding.aspectRatio.requestFocus();
                           }
                           return true;
                       case KeyEvent.KEYCODE_BUTTON_B:
                       case KeyEvent.KEYCODE_INFO:
                       case KeyEvent.KEYCODE_GUIDE:
                       case KeyEvent.KEYCODE_MENU:
                           if (isShowingChannel) {
                               showPreview();
                           } else {
                               if (binding.contextMenu.getVisibility() == View.VISIBLE) {
                                   hideContextMenu();
                               } else {
                                   showContextMenu();
                               }
                           }
                           return true;
                       case KeyEvent.KEYCODE_DPAD_UP:
                           if (isShowingChannel) {
                               selectedIndex++;
                               if (selectedIndex == channelList.size()) {
                                   selectedIndex = 0;
                               }

                               selectedChannel = channelList.get(selectedIndex);
                               previewChannel(selectedChannel.getStreamUrl(), player);
                               showChannelInfo();
                               return true;
                           }
                           break;
                       case KeyEvent.KEYCODE_DPAD_DOWN:
                           if (isShowingChannel) {
                               selectedIndex--;
                               if (selectedIndex < 0) {
                                   selectedIndex = channelList.size() - 1;
                               }

                               selectedChannel = channelList.get(selectedIndex);
                               previewChannel(selectedChannel.getStreamUrl(), player);
                               showChannelInfo();
                               return true;
                           }
                           break;
                       case KeyEvent.KEYCODE_DPAD_RIGHT:
                           if (binding.channelsContainer.getVisibility() == View.VISIBLE) {
                               if (binding.contextMenu.getVisibility() == View.VISIBLE) {
                                   hideContextMenu();
                                   binding.channels.requestFocus();
                               } else {
                                   binding.categories.requestFocus();
                               }
                           } else {
                               binding.playerView.requestFocus();
                           }
                           return true;
                   }
               }

                // Delete removes the last typed digit and shows the shortened number; with nothing
                // typed the key is consumed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    if (channelNo.isEmpty()) {
                        return true;
                    }
                    channelNo = channelNo.substring(0, channelNo.length() - 1);
                    binding.channelNoPrev.setText(channelNo);
                    binding.channelNoPrev.setVisibility(View.VISIBLE);
                }

                // Digits are collected only in full screen; each one restarts the 2 second timer,
                // so the number commits 2 seconds after the last digit.
                if (event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9
                        && binding.channelsContainer.getVisibility() != View.VISIBLE) {
                    channelNo = channelNo + (event.getKeyCode() - KeyEvent.KEYCODE_0);
                    binding.channelNoPrev.setText(channelNo);
                    binding.channelNoPrev.setVisibility(View.VISIBLE);

                    if (channelNumberTimer != null) {
                        channelNumberTimer.cancel();
                    }

                    // Interval equals duration, so onFinish fires once after 2 seconds and onTick
                    // does nothing.
                    channelNumberTimer = new CountDownTimer(2000, 2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            try {

                                binding.channelNoPrev.setText("");
                                binding.channelNoPrev.setVisibility(View.GONE);
                                // Numbers are 1-based positions in channelList: typing 1 then 2
                                // gives "12", which selects index 11. A number out of range
                                // throws, and the catch just clears the digits, with the preview
                                // label already hidden.
                                int channelIndex = Integer.parseInt(channelNo);
                                channelNo = "";
                                selectedChannel = channelList.get(channelIndex - 1);
                                selectedIndex = channelIndex - 1;
                                previewChannel(selectedChannel.getStreamUrl(), player);
                                showChannel();
                                showChannelInfo();
                            }catch (Exception e){
                                channelNo = "";
                            }
                        }
                    }.start();
                }
            }

        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            // showContextMenu moves focus to toggleMultiScreen on key down, so the release of the
            // key that opened the menu finds focus inside it and the menu stays open; any key
            // released with focus outside these buttons closes it.
            View[] views = {binding.toggleMultiScreen, binding.toggleFavorite1, binding.toggleFavorite2, binding.toggleFavorite3, binding.rename, binding.delete, binding.lock, binding.showFavorites, binding.move};
            for (View v : views) {
                if (v.hasFocus()) {
                    return super.dispatchKeyEvent(event);
                }
            }
            hideContextMenu();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Swaps two rows of searchChannels and renumbers streamOrder 1..n over the whole list, so
     * shown numbers follow the new positions; for example, swapping rows 0 and 1 makes the former
     * second channel number 1.
     */
    private void swapChannels(int fromIndex, int toIndex) {
        LiveChannel temp = searchChannels.get(fromIndex);
        searchChannels.set(fromIndex, searchChannels.get(toIndex));
        searchChannels.set(toIndex, temp);

        for (int i = 0; i < searchChannels.size(); i++) {
            searchChannels.get(i).setStreamOrder(i+1);
        }

        ChannelsListAdapter adapter = (ChannelsListAdapter) binding.channels.getAdapter();
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips favorite 1 on the focused channel and redraws the list; removing deletes the stored
     * item by stream id from the "FAVORITE" list, adding stores a type 1 item whose metadata holds
     * the id, url, icon and name that getChannelsForPackage reads back to rebuild the channel.
     */
    private void toggleFavorite1() {
        if (focusedChannel == null) {
            return;
        }
        if (focusedChannel.isFavorite1()) {
            focusedChannel.setFavorite1(false);
            ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();

            //remove from fav 1
            LocalStorageManager.getInstance().removeFavorite(1, focusedChannel.getStreamId(), "FAVORITE");
        } else {
            focusedChannel.setFavorite1(true);
            ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();
            String streamId = focusedChannel.getStreamId();
            String streamUrl = focusedChannel.getStreamUrl();
            String streamIcon = focusedChannel.getStreamIcon();
            String streamName = focusedChannel.getStreamName();
            Map<String, String> meta = new HashMap<>();
            meta.put("", streamId);
            meta.put("url", streamUrl);
            meta.put("icon", streamIcon);
            meta.put("name", streamName);
            FavoriteItem favoriteItem = new FavoriteItem(1, meta);
            //add to fav 1
            LocalStorageManager.getInstance().addToFavorite(favoriteItem, "FAVORITE");
        }
    }

    /**
     * Same as toggleFavorite1, but for the favorite2 flag and the "FAVORITE2" list.
     */
    private void toggleFavorite2() {
        if (focusedChannel == null) {
            return;
        }

        if (focusedChannel.isFavorite2()) {
            focusedChannel.setFavorite2(false);
            ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();

            //remove from fav 2
            LocalStorageManager.getInstance().removeFavorite(1, focusedChannel.getStreamId(), "FAVORITE2");
        } else {
            focusedChannel.setFavorite2(true);
            ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();
            String streamId = focusedChannel.getStreamId();
            String streamUrl = focusedChannel.getStreamUrl();
            String streamIcon = focusedChannel.getStreamIcon();
            String streamName = focusedChannel.getStreamName();

            Map<String, String> meta = new HashMap<>();
            meta.put("", streamId);
            meta.put("url", streamUrl);
            meta.put("icon", streamIcon);
            meta.put("name", streamName);

            FavoriteItem favoriteItem = new FavoriteItem(1, meta);
            //add to fav 2
            LocalStorageManager.getInstance().addToFavorite(favoriteItem, "FAVORITE2");
        }
    }

    /**
     * Same as toggleFavorite1, but for the favorite3 flag and the "FAVORITE3" list.
     */
    private void toggleFavorite3() {
        if (focusedChannel == null) {
            return;
        }

        if (focusedChannel.isFavorite3()) {
            focusedChannel.setFavorite3(false);
            ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();

            //remove from fav 3
            LocalStorageManager.getInstance().removeFavorite(1, focusedChannel.getStreamId(), "FAVORITE3");
        } else {
            focusedChannel.setFavorite3(true);
            ((BaseAdapter) binding.channels.getAdapter()).notifyDataSetChanged();
            String streamId = focusedChannel.getStreamId();
            String streamUrl = focusedChannel.getStreamUrl();
            String streamIcon = focusedChannel.getStreamIcon();
            String streamName = focusedChannel.getStreamName();

            Map<String, String> meta = new HashMap<>();
            meta.put("", streamId);
            meta.put("url", streamUrl);
            meta.put("icon", streamIcon);
            meta.put("name", streamName);

            FavoriteItem favoriteItem = new FavoriteItem(1, meta);
            //add to fav 3
            LocalStorageManager.getInstance().addToFavorite(favoriteItem, "FAVORITE3");
        }
    }


    /**
     * Loads channels for pkgId into channelList, picks and plays a selected channel, then calls
     * initAdapter. Favorites pseudo packages are rebuilt synchronously from storage; server
     * packages load asynchronously and only then update the list.
     */
    private void getChannelsForPackage() {
        if (Arrays.asList("fav1", "fav2", "fav3").contains(pkgId)) {
            channelList = new ArrayList<>();
            List<FavoriteItem> favoriteItems = new ArrayList<>();
            switch (pkgId) {
                case "fav1":
                    favoriteItems = LocalStorageManager.getInstance().getFavorites("FAVORITE");
                    break;
                case "fav2":
                    favoriteItems = LocalStorageManager.getInstance().getFavorites("FAVORITE2");
                    break;
                case "fav3":
                    favoriteItems = LocalStorageManager.getInstance().getFavorites("FAVORITE3");
                    break;
            }

            // Each stored favorite becomes a new LiveChannel from its metadata, flagged only for
            // the list being shown; these channels carry no stream order.
            List<LiveChannel> channels = favoriteItems.stream().map(favoriteItem -> {
                LiveChannel liveChannel = new LiveChannel();
                liveChannel.setStreamUrl(favoriteItem.getMetadata().get("url"));
                liveChannel.setStreamName(favoriteItem.getMetadata().get("name"));
                liveChannel.setStreamIcon(favoriteItem.getMetadata().get("icon"));
                liveChannel.setStreamId(favoriteItem.getMetadata().get(""));
                liveChannel.setFavorite1(pkgId.equals("fav1"));
                liveChannel.setFavorite2(pkgId.equals("fav2"));
                liveChannel.setFavorite3(pkgId.equals("fav3"));
                return liveChannel;
            }).collect(Collectors.toList());
            channelList.addAll(channels);

            String lastSelectedChannel = LocalStorageManager.getInstance().getLastSelectedChannel();
            // The last selected stream id is preferred; when it is absent or not in this list the
            // first channel is used, and null when the list is empty.
            if (lastSelectedChannel == null || lastSelectedChannel.isEmpty()) {
                selectedChannel = channelList.stream().findFirst().orElse(null);
            } else {
                selectedChannel = channelList.stream().filter(c -> c.getStreamId().equals(lastSelectedChannel)).findFirst().orElse(channelList.stream().findFirst().orElse(null));
            }

            if (selectedChannel != null) {
                // The selected channel joins the multi-screen set at most once and starts in the
                // main player.
                if (!activeChannels.contains(selectedChannel)) {
                    activeChannels.add(selectedChannel);
                }
                selectedIndex = channelList.indexOf(selectedChannel);
                previewChannel(selectedChannel.getStreamUrl(), player);

                Handler handler = new Handler();
                // Focus moves to the channel list after 400 ms, giving the adapter set below time
                // to lay out.
                handler.postDelayed(()-> binding.channels.requestFocus(), 400);
            }

            initAdapter();
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("pkg_id", pkgId);

        // Builds the request info for "lite_channels" with the package id, passes it through
        // Utils.encryptDecrypt and base64, and removes any line breaks from the encoded text
        // before sending.
        JsonObject requestObject = Utils.getRequestInfo(this, "lite_channels", param);
        String data = Utils.encryptDecrypt(requestObject.toString(), "paliptvelite");
        String encodedData = Utils.base64EncodeUnicode(data).replaceAll("\n", "");

        RetrofitHelper.getInstance().readChannels(encodedData, new RetroCallback<List<LiveChannel>>(new TypeToken<List<LiveChannel>>() {}) {
            @Override
            public void onResult(boolean success, List<LiveChannel> response, Throwable t) {
                // On failure nothing changes and no message is shown.
                if (success) {
                    int i = 0;
                    // Numbers channels from 1 in response order: with three channels, ++i gives 1,
                    // 2 and 3, matching the 1-based numeric entry.
                    while (i < response.size()) {
                        response.get(i).setStreamOrder(++i);
                    }
                    channelList = response;
                    String lastSelectedChannel = LocalStorageManager.getInstance().getLastSelectedChannel();

                    // A channel chosen earlier, such as the one passed in the intent, is kept and
                    // played; indexOf gives -1 if the new list holds no equal channel.
                    if (selectedChannel != null) {
                        selectedIndex = channelList.indexOf(selectedChannel);
                        previewChannel(selectedChannel.getStreamUrl(), player);
                        if (!activeChannels.contains(selectedChannel)) {
                            activeChannels.add(selectedChannel);
                        }
                    } else {
                        //select the last selected channel, or the first one
                        if (lastSelectedChannel != null && !lastSelectedChannel.isEmpty()) {
                            selectedChannel = channelList.stream().filter((chl) -> chl.getStreamId().equals(lastSelectedChannel)).findFirst().orElse(null);
                            if (selectedChannel != null) {
                                activeChannels.add(selectedChannel);
                                selectedIndex = channelList.indexOf(selectedChannel);
                                previewChannel(selectedChannel.getStreamUrl(), player);
                            }
                        } else if (!channelList.isEmpty()) {
                            selectedChannel = channelList.get(0);
                            selectedIndex = channelList.indexOf(selectedChannel);
                            previewChannel(selectedChannel.getStreamUrl(), player);
                            activeChannels.add(selectedChannel);
                        } else {
                            // With an empty list nothing plays and the position defaults to 0.
                            selectedIndex = 0;
                        }
                    }

                    initAdapter();
                    // Delayed focus and selection after the list is set up
                    Handler handler = new Handler();
                    // After 400 ms the list gets focus; the post then runs the selection after
                    // pending layout work, and requestFocusFromTouch lets the selected row take
                    // focus.
                    handler.postDelayed(() -> {
                        // Request focus on the ListView
                        binding.channels.requestFocus();
                        // Select the current channel
                        binding.channels.post(() -> {
                            binding.channels.setSelection(selectedIndex);
                            binding.channels.requestFocusFromTouch();
                        });
                    }, 400);

                }
            }
        });
    }

    /**
     * Opens the context menu for focusedChannel, setting the multi-screen and lock labels to match
     * it and moving focus to the first button.
     */
    private void showContextMenu() {
        binding.toggleMultiScreen.setText(activeChannels.contains(focusedChannel) ? R.string.RemoveFromMultiScreen : R.string.AddToMultiScreen);
        // With four channels active the add button is hidden for channels outside the set, since
        // initMultiScreen lays out at most four players; a channel in the set can still be
        // removed.
        if (activeChannels.size() == 4) {
            if (!activeChannels.contains(focusedChannel)) {
                binding.toggleMultiScreen.setVisibility(View.GONE);
            } else {
                binding.toggleMultiScreen.setVisibility(View.VISIBLE);
            }
        } else {
            binding.toggleMultiScreen.setVisibility(View.VISIBLE);
        }

        binding.contextMenu.setVisibility(View.VISIBLE);
        binding.toggleMultiScreen.requestFocus();
        // With no focused channel the lock label keeps its previous text.
        if (focusedChannel != null && focusedChannel.isLocked()){
            binding.lock.setText(R.string.Unlock);
        } else if (focusedChannel != null && !focusedChannel.isLocked()){
            binding.lock.setText(R.string.Lock);
        }
    }

    private void hideContextMenu() {
        binding.contextMenu.setVisibility(View.GONE);
    }

    /**
     * Shows the banner with selectedChannel's number, name and icon; cancelling and restarting the
     * timer keeps it up for 3 seconds after the latest call, so rapid zapping keeps one banner
     * visible.
     */
    private void showChannelInfo() {
        binding.channelInfo.setVisibility(View.VISIBLE);
        binding.number.setText(selectedChannel.getStreamOrder() + "");
        binding.name.setText(selectedChannel.getStreamName());
        Glide.with(this).load(selectedChannel.getStreamIcon()).into(binding.icon);

        if (timer != null) {
            timer.cancel();
        }

        timer = new CountDownTimer(3_000, 3_000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                binding.channelInfo.setVisibility(View.GONE);
            }
        }.start();
    }

}
