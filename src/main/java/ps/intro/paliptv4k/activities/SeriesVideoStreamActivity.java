/*
 * Plays one episode, given as the serializable extra "EXTRA_EPISODE", with an ExoPlayer. init
 * resolves the stream address on a background thread, and playUrl then builds a fresh player on
 * the UI thread. The first time a player is ready, it seeks to the saved time for the episode.
 * onPause stores the position and percentage, onStop releases the player, and onRestart rebuilds
 * it through init. When an episode ends, playback moves to episode.getNext() and runs init again,
 * so linked episodes play one after another. A key press shows an overlay of controls that hides
 * itself 5 s later, and a seek bar is polled every 500 ms.
 */
package ps.intro.paliptv4k.activities;

import android.content.Context;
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

import ps.intro.paliptv4k.models.Episode;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.Utils;

public class SeriesVideoStreamActivity extends AppCompatActivity {

    ActivityVideoStreamBinding binding;

    /**
     * Null before the first playUrl and after onStop, so every handler that uses it checks for
     * null first.
     */
    private ExoPlayer player;
    /**
     * The pending auto-hide countdown; each showControls cancels and replaces it.
     */
    CountDownTimer timer = null;
    /**
     * Stays false until the current player has sought to the saved time; onPause saves nothing
     * while it is false.
     */
    boolean didSeek = false;
    /**
     * The episode now playing; it is replaced by its next episode when playback ends.
     */
    Episode episode;
    Player.Listener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_stream);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("EXTRA_EPISODE")) {
                // init runs only when the extra is present; without it the screen shows nothing
                // playing.
                episode = (Episode) bundle.getSerializable("EXTRA_EPISODE");
                init();
            }
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.setAppLocale(newBase, LocalStorageManager.getInstance().getLanguage()));
    }


    private void init() {

        // Runs again for each following episode and after each restart; the click listeners set
        // below replace the earlier ones.
        final String url = episode.streamUrl;
        String title = episode.episodeName;
        binding.movieTitle.setText(title);
        didSeek = false; // this episode's player resumes at its saved time

        // The address is resolved off the main thread because it goes over the network. The result
        // is then handed to playUrl on the UI thread, and a failure shows its message in a toast.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String finalUrl = Utils.getFinalUrlOkHttp(url);
                    runOnUiThread(() -> playUrl(finalUrl));
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> Toast.makeText(SeriesVideoStreamActivity.this, "player error " + e.getMessage(), Toast.LENGTH_SHORT).show());
                }
            }
        };

        thread.start();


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

        // seekForward and seekBack move by the player's own default increments.
        binding.btnNext.setOnClickListener(v -> { if (player != null) player.seekForward(); });

        binding.btnPrev.setOnClickListener(v -> { if (player != null) player.seekBack(); });


        int aspectRatio = LocalStorageManager.getInstance().getAspectRatio();
        // The resize mode saved last time is applied.
        binding.playerView.setResizeMode(aspectRatio);
        binding.aspectRatio.setImageResource(Utils.getAspectRatioIcon(aspectRatio));

        binding.aspectRatio.setOnClickListener(v -> {

            // Cycles through five modes: FIXED_HEIGHT at index 4 wraps to FIT at 0. A stored value
            // not in the list gives indexOf -1, so nextIndex becomes 0 and the mode is FIT.
            List<Integer> aspectRatios = Arrays.asList(AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
            int currentAspectRatio = LocalStorageManager.getInstance().getAspectRatio();
            int currentIndex = aspectRatios.indexOf(currentAspectRatio);

            int nextIndex = currentIndex == aspectRatios.size() - 1 ? 0 : currentIndex + 1;

            int newAspectRatio = aspectRatios.get(nextIndex);
            binding.playerView.setResizeMode(newAspectRatio);

            // Saved, so the next playback starts in the chosen mode.
            LocalStorageManager.getInstance().setAspectRatio(newAspectRatio);
            binding.aspectRatio.setImageResource(Utils.getAspectRatioIcon(newAspectRatio));
        });
    }


    void initSeekbar() {
        // Each call starts its own polling loop on the main looper. A loop stops once the player
        // is null, idle or ended.
        final Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {

                if (player != null && player.getPlaybackState() != Player.STATE_IDLE && player.getPlaybackState() != Player.STATE_ENDED) {
                    long currentPosition = player.getCurrentPosition();
                    long totalDuration = player.getDuration();

                    if (totalDuration > 0) {
                        // Position as a percentage of the duration: 90,000 ms of 3,600,000 ms
                        // gives 2.
                        int progress = (int) ((currentPosition * 100) / totalDuration);
                        binding.seekBar.setProgress(progress);
                        binding.currentTime.setText(formatTime(currentPosition));
                        binding.totalTime.setText(formatTime(totalDuration));
                    }

                    handler.postDelayed(this, 500);
                }
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // The reverse mapping: progress 50 of 3,600,000 ms seeks to 1,800,000 ms. The
                    // fromUser check keeps the polling's setProgress calls from seeking.
                    long newPosition = (player.getDuration() * progress) / 100;
                    player.seekTo(newPosition);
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


    private String formatTime(long milliseconds) {
        // Minutes are not folded into hours: 3,725,000 ms is 3725 s, shown as "62:05".
        long totalSeconds = milliseconds / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }


    private void playUrl(String url) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // stopped before the address came: onRestart looks it up again
        }
        Uri uri = Uri.parse(url);

        PlayerView playerView = findViewById(R.id.player_view);
        ProgressBar loader = findViewById(R.id.loader);

        // The player's own controller is off; the overlay in playerControls is used instead.
        playerView.setUseController(false);

        HttpDataSource.Factory httpDataSourceFactory = createHttpDataSourceFactory();
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, httpDataSourceFactory);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // Progressive source over a default data source that wraps the HTTP factory, which allows
        // redirects between http and https.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

        if (player != null) {
            player.release(); // the previous episode's
        }
        player = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)).build();
        playerView.setPlayer(player);

        player.setMediaSource(mediaSource);
        player.setPlayWhenReady(true);
        player.prepare();

        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
                // bitrateEstimate is in bits per second, so 2,500,000 is shown as "2500 kbps".
                binding.bitRate.setText((bitrateEstimate / 1000) + " kbps");
            }
        });

        loader.setVisibility(View.VISIBLE);

        listener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {

                if (state == Player.STATE_READY) {
                    loader.setVisibility(View.GONE);
                    initSeekbar();

                    // Seeks to the saved time only once per player, so later ready states after
                    // buffering do not jump back again.
                    if (!didSeek) {
                        didSeek = true;
                        player.seekTo(LocalStorageManager.getInstance().getEpisodeTime(episode.id));
                    }


                } else if (state == Player.STATE_BUFFERING) {
                    loader.setVisibility(View.VISIBLE);
                } else if (state == Player.STATE_ENDED) {

                    // Advances along the chain; init releases the old player in playUrl and resets
                    // didSeek for the next episode. With no next episode the player stays ended.
                    episode = episode.getNext();
                    if (episode == null) {
                        return;
                    }

                    init();
                } else {
                    // Any other state, in practice idle, is shown in a toast.
                    Toast.makeText(SeriesVideoStreamActivity.this, "state is " + state, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Toast.makeText(SeriesVideoStreamActivity.this, "player error " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                int width = videoSize.width;
                int height = videoSize.height;
                binding.size.setText(width + "x" + height);
            }
        };
        player.addListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (player == null || episode == null || !didSeek) { // not before the episode is ready and resumed
            return;
        }

        long currentTime = player.getCurrentPosition();
        LocalStorageManager.getInstance().setEpisodeTime(episode.id, currentTime);


        // Stored as a whole percentage: 1,800,000 ms of 3,600,000 ms gives 50.
        int percentage = (int)((currentTime * 100) / player.getDuration());
        episode.setProgress(percentage);



    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (episode != null) {
            init(); // a new player (onStop released it), resumed at the time onPause saved
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (player != null) {
            // Setting player to null makes the click handlers do nothing and ends the seek bar
            // polling.
            player.release();
            player = null;
        }
    }

    private HttpDataSource.Factory createHttpDataSourceFactory() {

        return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
    }

    private void showControls() {
        // Every call restarts the 5 s countdown, so the controls hide 5 s after the last call.
        binding.playerControls.setVisibility(View.VISIBLE);

        if (timer != null) {
            timer.cancel();
        }


        timer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long l) {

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
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (binding.playerControls.getVisibility() == View.VISIBLE) {
                View focused = getCurrentFocus();
                // With a control button focused, the countdown restarts and the default handling
                // moves focus or clicks the button.
                if (focused == binding.btnPrev || focused == binding.btnNext || focused == binding.btnPlayPause) {
                    showControls();
                    return super.dispatchKeyEvent(event);
                }
                // With the controls shown but no button focused, down moves focus to play/pause
                // and left or right seek; the countdown is not restarted here.
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        binding.btnPlayPause.requestFocus();
                        break;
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
                }
            } else {
                // The first key-down only brings the controls up and then still goes on to the
                // default handling.
                showControls();
            }
        }


        return super.dispatchKeyEvent(event);
    }
}
