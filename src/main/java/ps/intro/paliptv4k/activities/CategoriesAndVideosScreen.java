/*
 * Shows a browse screen built from a MasterDetailsModel passed in the "DISPLAY_MODEL" extra, whose
 * children are either rows of items or, for grids, the items themselves. initModel fills those
 * children at once from local storage or through an encoded network request whose callback
 * converts the reply and calls prepareList. prepareList picks a seven-column grid or a list of
 * rows, and each focus change updates the backdrop and texts, the backdrop slowly zoomed and then
 * panned. Left and right keys, mirrored for ar and he, open the side menu from a row's start and
 * return from it; back closes the menu first.
 */
package ps.intro.paliptv4k.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.reflect.TypeToken;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.CategoriesAndVideosBinding;

import ps.intro.paliptv4k.adapters.MainAdapter;
import ps.intro.paliptv4k.adapters.StreamGridAdapter;
import ps.intro.paliptv4k.custom.AnimListener;
import ps.intro.paliptv4k.custom.NoRepeatRecyclerView;
import ps.intro.paliptv4k.dialog.UnlockDialog;
import ps.intro.paliptv4k.models.Category;
import ps.intro.paliptv4k.models.Group;
import ps.intro.paliptv4k.models.LiveChannel;
import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.models.Movie;
import ps.intro.paliptv4k.models.SearchResponse;
import ps.intro.paliptv4k.models.Series;
import ps.intro.paliptv4k.models.SeriesCategory;
import ps.intro.paliptv4k.models.SubscriptionResponse;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.RetroCallback;
import ps.intro.paliptv4k.utils.RetrofitHelper;
import ps.intro.paliptv4k.utils.Utils;

/**
 * Reached with an intent whose "DISPLAY_MODEL" extra must be a MasterDetailsModel. The menu's
 * movies, series and kids entries start new instances of this same activity with types 1, 4 and 6.
 */
public class CategoriesAndVideosScreen extends AppCompatActivity {
    /**
     * Created from the categories_and_videos layout in onCreate; every method reaches its views
     * through it, so none of them may run before setContentView.
     */
    CategoriesAndVideosBinding binding;
    /**
     * Root model for the screen: its type chooses the loader in initModel, and its children are
     * what prepareList renders. search swaps it for a new root holding the result rows.
     */
    MasterDetailsModel displayModel;
    /**
     * Attached to the recycler by the first prepareList call that reaches it and then set to null,
     * so later renders skip attaching it again.
     */
    LinearSnapHelper snapHelper  = new LinearSnapHelper();
    /**
     * Set by dispatchKeyEvent whenever it handles the menu-opening direction key outside the
     * search box.
     */
    boolean didFocusManually=false;
    /**
     * Last item view reported as focused by the grid or list adapter; dispatchKeyEvent moves focus
     * back to it when leaving the menu. While it is still null the key falls through to default
     * handling.
     */
    View lastCarouselFocusView = null;
    /**
     * True from a showFullMenu call until hideFullMenu; while it is set, onBackPressed closes the
     * menu instead of navigating.
     */
    boolean menuShown=false;

    /**
     * Display size in pixels, filled in onCreate; animateZoom uses its width to size the backdrop
     * pan.
     */
    Point screenSize = new Point();
    /**
     * Debounce timer for search typing: each qualifying text change cancels the previous one, so
     * only a key left unchanged for 500 ms is searched.
     */
    CountDownTimer searchTimer = null;
    /**
     * The binding and screen size are set before init, which reads views, the intent model and the
     * size used later by the backdrop animation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.categories_and_videos);
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        init();
    }

    /**
     * Writes the current date as "MMM d, yyyy" and a 12-hour "hh:mm a" time in English, then
     * reposts itself after 1000 ms. The new Handler binds to the calling thread's looper, the main
     * thread when first called from init. The chain stops once isDestroyed reports true.
     */
    private void periodicUpdateTime(){
        Date currentTime= new Date(System.currentTimeMillis());
        DateFormat dateFormat= new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
        String dateStr = dateFormat.format(currentTime);
        binding.date.setText(dateStr);
        dateFormat= new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String timeStr = dateFormat.format(currentTime);
        binding.time.setText(timeStr);
        if (!isDestroyed()) new Handler().postDelayed(this::periodicUpdateTime,1000);
    }

    /**
     * Whether the focused item sits at the start of its row: the grid sets it for indexes in
     * column 0, the list for index 0. It is updated 300 ms after each focus change and checked
     * before the menu may open; it starts true.
     */
    boolean isOnFirstItem=true;
    /**
     * Replaced by prepareMoviesList with a LinkedHashMap keyed by category name, so categories
     * that share a name merge and rows keep first-seen order.
     */
    Map<String, List<Movie>> loadedCategoriesMap= new HashMap<>();

