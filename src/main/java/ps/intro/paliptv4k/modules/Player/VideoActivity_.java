/*
 * Starts the video player screen and binds its views and intent extras to fields in VideoActivity.
 * onCreate reads the extras before super.onCreate runs, then sets activity_video as the content
 * view. Each setContentView overload hands the activity to notifier.a, and p then binds the
 * players, lists and controls, attaches their click handlers and calls afterViews last. setIntent
 * reads the extras again. IntentBuilder writes the same extra keys that readIntentExtras reads and
 * picks how the activity is started.
 */
package ps.intro.paliptv4k.modules.Player;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.videolan.libvlc.util.VLCVideoLayout;

import ps.intro.paliptv4k.R;
import ps.intro.paliptv4k.app.MainApplication_;
import ps.intro.paliptv4k.customViews.recyclerview.NRecyclerView;
import ps.intro.paliptv4k.model.EpisodesItem;

import u.a.a.c.a;

import app.core.modules.player.base.VideoActivity;

public final class VideoActivity_ extends VideoActivity
        implements a, u.a.a.c.b {
    /**
     * Swapped in with u.a.a.c.c.c during onCreate and passed this activity on every setContentView
     * call.
     */
    public final u.a.a.c.c notifier = new u.a.a.c.c();

    public VideoActivity_() {
        new HashMap<>();
    }

    /**
     * Callers chain the builder's setters, then start the activity through it.
     */
    public static VideoActivity_.IntentBuilder createBuilder(Context context) {
        return new VideoActivity_.IntentBuilder(context);
    }

    /**
     * This runs from onCreate before super.onCreate, so the extras are already in fields when the
     * base class starts.
     */
    public final void initialize(Bundle savedInstanceState) {
        u.a.a.c.c.b(this);
        this.layoutInflater = ((LayoutInflater)getSystemService("layout_inflater"));
        MainApplication_.getInstance();
        readIntentExtras();
    }

    /**
     * Only keys present in the bundle overwrite fields; a missing key, or no extras at all, leaves
     * the field's current value, so on a setIntent call an older value can stay.
     */
    public final void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("isLive")) {
                this.isLive = extras_.getBoolean("isLive");
            }
            if (extras_.containsKey("videoURL")) {
                this.videoUrl = extras_.getString("videoURL");
            }
            if (extras_.containsKey("moviesImage")) {
                this.moviesImage = extras_.getString("moviesImage");
            }
            if (extras_.containsKey("moviesName")) {
                this.moviesName = extras_.getString("moviesName");
            }
            if (extras_.containsKey("playerKey")) {
                this.playerKey = extras_.getString("playerKey");
            }
            if (extras_.containsKey("fromSearch")) {
                this.fromSearch = extras_.getBoolean("fromSearch");
            }
            // Each key must match the one written by IntentBuilder: "videoURL" from setVideoUrl
            // fills videoUrl, for example.
            if (extras_.containsKey("itemIndex")) {
                this.itemIndex = extras_.getInt("itemIndex");
            }
            // The list is cast without a check, so a Serializable of another type under this key
            // throws ClassCastException here.
            if (extras_.containsKey("itemArrayList")) {
                this.itemArrayList = ((ArrayList<EpisodesItem>) extras_.getSerializable("itemArrayList"));
            }
        }
    }

    /**
     * Lets p look views up in this activity's window by id.
     */
    @Override
    public <T extends View> T i(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned value is restored right after super.onCreate, so notifier stays swapped in
        // only around initialize and the base onCreate.
        u.a.a.c.c previousNotifier = u.a.a.c.c.c(notifier);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        u.a.a.c.c.c(previousNotifier);
        // This comes after the restore, and through the override below it also calls
        // notifier.a(this), which leads to the view binding.
        setContentView(R.layout.activity_video);
    }

    /**
     * Every field here is cast to its widget type, so an id that names a view of another type
     * throws ClassCastException; an id missing from the layout leaves the field null.
     */
    @Override
    public void p(a view_finder) {
        videoLayout = ((VLCVideoLayout) view_finder.i(R.id.video_layout));
        exoPlayer = ((PlayerView) view_finder.i(R.id.exo_player));
        progressBar = ((ProgressBar) view_finder.i(R.id.progress_bar));
        txtTitle = ((TextView) view_finder.i(R.id.txt_title));
        imgPoster = ((SimpleDraweeView) view_finder.i(R.id.img_poster));
        vlcTxtTitle = ((TextView) view_finder.i(R.id.vlc_txt_title));
        vlcImgPoster = ((SimpleDraweeView) view_finder.i(R.id.vlc_img_poster));
        rvCategories = ((NRecyclerView) view_finder.i(R.id.rv_categories));
        rvChannels = ((NRecyclerView) view_finder.i(R.id.rv_channels));
        llRootChannel = ((LinearLayout) view_finder.i(R.id.ll_root_channel));
        controller = ((LinearLayout) view_finder.i(R.id.controler));
        imageBg = ((ImageView) view_finder.i(R.id.imageBg));
        ivVlcFullscreen = ((ImageView) view_finder.i(R.id.iv_vlc_fullscreen));
        ivExoFullscreen = ((ImageView) view_finder.i(R.id.iv_exo_fullscreen));
        vlcRewWithAmount = ((FrameLayout) view_finder.i(R.id.vlc_rew_with_amount));
        vlcFfwdWithAmount = ((FrameLayout) view_finder.i(R.id.vlc_ffwd_with_amount));
        vlcPosition = ((TextView) view_finder.i(R.id.vlc_position));
        vlcDuration = ((TextView) view_finder.i(R.id.vlc_duration));
        vlcProgressPlaceholder = ((SeekBar) view_finder.i(R.id.vlc_progress_placeholder));
        vlcImgPlayPause = ((ImageView) view_finder.i(R.id.vlc_img_play_pause));
        exoRewWithAmount = ((FrameLayout) view_finder.i(R.id.exo_rew_with_amount));
        vlcPlayPause = ((FrameLayout) view_finder.i(R.id.vlc_play_pause));
        playPause = ((FrameLayout) view_finder.i(R.id.play_pause));
        // These views are only clicked and never kept in fields, so they are held in locals just
        // long enough to attach listeners.
        View view_llVideo = view_finder.i(R.id.ll_video);
        View view_vlcSubtitles = view_finder.i(R.id.vlc_subtitles);
        View view_vlcSound = view_finder.i(R.id.vlc_sound);
        View view_exoSubtitle1 = view_finder.i(R.id.exo_subtitle1);
        View view_exoSound = view_finder.i(R.id.exo_sound);
        View view_exoFullscreen = view_finder.i(R.id.exo_fullscreen);
        View view_vlcFullscreen = view_finder.i(R.id.vlc_fullscreen);
        View view_exoFfwdWithAmount = view_finder.i(R.id.exo_ffwd_with_amount);
        View view_btnFavoriteChannels = view_finder.i(R.id.btn_favorite_channels);


        // Each null check lets a layout leave out a control; that control simply gets no handler.
        if (view_llVideo != null) {
            view_llVideo.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.onVideoClicked();
                }

            });
        }

        if(imageBg != null){
            imageBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoActivity_.this.onImageBgClicked();
                }
            });
        }

        if(vlcPlayPause != null){
            vlcPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoActivity_.this.onVlcPlayPauseClicked();
                }
            });
        }

        if(vlcRewWithAmount != null){
            vlcRewWithAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoActivity_.this.onVlcRewindClicked();
                }
            });
        }

        if(vlcFfwdWithAmount != null){
            vlcFfwdWithAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoActivity_.this.onVlcForwardClicked();
                }
            });
        }

        if (view_vlcSubtitles != null) {
            view_vlcSubtitles.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.onVlcSubtitlesClicked();
                }

            });
        }

        if (view_vlcSound != null) {
            view_vlcSound.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.onVlcSoundClicked();
                }

            });
        }

        if (view_exoSubtitle1 != null) {
            view_exoSubtitle1.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.onExoSubtitleClicked();
                }

            });
        }

        if (view_exoSound != null) {
            view_exoSound.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.onExoSoundClicked();
                }

            });
        }

        if (view_exoFullscreen != null) {
            view_exoFullscreen.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.onExoFullscreenClicked();
                }

            });
        }

        if (view_vlcFullscreen != null) {
            view_vlcFullscreen.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.onVlcFullscreenClicked();
                }

            });
        }

        if (view_exoFfwdWithAmount != null) {
            view_exoFfwdWithAmount.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.onExoForwardClicked();
                }

            });
        }

        if(playPause != null){
            playPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoActivity_.this.onPlayPauseClicked();
                }
            });
        }

        if(exoRewWithAmount != null){
            exoRewWithAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoActivity_.this.onExoRewindClicked();
                }
            });
        }

        if (view_btnFavoriteChannels != null) {
            view_btnFavoriteChannels.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    VideoActivity_.this.onFavoriteChannelsClicked();
                }

            });
        }
        // Runs after every field is bound and every listener is attached, so afterViews can rely
        // on the views found above.
        afterViews();
    }

    /**
     * All three overloads call notifier.a after super.setContentView, so the views being bound
     * already exist.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.a(this);
    }

    /**
     * A new intent replaces the stored one and its extras are read into the fields again, under
     * the same rules as in readIntentExtras.
     */
    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readIntentExtras();
    }

    /**
     * Puts the player's extras into the launch and remembers an optional fragment to start from.
     */
    public static class IntentBuilder
            extends u.a.a.a.a<VideoActivity_.IntentBuilder> {

        /**
         * When set, this fragment starts the activity instead of the context; supportFragment is
         * checked first in g.
         */
        public Fragment fragment;
        public androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, VideoActivity_.class);
        }

        /**
         * Stored under "isLive", the key readIntentExtras reads back into isLive.
         */
        public VideoActivity_.IntentBuilder setLive(boolean live_) {
            super.d("isLive", live_);
            return this;
        }

        public VideoActivity_.IntentBuilder setVideoUrl(String video_) {
            super.c("videoURL", video_);
            return this;
        }

        public VideoActivity_.IntentBuilder setMoviesImage(String moviesImage_) {
            super.c("moviesImage", moviesImage_);
            return this;
        }

        public VideoActivity_.IntentBuilder setMoviesName(String moviesName_) {
            super.c("moviesName", moviesName_);
            return this;
        }

        public VideoActivity_.IntentBuilder setPlayerKey(String playerKey_) {
            super.c("playerKey", playerKey_);
            return this;
        }

        /**
         * Stored under "itemIndex" as an int; for example, setItemIndex(3) leads readIntentExtras
         * to set itemIndex to 3.
         */
        public VideoActivity_.IntentBuilder setItemIndex(int itemIndex_) {
            super.a("itemIndex", itemIndex_);
            return this;
        }

        /**
         * Stored as a Serializable under "itemArrayList", which readIntentExtras casts back to an
         * ArrayList of EpisodesItem.
         */
        public VideoActivity_.IntentBuilder setItemArrayList(ArrayList<EpisodesItem> itemArrayList_) {
            super.b("itemArrayList", itemArrayList_);
            return this;
        }

        /**
         * Chooses the first launcher available: supportFragment, then fragment, then the context.
         */
        @Override
        public u.a.a.a.e g(int requestCode) {
            // This path passes only b and the request code, not c.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(b, requestCode, c);
                } else {
                    // Only an Activity context takes the request code; for example, g(5) from an
                    // Activity hands 5 to j.i.e.a.q.
                    if (a_4 instanceof Activity) {
                        j.i.e.a.q(((Activity) a_4), b, requestCode, c);
                    } else {
                        // A non-Activity context starts the activity with b and c, and the request
                        // code is dropped, so no result comes back.
                        a_4.startActivity(b, c);
                    }
                }
            }
            // The returned object is built around the same context, whichever path started the
            // activity.
            return new u.a.a.a.e(a_4);
        }

}

}
