/*
 * Plays one movie passed in the launching intent as a serialized MasterDetailsModel. It resolves
 * the stream address off the main thread, then builds an ExoPlayer on the UI thread. init wires
 * the on-screen buttons and the aspect-ratio toggle, then playUrl creates the player. The player's
 * first READY state reveals the controls, starts the seek bar refresh loop and jumps to the saved
 * position. onPause records the position and percent watched, onStop releases the player and nulls
 * it, and onRestart runs init again so a fresh player resumes there. Handlers that touch the
 * player check it for null because it exists only between playUrl and onStop.
 */
package ps.intro.paliptv4k.activities;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.ActivityVideoStreamBinding;

import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.Utils;

public class VideoStreamActivity extends AppCompatActivity {
    ActivityVideoStreamBinding binding;
    MasterDetailsModel movie;
    /**
     * Kept in a field so the listener can remove itself once the player first reaches READY.
     */
    Player.Listener listener;
    /**
     * Kept so each showControls call can cancel the previous countdown and restart the five-second
     * wait before the controls hide.
     */
    CountDownTimer timer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_stream);
        init();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language saved in LocalStorageManager before any
        // resources load, so the layout inflates in that locale.
        super.attachBaseContext(Utils.setAppLocale(newBase, LocalStorageManager.getInstance().getLanguage()));
    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        // Without the EXTRA_MOVIE extra nothing is set up: no stream loads and the buttons get no
        // listeners.
        if (extras != null && extras.containsKey("EXTRA_MOVIE")) {
            movie = (MasterDetailsModel) extras.getSerializable("EXTRA_MOVIE");
            var streamUrl = (String) movie.getMetaData().get("streamUrl");
            String movieName = movie.getDisplayName();
            binding.movieTitle.setText(movieName);
            // The redirect lookup does network I/O, which Android forbids on the main thread; only
            // its result, or the error toast, is handed back through runOnUiThread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        var finalUrl = Utils.getFinalUrlOkHttp(streamUrl);
                        runOnUiThread(() -> playUrl(finalUrl));
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(VideoStreamActivity.this, "player error " + e.getMessage(), Toast.LENGTH_SHORT).show());
                    }
                }
            }.start();

            // player is still null until the background lookup finishes and playUrl runs, and
            // again after onStop, so taps in those windows do nothing.
            binding.btnPlayPause.setOnClickListener(v -> {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                    binding.btnPlayPause.setImageResource(R.drawable.play);
                } else {
                    player.play();
                    binding.btnPlayPause.setImageResource(R.drawable.pause);
                }
            });

            binding.btnNext.setOnClickListener(v -> {
                if (player != null) {
                    player.seekForward();
                }
            });

            binding.btnPrev.setOnClickListener(v -> {
                if (player != null) {
                    player.seekBack();
                }
            });

            int initAspectRatio = LocalStorageManager.getInstance().getAspectRatio();
            binding.playerView.setResizeMode(initAspectRatio);
            binding.aspectRatio.setImageResource(Utils.getAspectRatioIcon(initAspectRatio));
            // Cycles FIT, FILL, ZOOM, FIXED_WIDTH, FIXED_HEIGHT and back, saving the choice so the
            // next playback starts with it.
            binding.aspectRatio.setOnClickListener(v -> {
                List<Integer> modes = Arrays.asList(
                        AspectRatioFrameLayout.RESIZE_MODE_FIT,
                        AspectRatioFrameLayout.RESIZE_MODE_FILL,
                        AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                        AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH,
                        AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                );

                int currentIndex = modes.indexOf(LocalStorageManager.getInstance().getAspectRatio());
                // Wraps at the end, and because indexOf gives -1 for a stored value missing from
                // the list, such a value also lands on index 0: stored FILL (1) goes to ZOOM (2),
                // FIXED_HEIGHT (4) back to FIT (0).
                int nextIndex = (currentIndex == modes.size() - 1) ? 0 : currentIndex + 1;
                int newAspectRatio = modes.get(nextIndex);
                binding.playerView.setResizeMode(newAspectRatio);
                LocalStorageManager.getInstance().setAspectRatio(newAspectRatio);
                binding.aspectRatio.setImageResource(Utils.getAspectRatioIcon(newAspectRatio));
            });
        }
    }

    /**
     * Created only in playUrl, and released and set to null in onStop.
     */
    private ExoPlayer player;

    private void playUrl(String url) {
        // The lookup thread can finish after the activity stopped; a player built then would miss
        // the onStop that already ran and would never be released.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // stopped before the address came: onRestart looks it up again
        }
        Uri videoUri = Uri.parse(url);
        PlayerView playerView = binding.playerView;
        ProgressBar loader = binding.loader;
        // Hides PlayerView's built-in controller; the layout's own playerControls view is shown
        // and hidden by showControls and hideControls instead.
        playerView.setUseController(false);

        // Prepare ExoPlayer
        HttpDataSource.Factory httpFactory = createHttpDataSourceFactory();
        // DefaultDataSource sends http and https addresses through the redirect-following HTTP
        // factory and handles local schemes itself.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, httpFactory);
        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .build();
        playerView.setPlayer(player);
        playerView.setBackgroundColor(Color.BLACK);
        // The explicitly built ProgressiveMediaSource is the one that plays, so the stream is read
        // as a progressive container rather than through the factory's format detection.
        player.setMediaSource(mediaSource);
        player.setPlayWhenReady(true);
        player.prepare();
        // The loader stays visible until the listener sees READY.
        loader.setVisibility(View.VISIBLE);
        // Listen for state changes
        listener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // READY is handled once per player: after restoring the saved time the listener
                // removes itself, so later buffering, errors and video size changes no longer
                // reach it.
                switch (state) {
                    case Player.STATE_READY:
                        loader.setVisibility(View.GONE);
                        showControls();
                        initSeekbar();
                        try {
                            // Seeks to the time onPause saved for this movie id; a failure here is
                            // only logged and playback continues from where the player already is.
                            long currentMovieTime = LocalStorageManager.getInstance().getMovieTime(movie.getId());
                            player.seekTo(currentMovieTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        player.removeListener(listener);
                        break;
                    case Player.STATE_BUFFERING:
                        loader.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Any other state, IDLE or ENDED, is shown as its raw Player constant
                        // number.
                        Toast.makeText(VideoStreamActivity.this, "state is " + state, Toast.LENGTH_LONG).show();
                        break;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Toast.makeText(VideoStreamActivity.this, "player error " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                int width = videoSize.width;
                int height = videoSize.height;
                binding.size.setText(width + "x" + height);
            }
        };
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                // bitrateEstimate is in bits per second, so 2,500,000 shows as 2500 kbps; integer
                // division drops the remainder.
                long bitrateKbps = bitrateEstimate / 1000;
                binding.bitRate.setText(bitrateKbps + " kbps");
            }
        });

        player.addListener(listener);
    }

    void initSeekbar() {
        // The refresh loop reposts itself every 500 ms while the player is non-null and neither
        // IDLE nor ENDED, so it stops once onStop nulls the player or playback ends.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player != null && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED) {
                    long duration = player.getDuration();
                    long position = player.getCurrentPosition();
                    // An unknown duration is negative, so for an unprepared or live stream the bar
                    // and times are left alone while polling goes on.
                    if (duration > 0) {
                        // Percent played: 30,000 ms of 120,000 ms gives 25; the 100L keeps the
                        // multiplication in long.
                        int progress = (int) ((position * 100L) / duration);
                        binding.seekBar.setProgress(progress);
                        binding.currentTime.setText(formatTime(position));
                        binding.totalTime.setText(formatTime(duration));
                    }
                    handler.postDelayed(this, 500); // update every 500ms
                }
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek, so the loop's own setProgress calls never trigger a seek.
                if (fromUser && player != null) {
                    // Inverse of the loop's percent: progress 25 of a 120,000 ms stream seeks to
                    // 30,000 ms.
                    long seekPos = (player.getDuration() * progress) / 100L;
                    player.seekTo(seekPos);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private String formatTime(long millis) {
        // Minutes are not wrapped into hours: 125,000 ms gives 02:05, and 3,725,000 ms gives
        // 62:05.
        long totalSeconds = millis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.getDuration() > 0) { // not before the stream is ready and resumed
            long position = player.getCurrentPosition();
            // Stores the percent watched in the movie's metadata before it is added to history;
            // 45,000 ms of 90,000 ms saves 50.
            movie.getMetaData().put("progress", (int) (position * 100 / player.getDuration()));
            LocalStorageManager.getInstance().addHistoryMovie(movie);
            // This saved time is what the next READY seeks to.
            LocalStorageManager.getInstance().setMovieTime(movie.getId(), position);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        init(); // a new player (onStop released it), resumed at the time onPause saved
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // Releasing here frees the player whenever the screen leaves view; nulling it makes
            // the button, key and seek bar handlers skip it.
            player.release();
            player = null;
        }
    }

    private HttpDataSource.Factory createHttpDataSourceFactory() {
        // Keeps POST across 302 redirects and lets a redirect switch between http and https, which
        // DefaultHttpDataSource does not allow by default.
        return new DefaultHttpDataSource.Factory().setKeepPostFor302Redirects(true).setAllowCrossProtocolRedirects(true);
    }

    private void showControls() {
        binding.playerControls.setVisibility(View.VISIBLE);
        if (timer != null) {
            timer.cancel();
        }
        // The interval equals the total, so onTick does nothing and only onFinish matters: the
        // controls hide five seconds after the last showControls call.
        timer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideControls();
            }
        };
        timer.start();
    }

    private void hideControls() {
        binding.playerControls.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are acted on, and every event still reaches the default dispatch,
        // so focus movement and clicks keep working.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.playerControls.getVisibility() == View.VISIBLE) {
                // If controls are visible, handle key events for player controls
                var focused = getCurrentFocus();
                // While a player control has focus, keep the controls shown and use default handling
                if (focused == binding.btnPrev || focused == binding.btnNext || focused == binding.btnPlayPause) {
                    showControls();
                    return super.dispatchKeyEvent(event);
                }
                // Focus is off the buttons here, so left and right seek directly and down moves
                // focus to play/pause; these keys do not restart the hide countdown.
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (player != null) {
                            player.seekBack();
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (player != null) {
                            player.seekForward();
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        binding.btnPlayPause.requestFocus();
                        break;
                }
            } else {
                // A key pressed while the controls are hidden reveals them and is still dispatched
                // as usual.
                showControls();
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