    /**
     * Current backdrop animators, held so fadeOutAndLoadNewImage can cancel the running zoom and
     * pan before starting new ones for the next image.
     */
    ObjectAnimator scaleX, scaleY, xAnimator;
    /**
     * Expands the side menu: it shows the full container and shade, focuses focusView, slides the
     * container in, and after a 300 ms delay slides all seven labels in together. It does nothing
     * when the shade is already visible, which absorbs repeat calls, or when the focused item is
     * not at the start of its row.
     */
    private void showFullMenu(View focusView) {
        menuShown=true;
        // Shade visibility serves as the open flag, since the shade is shown here and hidden only
        // when the closing slide in hideFullMenu ends.
        if (binding.menuShade.getVisibility()==View.VISIBLE || !isOnFirstItem){
            return;
        }
        binding.fullMenuContainer.setVisibility(View.VISIBLE);
        binding.menuShade.setVisibility(View.VISIBLE);
        // The compact icons are hidden while the full menu is shown; hideFullMenu restores them
        // only when its slide ends.
        binding.srch.setVisibility(View.INVISIBLE);
        binding.live.setVisibility(View.INVISIBLE);
        binding.movies.setVisibility(View.INVISIBLE);
        binding.series.setVisibility(View.INVISIBLE);
        binding.kids.setVisibility(View.INVISIBLE);
        binding.settings1.setVisibility(View.INVISIBLE);
        binding.exit1.setVisibility(View.INVISIBLE);
        // Focus moves into the menu before any animation starts.
        focusView.requestFocus();
        // Label X positions: left to right they move from -400 px to 107 dp. For ar and he they
        // run from 400 px past the container's right edge to its width minus 107 dp minus 80 dp;
        // for a 1920 px container at 2 px per dp that is 2320 to 1546.
        int _107dp = Utils.dpToPx(this,107);
        int start=-400;
        int end=_107dp;
        final String lang = LocalStorageManager.getInstance().getLanguage();
        if (lang.equals("ar") || lang.equals("he")) {
            start=binding.menuContainer.getWidth() + 400;
            end = binding.menuContainer.getWidth() - _107dp - Utils.dpToPx(this,80);
        }
        Log.d("HomeScreen", "start is: " + start + " And end is: " + end);
        // Label animators wait in this list until fadeAnimator ends; each runs 100 ms and sets its
        // label visible on its first update, so a label appears only once it starts moving.
        final List<ValueAnimator> labelAnimators = new ArrayList<>();
        ValueAnimator searchLabelAnimator = ValueAnimator.ofInt(start, end);
        searchLabelAnimator.setDuration(100);

        searchLabelAnimator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            binding.searchLabel.setX(value);
            binding.searchLabel.setVisibility(View.VISIBLE);
        });
        labelAnimators.add(searchLabelAnimator);

        ValueAnimator liveLabelAnimator = ValueAnimator.ofInt(start, end);
        liveLabelAnimator.setDuration(100);

        liveLabelAnimator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            binding.liveLabel.setX(value);
            binding.liveLabel.setVisibility(View.VISIBLE);
        });
        labelAnimators.add(liveLabelAnimator);

        ValueAnimator moviesLabelAnimator = ValueAnimator.ofInt(start, end);
        moviesLabelAnimator.setDuration(100);

        moviesLabelAnimator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            binding.moviesLabel.setX(value);
            binding.moviesLabel.setVisibility(View.VISIBLE);
        });
        labelAnimators.add(moviesLabelAnimator);

        ValueAnimator seriesLabelAnimator = ValueAnimator.ofInt(start, end);
        seriesLabelAnimator.setDuration(100);

        seriesLabelAnimator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            binding.seriesLabel.setX(value);
            binding.seriesLabel.setVisibility(View.VISIBLE);
        });
        labelAnimators.add(seriesLabelAnimator);

        ValueAnimator kidsLabelAnimator = ValueAnimator.ofInt(start, end);
        kidsLabelAnimator.setDuration(100);

        kidsLabelAnimator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            binding.kidsLabel.setX(value);
            binding.kidsLabel.setVisibility(View.VISIBLE);
        });
        labelAnimators.add(kidsLabelAnimator);

        ValueAnimator settingsLabelAnimator = ValueAnimator.ofInt(start, end);
        settingsLabelAnimator.setDuration(100);

        settingsLabelAnimator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            binding.settingsLabel.setX(value);
            binding.settingsLabel.setVisibility(View.VISIBLE);
        });
        labelAnimators.add(settingsLabelAnimator);

        ValueAnimator exitLabelAnimator = ValueAnimator.ofInt(start, end);
        exitLabelAnimator.setDuration(100);

        exitLabelAnimator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            binding.exitLabel.setX(value);
            binding.exitLabel.setVisibility(View.VISIBLE);
        });
        labelAnimators.add(exitLabelAnimator);


        // Its 0 to 1000 values are never read; its 300 ms run only delays the label slide until
        // after the 250 ms container slide below has finished.
        ValueAnimator fadeAnimator = ValueAnimator.ofInt(0, 1000);
        fadeAnimator.setDuration(300);
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Removing each animator as it starts leaves the list empty, so the labels cannot
                // be started a second time from this list.
                while (!labelAnimators.isEmpty())
                    labelAnimators.remove(0).start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        fadeAnimator.setInterpolator(new AccelerateInterpolator());

        fadeAnimator.start();


        // Container slide: 0 to 32 dp left to right; for ar and he from the screen's right edge to
        // screen width minus 32 dp minus the container width, e.g. 1920 - 64 - 400 = 1456 px for a
        // 400 px container at 2 px per dp.
        int _32dp = Utils.dpToPx(this,32);
        // A fresh size query that shadows the screenSize field; only its width is used here.
        Point screenSize= new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        start = 0;
        end = _32dp;


        if (lang.equals("ar") || lang.equals("he")) {
            start=screenSize.x;
            end = screenSize.x - _32dp - binding.fullMenuContainer.getWidth();

        }
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(250);

        animator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            binding.fullMenuContainer.setX(value);
        });

        animator.start();
    }

    /**
     * Reverses showFullMenu: the seven labels slide out together over 350 ms while the container
     * slides back over 350 ms. Only when the container slide ends are the compact icons restored
     * and the container, shade and labels hidden. menuShown is cleared at once, before the
     * animations finish.
     */
    private void hideFullMenu() {
        menuShown=false;
        // The start equals showFullMenu's label end, 107 dp, or for ar and he the container width
        // minus 107 dp minus 80 dp; the end is 400 px past the matching screen edge.
        int start=Utils.dpToPx(this,107);
        int end=-400;
        final String lang = LocalStorageManager.getInstance().getLanguage();
        if (lang.equals("ar") || lang.equals("he")) {
            start = binding.menuContainer.getWidth() - start - Utils.dpToPx(this, 80);
            end=binding.menuContainer.getWidth() + 400;
        }

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        // One listener moves all seven labels at once, unlike showFullMenu, which gives each label
        // its own animator.
        animator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            // Update TextView X position
            binding.searchLabel.setX(value);
            binding.liveLabel.setX(value);
            binding.moviesLabel.setX(value);
            binding.seriesLabel.setX(value);
            binding.kidsLabel.setX(value);
            binding.settingsLabel.setX(value);
            binding.exitLabel.setX(value);
        });

        animator.setDuration(350); // Animation duration
        animator.start();

        // The container returns from 32 dp to 0, or for ar and he from screen width minus its own
        // width to the screen width, which places it fully past the right edge.
        int _32dp = Utils.dpToPx(this,32);
        Point screenSize= new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        start = _32dp;
        end = 0;
        if (lang.equals("ar") || lang.equals("he")) {
            start = screenSize.x - binding.fullMenuContainer.getWidth();
            end = screenSize.x;
        }



         animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(350);

        animator.addUpdateListener(animation -> {
            // Get animated value
            int value = (int) animation.getAnimatedValue();

            binding.fullMenuContainer.setX(value);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Visibility changes wait for the slide to end so the container and labels stay
                // visible while they move; hiding the shade here is also what lets showFullMenu
                // open again.
                binding.fullMenuContainer.setVisibility(View.GONE);
                binding.srch.setVisibility(View.VISIBLE);
                binding.live.setVisibility(View.VISIBLE);
                binding.movies.setVisibility(View.VISIBLE);
                binding.series.setVisibility(View.VISIBLE);
                binding.kids.setVisibility(View.VISIBLE);
                binding.settings1.setVisibility(View.VISIBLE);
                binding.exit1.setVisibility(View.VISIBLE);
                binding.menuShade.setVisibility(View.GONE);


                binding.searchLabel.setVisibility(View.GONE);
                binding.liveLabel.setVisibility(View.GONE);
                binding.moviesLabel.setVisibility(View.GONE);
                binding.seriesLabel.setVisibility(View.GONE);
                binding.kidsLabel.setVisibility(View.GONE);
                binding.settingsLabel.setVisibility(View.GONE);
                binding.exitLabel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();


    }

    /**
     * Wires the full menu's seven entry containers: one shared focus listener restyles the focused
     * entry, click listeners open screens or the search box, and explicit focus ids chain the
     * entries from search down to exit.
     */
    private void initMenu() {
        // Each container must be a LinearLayout whose child 0 is an ImageView and whose child 1 is
        // one of the mapped views; the label restyled is the separate label mapped to that child.
        // Containers whose child 1 is not in the map are left unchanged.
        View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> {
            Map<View, TextView> map = new HashMap<>();
            map.put(binding.search2, binding.searchLabel);
            map.put(binding.live2, binding.liveLabel);
            map.put(binding.movies2, binding.moviesLabel);
            map.put(binding.series2, binding.seriesLabel);
            map.put(binding.kids2, binding.kidsLabel);
            map.put(binding.settings2, binding.settingsLabel);
            map.put(binding.exit, binding.exitLabel);

            LinearLayout linearLayout = (LinearLayout) view;
            TextView textView = map.get(linearLayout.getChildAt(1));
            ImageView imageView = (ImageView) linearLayout.getChildAt(0);

            if (textView == null) {
                return;
            }

            if (hasFocus) {
                imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                textView.setTypeface(Utils.typefaceFromRaw(CategoriesAndVideosScreen.this,R.raw.rubik_5));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            } else {
                imageView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#9E9E9E")));
                textView.setTypeface(Utils.typefaceFromRaw(CategoriesAndVideosScreen.this,R.raw.rubik_2));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);

            }


        };

        binding.settingsContainer.setOnFocusChangeListener(focusChangeListener);
        binding.searchContainer.setOnFocusChangeListener(focusChangeListener);
        binding.liveContainer.setOnFocusChangeListener(focusChangeListener);
        binding.moviesContainer.setOnFocusChangeListener(focusChangeListener);
        binding.serieeContainer.setOnFocusChangeListener(focusChangeListener);
        binding.kidsContainer.setOnFocusChangeListener(focusChangeListener);
        binding.exitAppContainer.setOnFocusChangeListener(focusChangeListener);


        // Settings open only through UnlockDialog; SettingsActivity starts from the dialog's
        // callback.
        binding.settingsContainer.setOnClickListener(v->{
            new UnlockDialog(this, () -> startActivity(new Intent(this, SettingsActivity.class))
            ).show();

        });
        // Search collapses the menu, shows and focuses the search box and asks for the soft
        // keyboard; the box hides itself again when it loses focus.
        binding.searchContainer.setOnClickListener(v -> {
            hideFullMenu();
            binding.searchBox.setVisibility(View.VISIBLE);
            binding.searchBox.requestFocus();
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.searchBox, InputMethodManager.SHOW_IMPLICIT);
            binding.searchBox.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus)
                    binding.searchBox.setVisibility(View.GONE);
            });
            binding.searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Keys shorter than three characters after trimming are ignored and do not
                    // cancel a pending timer, so a search already scheduled for a longer key still
                    // runs.
                    final String searchKey= charSequence.toString().trim();
                    if (searchKey.length()<3) return;

                    // Debounce example: typing "mat" then "matr" within 500 ms cancels the first
                    // timer, so only "matr" is searched, 500 ms after the last change.
                    if (searchTimer !=null) searchTimer.cancel();
                    searchTimer = new CountDownTimer(500,500) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            search(searchKey);
                        }
                    };
                    searchTimer.start();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        });
        // Live channels open a separate activity, and the menu is collapsed behind it.
        binding.liveContainer.setOnClickListener(v -> {
            startActivity(new Intent(this,ChannelsActivity.class));
            hideFullMenu();

        });
        // Movies, series and kids each start another instance of this activity with a new model of
        // type 1, 4 or 6, which initModel maps to the stored home movies, getHomeSeries and
        // readKidsHome.
        binding.moviesContainer.setOnClickListener(v -> {
            Intent intent =new Intent(this,CategoriesAndVideosScreen.class);
            MasterDetailsModel masterDetailsModel = new MasterDetailsModel();
            masterDetailsModel.setType(1);
            intent.putExtra("DISPLAY_MODEL",masterDetailsModel);
            startActivity(intent);
            hideFullMenu();
        });
        binding.serieeContainer.setOnClickListener(v -> {
            Intent intent =new Intent(this,CategoriesAndVideosScreen.class);
            MasterDetailsModel masterDetailsModel = new MasterDetailsModel();
            masterDetailsModel.setType(4);
            intent.putExtra("DISPLAY_MODEL",masterDetailsModel);
            startActivity(intent);
            hideFullMenu();
        });
        binding.kidsContainer.setOnClickListener(v -> {
            Intent intent =new Intent(this,CategoriesAndVideosScreen.class);
            MasterDetailsModel masterDetailsModel = new MasterDetailsModel();
            masterDetailsModel.setType(6);
            intent.putExtra("DISPLAY_MODEL",masterDetailsModel);
            startActivity(intent);
            hideFullMenu();
        });
        binding.exitAppContainer.setOnClickListener(view -> {
            showExitConfirmation();
        });

        // Down focus runs search, live, movies, series, kids, settings, exit, and exit points down
        // at itself so focus stops there; up runs the reverse, with no up target set for search.
        binding.exitAppContainer.setNextFocusDownId(this.binding.exitAppContainer.getId());
        binding.searchContainer.setNextFocusDownId(this.binding.liveContainer.getId());
        binding.liveContainer.setNextFocusDownId(this.binding.moviesContainer.getId());
        binding.moviesContainer.setNextFocusDownId(this.binding.serieeContainer.getId());
        binding.serieeContainer.setNextFocusDownId(this.binding.kidsContainer.getId());
        binding.kidsContainer.setNextFocusDownId(this.binding.settingsContainer.getId());
        binding.settingsContainer.setNextFocusDownId(this.binding.exitAppContainer.getId());

        binding.exitAppContainer.setNextFocusUpId(this.binding.settingsContainer.getId());
        binding.settingsContainer.setNextFocusUpId(this.binding.kidsContainer.getId());
        binding.kidsContainer.setNextFocusUpId(this.binding.serieeContainer.getId());
        binding.serieeContainer.setNextFocusUpId(this.binding.moviesContainer.getId());
        binding.moviesContainer.setNextFocusUpId(this.binding.liveContainer.getId());
        binding.liveContainer.setNextFocusUpId(this.binding.searchContainer.getId());
    }

    /**
     * Sends the key as a "search_all" request and, on success, replaces displayModel with up to
     * three rows, Movies, Series and Channels in that order, then re-renders through prepareList.
     * The loader stays up until the callback runs; a failure only shows a toast and keeps the
     * current content.
     */
    private void search(final String searchKey) {
        showLoader();
        final Map<String,String> extraData= new HashMap<>();
        // The key itself is base64-encoded with a "base64:" prefix inside the extra data, and the
        // whole request is then encoded again below.
        extraData.put("search", "base64:"+Utils.base64EncodeUnicode(searchKey));
        // The request info string goes through Utils.encryptDecrypt with a fixed key string and
        // then base64; newlines are stripped because base64 encoders may wrap their output into
        // lines. Every loader in this class builds its request the same way.
        final String requestEncoded = Utils.base64EncodeUnicode(Utils.encryptDecrypt(Utils.getRequestInfo(this,"search_all",extraData).toString(), "paliptvelite"))
                .replaceAll("\n", "");

        RetrofitHelper.getInstance().search(requestEncoded, new RetroCallback<SearchResponse>(new TypeToken<SearchResponse>() {
        }) {
            @Override
            public void onResult(boolean status, SearchResponse data, Throwable error) {
                // The loader is hidden before the status check, so it clears on failure too.
                hideLoader();
                if (status){
                    final List<Series> series = data.getSeries();
                    final List<Movie> movies = data.getMovies();
                    final List<LiveChannel> channels = data.getChannels();
                    MasterDetailsModel movieModel = new MasterDetailsModel();
                    movieModel.setDisplayName(getString(R.string.Movies));
                    List<MasterDetailsModel> children = new ArrayList<>();
                    movieModel.setChildren(movies.stream().map(movie->{
                        MasterDetailsModel model = new MasterDetailsModel();
                        model.setType(1);
                        model.setId(movie.getId());
                        model.setImage(movie.getBackdrop());
                        model.setIcon(movie.getCoverBig());
                        model.setDisplayName(movie.getTitle());
                        model.setDescription(movie.getDescription());
                        model.getMetaData().put("streamUrl", movie.getStreamUrl());
                        // A rating of "0" or null shows as nothing, any other gets "/10": rating
                        // "7.5" with genre "Drama" gives the brief "Drama . 7.5/10", while a zero
                        // rating gives "Drama . ".
                        String rating = Optional.ofNullable(movie.getRating()).filter(s -> !s.equals("0")).orElse("");
                        if (!rating.isEmpty()) rating += "/10";
                        String brief = String.format("%s . %s",movie.getGenre(),rating);
                        model.getMetaData().put("brief", brief);
                        model.setDescription(movie.getDescription());
                        return  model;
                    }).collect(Collectors.toList()));

                    // Empty sections are left out; if all three are empty the new root has no
                    // children and prepareList returns without replacing what is displayed.
                    if (!movieModel.getChildren().isEmpty()){
                        children.add(movieModel);
                    }

                    MasterDetailsModel seriesModel  = new MasterDetailsModel();
                    seriesModel.setDisplayName(getString(R.string.Series));
                    // Series results carry type 4; a null or empty genre shows as " - " in the
                    // brief.
                    seriesModel.setChildren(series.stream().map(s->{
                        MasterDetailsModel model = new MasterDetailsModel();
                        model.setId(s.id);
                        model.setType(4);
                        model.setImage(s.backdrop);
                        model.setIcon(s.getIcon());
                        model.setDisplayName(s.title);
                        String rating = Optional.ofNullable(s.getRating()).filter(value -> !value.equals("0")).orElse("");
                        if (!rating.isEmpty()) rating += "/10";
                        String brief = String.format("%s . %s",Optional.ofNullable(s.genre).filter(value -> !value.isEmpty()).orElse(" - "),rating);
                        model.getMetaData().put("brief", brief);
                        model.setDescription(s.plot);
                        return model;
                    }).collect(Collectors.toList()));
                    if (!seriesModel.getChildren().isEmpty()){
                        children.add(seriesModel);
                    }
                    MasterDetailsModel channelsModel  = new MasterDetailsModel();
                    channelsModel.setDisplayName(getString(R.string.Channels));

                    // Channels get type 9, their icon as both image and icon, and their package
                    // id, stream url and order in metadata.
                    channelsModel.setChildren(channels.stream().map(liveChannel -> {
                        MasterDetailsModel model = new MasterDetailsModel();
                        model.setId(liveChannel.getStreamId());
                        model.setType(9);
                        model.setImage(liveChannel.getStreamIcon());
                        model.setIcon(liveChannel.getStreamIcon());
                        model.setDisplayName(liveChannel.getStreamName());
                        model.getMetaData().put("packageId", liveChannel.getStreamPkgId());
                        model.getMetaData().put("streamUrl", liveChannel.getStreamUrl());
                        model.getMetaData().put("streamOrder", liveChannel.getStreamOrder());
                        return model;
                    }).collect(Collectors.toList()));

                    if (!channelsModel.getChildren().isEmpty()){
                        children.add(channelsModel);
                    }

                    // A new root is created, so earlier rows are dropped rather than merged with
                    // the results.
                    displayModel = new MasterDetailsModel();
                    displayModel.setChildren(children);
                    prepareList();
                }else{
                    Toast.makeText(CategoriesAndVideosScreen.this, "Failed Search", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * displayModel must be read from the intent before initModel, which switches on its type, so
     * the extra is required. The final prepareList renders type 1 content that initModel built
     * synchronously; for the network types the children arrive later and their callbacks call
     * prepareList again.
     */
    private void init() {
        binding.srch.requestFocus();
        // Pressing down from the compact search icon moves into the content recycler.
        binding.srch.setNextFocusDownId(R.id.moviesRecycler);
        displayModel = (MasterDetailsModel) getIntent().getSerializableExtra("DISPLAY_MODEL");
        initMenu();
        initModel();
        periodicUpdateTime();
        showSubscriptionEndDate();
        prepareList();
    }

    /**
     * Wraps the base context with the stored language before the activity uses it, so its
     * resources resolve for that language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(Utils.setAppLocale(base,LocalStorageManager.getInstance().getLanguage()));

    }

    /**
     * Shows the stored subscription's expiry and the device MAC address through the validUntil
     * string; with no stored subscription the layout's text stays. The string concatenation turns
     * a null address into the text "null".
     */
    private void showSubscriptionEndDate() {
        SubscriptionResponse subscription = LocalStorageManager.getInstance().getSubscription();
        if (subscription==null) return;
        String[] placeHolders = {subscription.getExpire(), "" + Utils.getMacAddress(this)+""};
        binding.subscriptionUntil.setText(getString(R.string.validUntil,placeHolders));
    }

    /**
     * Chooses the content source by displayModel's type: 1 builds rows at once from the stored
     * home movies; 2 and 5 load a movie grid by "catid", 3 loads group categories by "groupId", 4
     * the series home, 6 the kids home and 7 a series grid by "catid". Any other type loads
     * nothing, so only children already in the passed model can render.
     */
    private void initModel() {
        List<MasterDetailsModel> children;
        switch (displayModel.getType()){
            case 1:
                // Each stored group becomes a row holding its id under "groupId"; each movie
                // becomes a type 1 item carrying the group id, with a brief of group name, movie
                // date and rating joined by " . ".
                children = LocalStorageManager.getInstance().getHomeMovies().stream().map(group -> {
                    MasterDetailsModel model = new MasterDetailsModel();
                    model.setDisplayName(group.getName());
                    model.setImage(group.getIcon());
                    model.getMetaData().put("groupId",group.getId());
                    model.setChildren(group.getMovies().stream().map(movie->{
                        MasterDetailsModel childModel = new MasterDetailsModel();
                        childModel.setShouldShowMore(true);
                        childModel.setType(1);
                        childModel.setImage(movie.getBackdrop());
                        childModel.setId(movie.getId());
                        childModel.setIcon(movie.getCoverBig());
                        childModel.setDisplayName(movie.getTitle());
                        childModel.setDescription(movie.getDescription());
                        childModel.getMetaData().put("streamUrl", movie.getStreamUrl());
                        childModel.getMetaData().put("groupId", group.getId());
                        String rating = Optional.ofNullable(movie.getRating()).filter(s -> !s.equals("0")).orElse("");
                        if (!rating.isEmpty()) rating += "/10";
                        String brief = String.format("%s . %s . %s",group.getName(),movie.getDate(),rating);
                        childModel.getMetaData().put("brief", brief);
                        childModel.setDescription(movie.getDescription());
                        return childModel;
                    }).collect(Collectors.toList()));
                            return  model;
                        })
                        .collect(Collectors.toList());
                // History entries of the same type as this screen form a "continue watching" row
                // placed first, with show-more turned off on the row and on each entry; with no
                // such entries no row is added.
                List<MasterDetailsModel> history = LocalStorageManager.getInstance().getHistoryMovies().stream().filter(masterDetailsModel -> masterDetailsModel.getType() == displayModel.getType()).collect(Collectors.toList());
                if (!history.isEmpty()){
                    history.forEach(model -> model.setShouldShowMore(false));
                    MasterDetailsModel recentlyWatched = new MasterDetailsModel();
                    recentlyWatched.setDisplayName(getString(R.string.continue_watching));
                    recentlyWatched.setChildren(history);
                    recentlyWatched.setShouldShowMore(false);
                    children.add(0, recentlyWatched);
                }
                displayModel.setChildren(children);

                break;
            case 2:
            case 5:
                // Network loads show the loader here, and each callback hides it whatever the
                // result.
                showLoader();
                readAllMovies((String) displayModel.getMetaData().get("catid"));
                break;
            case 3:
                showLoader();
                readGroupCategories((String) displayModel.getMetaData().get("groupId"));
                break;
            case 4:
                showLoader();
                getHomeSeries();
                break;
            case 6:
                showLoader();
                readKidsHome();
                break;
            case 7:
                showLoader();
                readAllSeries((String) displayModel.getMetaData().get("catid"));
                break;
        }
    }

    private void hideLoader() {
        binding.loader.setVisibility(View.GONE);
    }

    private void showLoader() {
        binding.loader.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the "series_home" request and turns each returned category into a row of type 4 series
     * items, each keeping its catid; a null or empty genre falls back to the category name in the
     * brief. Matching history is prepended as in initModel before rendering.
     */
    private void getHomeSeries() {
        final String requestEncoded = Utils.base64EncodeUnicode(Utils.encryptDecrypt(Utils.getRequestInfo(this,"series_home", null).toString(), "paliptvelite"))
                .replaceAll("\n", "");
        RetrofitHelper.getInstance().readSeriesCategories(requestEncoded, new RetroCallback<List<SeriesCategory>>(new TypeToken<List<SeriesCategory>>() {
        }) {
            @Override
            public void onResult(boolean status, List<SeriesCategory> data, Throwable error) {
                hideLoader();
                if (status) {
                    List<MasterDetailsModel> children = data.stream().map(category->{
                        MasterDetailsModel model = new MasterDetailsModel();
                        model.setDisplayName(category.getName());
                        model.setImage(category.getIcon());
                        model.setShouldShowMore(true);
                        model.setChildren(category.getSeries().stream().map(series->{
                            MasterDetailsModel childModel = new MasterDetailsModel();
                            childModel.setId(series.id);
                            childModel.setShouldShowMore(true);
                            childModel.setType(4);
                            childModel.setImage(series.backdrop);
                            childModel.setIcon(series.getIcon());
                            childModel.setDisplayName(series.title);
                            String rating = Optional.ofNullable(series.getRating()).filter(s -> !s.equals("0")).orElse("");
                            if (!rating.isEmpty()) rating += "/10";
                            String brief = String.format("%s . %s",Optional.ofNullable(series.genre).filter(s -> !s.isEmpty()).orElse(category.getName()),rating);
                            childModel.getMetaData().put("brief", brief);
                            childModel.getMetaData().put("catid", series.catid);
                            childModel.setDescription(series.plot);
                            return childModel;
                        }).collect(Collectors.toList()));

                        return model;
                    }).collect(Collectors.toList());

                    List<MasterDetailsModel> history = LocalStorageManager.getInstance().getHistoryMovies().stream().filter(masterDetailsModel -> masterDetailsModel.getType() == displayModel.getType()).collect(Collectors.toList());
                    if (!history.isEmpty()){
                        history.forEach(model -> model.setShouldShowMore(false));
                        MasterDetailsModel recentlyWatched = new MasterDetailsModel();
                        recentlyWatched.setDisplayName(getString(R.string.continue_watching));
                        recentlyWatched.setChildren(history);
                        recentlyWatched.setShouldShowMore(false);
                        children.add(0, recentlyWatched);
                    }

                    displayModel.setChildren(children);
                    prepareList();
                }else Toast.makeText(CategoriesAndVideosScreen.this, "Failed To Read Series", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the categories of one group through "movies_group" and hands them to
     * prepareMoviesList; a failure only shows a toast.
     */
    private void readGroupCategories(final String groupId){
        final Map<String,String> extraData= new HashMap<>();
        extraData.put("group_id",groupId);
        final String requestEncoded = Utils.base64EncodeUnicode(Utils.encryptDecrypt(Utils.getRequestInfo(this,"movies_group",extraData).toString(), "paliptvelite"))
                .replaceAll("\n", "");
        RetrofitHelper.getInstance().readCategories(requestEncoded, new RetroCallback<List<Category>>(new TypeToken<List<Category>>() {
        }) {
            @Override
            public void onResult(boolean status, List<Category> data, Throwable error) {
                hideLoader();
                if (status) {
                    prepareMoviesList(data);
                }else Toast.makeText(CategoriesAndVideosScreen.this, "Failed To Read Categories", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the series of one category through "series_list" as a flat list of type 4 items marked
     * "display" = "grid", which makes prepareList use the seven-column grid.
     */
    private void readAllSeries(final String catId){
        showLoader();
        final Map<String,String> extraData= new HashMap<>();
        extraData.put("catid",catId);
        final String requestEncoded = Utils.base64EncodeUnicode(Utils.encryptDecrypt(Utils.getRequestInfo(this,"series_list",extraData).toString(), "paliptvelite"))
                .replaceAll("\n", "");
        RetrofitHelper.getInstance().readSeriesForCategory(requestEncoded, new RetroCallback<List<Series>>(new TypeToken<List<Series>>() {
        }) {
            @Override
            public void onResult(boolean status, List<Series> data, Throwable error) {
                hideLoader();
                if (status) {
                    List<MasterDetailsModel> children = data.stream().map(series -> {
                        MasterDetailsModel model = new MasterDetailsModel();
                        model.setId(series.id);
                        model.setShouldShowMore(true);
                        model.setType(4);
                        model.setImage(series.backdrop);
                        model.setIcon(series.getIcon());
                        model.setDisplayName(series.title);
                        model.getMetaData().put("display", "grid");
                        String rating = Optional.ofNullable(series.getRating()).filter(s -> !s.equals("0")).orElse("");
                        if (!rating.isEmpty()) rating += "/10";
                        String brief = String.format("%s . %s",Optional.ofNullable(series.genre).filter(s -> !s.isEmpty()).orElse(""),rating);
                        model.getMetaData().put("brief", brief);
                        model.setDescription(series.plot);
                        return model;
                    }).collect(Collectors.toList());
                    displayModel.setChildren(children);
                    prepareList();
                }else Toast.makeText(CategoriesAndVideosScreen.this, "Failed To Read Series For this category", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the movies of one category through "movies_list" as flat type 2 grid items with
     * show-more off. An empty genre gives an empty brief prefix, so rating "6" alone yields " .
     * 6/10".
     */
    private void readAllMovies(final String catId){
        showLoader();
        final Map<String,String> extraData= new HashMap<>();
        extraData.put("catid",catId);
        final String requestEncoded = Utils.base64EncodeUnicode(Utils.encryptDecrypt(Utils.getRequestInfo(this,"movies_list",extraData).toString(), "paliptvelite"))
                .replaceAll("\n", "");
        RetrofitHelper.getInstance().readMovies(requestEncoded, new RetroCallback<List<Movie>>(new TypeToken<List<Movie>>() {
        }) {
            @Override
            public void onResult(boolean status, List<Movie> data, Throwable error) {
                hideLoader();
                if (status) {
                    List<MasterDetailsModel> children = data.stream().map(movie -> {
                        MasterDetailsModel model = new MasterDetailsModel();
                        model.setId(movie.getId());
                        model.setShouldShowMore(false);
                        model.setType(2);
                        model.setImage(movie.getBackdrop());
                        model.setIcon(movie.getIcon());
                        model.setDisplayName(movie.getTitle());
                        model.getMetaData().put("streamUrl", movie.getStreamUrl());
                        model.getMetaData().put("display", "grid");
                        String rating = Optional.ofNullable(movie.getRating()).filter(s -> !s.equals("0")).orElse("");
                        if (!rating.isEmpty()) rating += "/10";
                        String brief = String.format("%s . %s",Optional.ofNullable(movie.getGenre()).filter(s -> !s.isEmpty()).orElse(""),rating);
                        model.getMetaData().put("brief", brief);
                        model.setDescription(movie.getDescription());
                        return model;
                    }).collect(Collectors.toList());
                    displayModel.setChildren(children);
                    prepareList();
                }else Toast.makeText(CategoriesAndVideosScreen.this, "Failed To Read Series For this category", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Groups movies by category name, merging categories that share a name: [A:[m1], B:[m2],
     * A:[m3]] yields rows A:[m1, m3] then B:[m2]. Items get type 3, a name passed through
     * Utils.getName, their catid and stream url, and a brief whose genre falls back to the
     * category name.
     */
    private void prepareMoviesList(List<Category> categories){
        // A new map on each call, so categories from an earlier load do not carry over.
        loadedCategoriesMap = new LinkedHashMap<>();
        categories.forEach(category -> {
            loadedCategoriesMap.computeIfAbsent(category.getCatName(), name -> new ArrayList<>()).addAll(category.getMovies());
        });

        List<MasterDetailsModel> children = loadedCategoriesMap.keySet().stream().map(category->{
            MasterDetailsModel m = new MasterDetailsModel();
            m.setDisplayName(category);
            m.setShouldShowMore(true);
            m.setChildren(loadedCategoriesMap.get(category).stream().map(movie->{
                MasterDetailsModel masterDetailsModel = new MasterDetailsModel();
                masterDetailsModel.setId(movie.getId());
                masterDetailsModel.setShouldShowMore(true);
                masterDetailsModel.setType(3);
                masterDetailsModel.setImage(movie.getBackdrop());
                masterDetailsModel.setIcon(movie.getIcon());
                masterDetailsModel.setDisplayName(Utils.getName(movie.getTitle()));
                String rating = Optional.ofNullable(movie.getRating()).filter(s -> !s.equals("0")).orElse("");
                if (!rating.isEmpty()) rating += "/10";
                String brief = String.format("%s . %s", Optional.ofNullable(movie.getGenre()).filter(s -> !s.isEmpty()).orElse(category),rating);
                masterDetailsModel.getMetaData().put("brief", brief);
                masterDetailsModel.getMetaData().put("catid", movie.getCatId());
                masterDetailsModel.getMetaData().put("streamUrl", movie.getStreamUrl());
                masterDetailsModel.setDescription(movie.getDescription());
                return masterDetailsModel;
            }).collect(Collectors.toList()));
            return m;
        }).collect(Collectors.toList());
        // Rows left without movies are dropped before rendering.
        displayModel.setChildren(children.stream().filter(model->!model.getChildren().isEmpty()).collect(Collectors.toList()));
        prepareList();
    }
    /**
     * Loads "kids_home" into one row per group of type 6 items, whose genre falls back to the
     * group name in the brief, then prepends matching history and renders.
     */
    private void readKidsHome(){
        final String requestEncoded = Utils.base64EncodeUnicode(Utils.encryptDecrypt(Utils.getRequestInfo(this,"kids_home",new HashMap<>()).toString(), "paliptvelite"))
                .replaceAll("\n", "");
        RetrofitHelper.getInstance().readHomeMovies(requestEncoded, new RetroCallback<List<Group>>(new TypeToken<List<Group>>() {
        }) {
            @Override
            public void onResult(boolean status, List<Group> data, Throwable error) {
                hideLoader();
                if (status) {
                    List<MasterDetailsModel> children = data.stream().map(group-> {
                        MasterDetailsModel model = new MasterDetailsModel();
                        model.setDisplayName(group.getName());
                        model.setImage(group.getIcon());
                        model.setShouldShowMore(true);
                        model.setChildren(group.getMovies().stream().map(movie->{
                            MasterDetailsModel m = new MasterDetailsModel();
                            m.setImage(movie.getBackdrop());
                            m.setId(movie.getId());
                            m.setShouldShowMore(true);
                            m.setType(6);
                            m.setIcon(movie.getCoverBig());
                            m.setDisplayName(movie.getTitle());
                            String rating = Optional.ofNullable(movie.getRating()).filter(s -> !s.equals("0")).orElse("");
                            if (!rating.isEmpty()) rating += "/10";
                            String brief = String.format("%s . %s",Optional.ofNullable(movie.getGenre()).filter(s -> !s.isEmpty()).orElse(group.getName()),rating);
                            m.getMetaData().put("brief", brief);
                            m.getMetaData().put("catid", movie.getCatId());
                            m.getMetaData().put("streamUrl",movie.getStreamUrl());
                            m.setDescription(movie.getDescription());
                            return m;
                        }).collect(Collectors.toList()));
                        return model;
                    }).collect(Collectors.toList());

                    List<MasterDetailsModel> history = LocalStorageManager.getInstance().getHistoryMovies().stream().filter(masterDetailsModel -> masterDetailsModel.getType() == displayModel.getType()).collect(Collectors.toList());
                    if (!history.isEmpty()){
                        history.forEach(model -> model.setShouldShowMore(false));
                        MasterDetailsModel recentlyWatched = new MasterDetailsModel();
                        recentlyWatched.setDisplayName(getString(R.string.continue_watching));
                        recentlyWatched.setChildren(history);
                        recentlyWatched.setShouldShowMore(false);
                        children.add(0, recentlyWatched);
                    }

                    displayModel.setChildren(children);
                    prepareList();
                }else Toast.makeText(CategoriesAndVideosScreen.this, "Failed To Read Kids Movies", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Renders displayModel's children, using the grid when the first child is marked "display" =
     * "grid" and a vertical list of rows otherwise. Both adapters report focus with an index, the
     * item model and the view; the callback collapses the menu, remembers the view and updates the
     * backdrop and texts. An empty children list returns at once and leaves whatever was shown.
     */
    private void prepareList(){
        List<MasterDetailsModel> children = displayModel.getChildren();
        if (children.isEmpty()) return;
        if ("grid".equals(children.get(0).getMetaData().get("display"))){
            // Seven columns, so a grid index starts a row when index % 7 == 0: index 14 does,
            // index 15 does not.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,7);
            binding.moviesRecycler.setLayoutManager(gridLayoutManager);
            StreamGridAdapter adapter = new StreamGridAdapter(children, (index, masterDetailsModel, focusView) -> {
                lastCarouselFocusView = focusView;
                // The flag changes 300 ms after focus, so a key press handled in that window still
                // sees the previous position.
                new Handler().postDelayed(() -> {
                    isOnFirstItem = index %7 == 0;
                }, 300);
                if (binding.fullMenuContainer.getVisibility() ==View.VISIBLE)
                    hideFullMenu();
                // A null item still records focus and position but leaves the backdrop and texts
                // as they were.
                if (masterDetailsModel == null) return;
                fadeOutAndLoadNewImage(binding.backgroundImage, masterDetailsModel.getId(), String.valueOf(masterDetailsModel.getImage()), 150  );
                binding.movieName.setText(masterDetailsModel.getDisplayName());
                binding.brief.setText(String.valueOf(masterDetailsModel.getMetaData().get("brief")));
                binding.description.setText(masterDetailsModel.getDescription());
            });
            binding.moviesRecycler.setAdapter(adapter);
            binding.moviesRecycler.post(() -> binding.moviesRecycler.requestLayout());
            if (snapHelper != null){
                // Attached only here on the first grid render; afterwards snapHelper is null and
                // the existing attachment stays.
                snapHelper.attachToRecyclerView(binding.moviesRecycler);
                snapHelper = null;
            }
        }
        else{
            final NoRepeatRecyclerView recyclerView = binding.moviesRecycler;
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            MainAdapter adapter = new MainAdapter(children, (index, masterDetailsModel, focusView) -> {
                if (binding.fullMenuContainer.getVisibility() == View.VISIBLE) {
                    hideFullMenu();
                }
                lastCarouselFocusView = focusView;
                new Handler().postDelayed(() -> {
                    // In the list the flag is true only when the adapter reports index 0.
                    isOnFirstItem = index == 0;
                }, 300);

                if (masterDetailsModel == null) return;
                fadeOutAndLoadNewImage(binding.backgroundImage, masterDetailsModel.getId(), String.valueOf(masterDetailsModel.getImage()), 150  );
                binding.movieName.setText(masterDetailsModel.getDisplayName());
                final String brief= String.valueOf(masterDetailsModel.getMetaData().get("brief"));
                binding.brief.setText(brief);
                binding.description.setText(masterDetailsModel.getDescription());
            });
            if (snapHelper != null) {
                snapHelper.attachToRecyclerView(recyclerView);
                snapHelper = null;
            }
            recyclerView.setAdapter(adapter);
            recyclerView.post(() -> {
                recyclerView.requestLayout();
            });

            // One second after rendering, for types 1, 3, 4 and 6, the first item of the first row
            // fills the backdrop and texts before any item reports focus; other types wait for
            // focus.
            recyclerView.postDelayed(()->{
                if ( (displayModel.getType() == 1 || displayModel.getType()==6 || displayModel.getType()==3 || displayModel.getType()==4) && !displayModel.getChildren().isEmpty()){
                    final MasterDetailsModel firstChild = displayModel.getChildren().get(0);
                    if (!firstChild.getChildren().isEmpty()){
                        final MasterDetailsModel secondLevelChild= firstChild.getChildren().get(0);
                        fadeOutAndLoadNewImage(binding.backgroundImage, secondLevelChild.getId(), secondLevelChild.getImage(), 150);
                        binding.movieName.setText(secondLevelChild.getDisplayName());
                        binding.brief.setText(String.valueOf(secondLevelChild.getMetaData().get("brief")));
                        binding.description.setText(secondLevelChild.getDescription());
                    }
                }
            },1000);
        }
    }

    /**
     * Loads url into the view with Glide, then restarts the backdrop motion: scale and X are
     * reset, the running zoom and pan are cancelled, and a new zoom from 1.0 to 1.2 begins.
     */
    public void fadeOutAndLoadNewImage(ImageView imageView, String id, String url, long duration) {
        // The cache signature is the item id, or the current time when the id is null, which gives
        // a null-id image a new cache key on every call.
        Glide.with(imageView.getContext()).load(url)
                .signature(new ObjectKey(Optional.ofNullable(id).orElse(System.currentTimeMillis()+"")))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(imageView);
        imageView.setScaleX(1f);
        imageView.setScaleY(1f);
        imageView.setX(0f);
        // The old animators are cancelled, and their AnimListeners flagged, before animateZoom
        // overwrites these fields and the old animators can no longer be reached.
        if (scaleX !=null) {
            scaleX.cancel();
            scaleX.getListeners().forEach(listener -> {
                if (listener instanceof AnimListener) {
                    ((AnimListener) listener).isCancelled = true;
                }
            });
        }
        if (scaleY != null){
            scaleY.cancel();
        }
        if (xAnimator != null){
            xAnimator.cancel();
            xAnimator.getListeners().forEach(listener -> {
                if (listener instanceof AnimListener) {
                    ((AnimListener) listener).isCancelled = true;
                }
            });
        }
        animateZoom(imageView, 1.0f, 1.2f);
    }

    /**
     * Scales both axes from currentScale to destinationScale over 20 s; when the X scale ends, the
     * pan starts from the current X toward 10% of the screen width.
     */
    private void animateZoom(final ImageView imageView, float currentScale, float destinationScale) {
        // On a 1920 px wide screen finalX is 192 px.
        final  int finalX= (int) (.1 * screenSize.x);
        // Create ObjectAnimators for ScaleX and ScaleY properties
        scaleX = ObjectAnimator.ofFloat(imageView, View.SCALE_X, currentScale, destinationScale);
        scaleY = ObjectAnimator.ofFloat(imageView, View.SCALE_Y, currentScale, destinationScale);

        // Set duration for the animation
        scaleX.setDuration(20_000);
        scaleY.setDuration(20_000);

        // Only the X scale animator gets the end listener, so the pan starts once rather than once
        // per axis.
        scaleX.addListener(new AnimListener() {
            @Override
            public void onEnd() {
               animateX(imageView,imageView.getX(),finalX);
            }
        });
        // Start animations
        scaleX.start();
        scaleY.start();

    }

    /**
     * Moves the view's X to destinationX over 20 s, then starts again toward the negated target,
     * so it swings between the two sides: 0 to 192, 192 to -192, -192 to 192, and so on until
     * fadeOutAndLoadNewImage cancels it.
     */
    private void animateX(final ImageView imageView, float currentX, float destinationX){

        xAnimator = ObjectAnimator.ofFloat(imageView, View.X, currentX, destinationX);
        xAnimator.setDuration(20_000);

        xAnimator.addListener(new AnimListener() {
            @Override
            public void onEnd() {
               animateX(imageView,imageView.getX(),-destinationX);
            }
        });
        xAnimator.start();


    }
    /**
     * Back first closes an open menu. Otherwise it navigates normally unless the first app task
     * holds exactly one activity, in which case the exit confirmation appears; without an
     * ActivityManager or any app task it also navigates normally.
     */
    @Override
    public void onBackPressed() {
        if (menuShown){
            hideFullMenu();
            return;
        }
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am==null){
            super.onBackPressed();
            return;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks==null || tasks.isEmpty()){
            super.onBackPressed();
            return;
        }

        // Any count other than exactly one goes through normal back handling, for example when
        // this instance was started from another one's menu.
        if (tasks.get(0).getTaskInfo().numActivities != 1) {
            super.onBackPressed();
        }else{
            showExitConfirmation();
        }
    }

    /**
     * Yes calls finishAffinity, finishing this activity and those below it in the task that share
     * its affinity; No only dismisses the dialog.
     */
    private void showExitConfirmation(){
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.Yes, (dialogInterface, i) -> {
                    finishAffinity();
                })
                .setNegativeButton(R.string.No, (dialog, which) -> {
                })
                .setMessage(R.string.ExitConfirmationMessage)
                .setTitle(R.string.ExitApp)
                .show();

    }
    /**
     * Handles the horizontal keys around the menu, with left and right swapped for ar and he. The
     * key toward the menu is swallowed while the search box has focus, and otherwise opens the
     * menu on the search entry when the focused item starts its row. Only the key code is checked,
     * so the down and up events of one press both arrive; the second showFullMenu call stops at
     * its shade check.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final String lang = LocalStorageManager.getInstance().getLanguage();
        if (Arrays.asList("ar", "he").contains(lang)){

            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // Swallowing the key in the search box keeps both the cursor and focus where they
                // are.
                if (binding.searchBox.getVisibility() == View.VISIBLE && getCurrentFocus() == binding.searchBox){
                    return true;
                }
                didFocusManually=true;
                if (isOnFirstItem && getCurrentFocus()!= binding.searchBox){
                    showFullMenu(binding.searchContainer);
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                View currentFocus = getCurrentFocus();
                // Only views whose direct parent is menuContainer or fullMenuContainer count as
                // menu entries; focus then returns to the last carousel item.
                if (currentFocus != null && (currentFocus.getParent() == binding.menuContainer ||
                        currentFocus.getParent() == this.binding.fullMenuContainer)){
                    if (lastCarouselFocusView != null){
                        lastCarouselFocusView.requestFocus();
                        return true;
                    }
                }
            }
            return super.dispatchKeyEvent(event);
        }

        // Left-to-right languages: left opens the menu and right leaves it, with the same checks
        // as the mirrored branch above.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (binding.searchBox.getVisibility() == View.VISIBLE && getCurrentFocus() == binding.searchBox){
                return true;
            }
            didFocusManually=true;
            if (isOnFirstItem && getCurrentFocus()!= binding.searchBox){
                showFullMenu(binding.searchContainer);
                return true;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null && (currentFocus.getParent() == binding.menuContainer ||
                    currentFocus.getParent() == this.binding.fullMenuContainer)){
                if (lastCarouselFocusView != null){
                    lastCarouselFocusView.requestFocus();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
