/*
 * Fetches one series' details from the server, using the id passed in the intent, and shows its
 * title line, a list of its seasons and a six-column grid of the selected season's episodes. When
 * the response arrives, every episode is linked to the one after it, across season boundaries too,
 * before the season adapter, the selection listener and the header text are set up, so nothing
 * here is filled until that callback runs. dispatchKeyEvent moves D-pad input between the season
 * list and the episode grid. It tracks which one holds focus in currentFocus and swaps the roles
 * of left and right for the mirrored languages.
 */
package ps.intro.paliptv4k.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.ActivitySeriesDetailsBinding;

import ps.intro.paliptv4k.adapters.EpisodesGridAdapter;
import ps.intro.paliptv4k.models.Episode;
import ps.intro.paliptv4k.models.Series;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.RetroCallback;
import ps.intro.paliptv4k.utils.RetrofitHelper;
import ps.intro.paliptv4k.utils.Utils;

public class SeriesDetailsActivity extends AppCompatActivity {

    ActivitySeriesDetailsBinding binding;
    Series series;
    /**
     * Index of the season row drawn highlighted; onItemSelected sets it and getView compares each
     * row against it.
     */
    int selectedSeasonIndex = 0;
    /**
     * 0 while the season list holds focus and 1 while the episode grid does; it starts at 1, and
     * dispatchKeyEvent both reads and sets it.
     */
    int currentFocus = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySeriesDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String seriesId = getIntent().getStringExtra("SERIES_ID");
        readSeriesDetails(seriesId);
    }

    private void readSeriesDetails(String seriesId) {

        Map<String, String> map = new HashMap<>();
        map.put("series_id", seriesId);

        // The request info built by Utils.getRequestInfo for action "series_info" with the series
        // id is turned into a string and passed through Utils.encryptDecrypt with a fixed key. It
        // is then base64-encoded with its newlines removed, so it travels as one single-line
        // value.
        String txt = Utils.encryptDecrypt(Utils.getRequestInfo(SeriesDetailsActivity.this, "series_info", map).toString(), "paliptvelite");
        String encrypted = Utils.base64EncodeUnicode(txt).replaceAll("\n", "");

        // The TypeToken tells RetroCallback to parse the response body as a Series.
        RetrofitHelper.getInstance().readSeriesDetails(encrypted, new RetroCallback<Series>(new TypeToken<Series>() {
        }) {
            @Override
            public void onResult(boolean success, Series result, Throwable e) {

                if (success) {
                    // Kept in the field because the adapters, the selection listener and init all
                    // read it later.
                    series = result;

                    // Chains episodes for continuous playback: within a season e0→e1→e2, then the
                    // last episode of the previous season points to the first of this one. Every
                    // season is expected to hold at least one episode, since get(0) and get(size -
                    // 1) are called on them.
                    for (int i = 0; i < series.getSeasons().size(); i++) {
                        List<Episode> episodes = series.getSeasons().get(i).episodes;
                        for (int j = 1; j < episodes.size(); j++) {
                            episodes.get(j - 1).setNext(episodes.get(j));
                        }

                        if (i > 0) {
                            Series.Season lastSeason = series.getSeasons().get(i - 1);
                            lastSeason.episodes.get(lastSeason.episodes.size() - 1).setNext(episodes.get(0));
                        }
                    }

                    List<Series.Season> seasons = series.getSeasons();
                    // Season names in the same order as seasons; the selection listener maps a
                    // position back to its season through this name.
                    List<String> seasonsList = new ArrayList<>(seasons).stream().map(v -> v.seasonName).collect(Collectors.toList());

                    binding.seasons.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return seasons.size();
                        }

                        @Override
                        public Object getItem(int i) {
                            return seasons.get(i);
                        }

                        @Override
                        public long getItemId(int i) {
                            return i;
                        }


                        @Override
                        public View getView(int i, View view, ViewGroup viewGroup) {

                            // A new TextView is built on every call and the recycled view is
                            // ignored; rows are 45dp high with 12dp left padding.
                            TextView textView = new TextView(getBaseContext());
                            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(getBaseContext(), 45)));
                            textView.setTextColor(Color.WHITE);
                            textView.setTextSize(16);
                            textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                            textView.setPadding(Utils.dpToPx(getBaseContext(), 12), 0, 0, 0);
                            textView.setText(seasons.get(i).seasonName);

                            // Only the selected row gets the focused background; every other row
                            // is drawn with none.
                            if (i == selectedSeasonIndex) {
                                textView.setBackgroundResource(R.drawable.image_focused);
                            }

                            return textView;
                        }
                    });

                    binding.seasons.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            selectedSeasonIndex = i;
                            ((BaseAdapter) binding.seasons.getAdapter()).notifyDataSetChanged();

                            String seasonName = seasonsList.get(i);
                            // The lookup is by name, so if two seasons share a name, the first of
                            // them is the one whose episodes are shown.
                            Series.Season season = series.getSeasons().stream().filter(v -> seasonName.equals(v.seasonName)).findFirst().orElse(null);
                            if (season == null) {
                                return;
                            }

                            List<Episode> episodes = season.episodes;

                            // Six columns; the column test in dispatchKeyEvent depends on this
                            // span.
                            binding.episodes.setLayoutManager(new GridLayoutManager(SeriesDetailsActivity.this, 6));
                            // The grid is cleared at once with an empty adapter, then filled 500
                            // ms later. With quick successive selections each delayed fill runs in
                            // turn and the last selected season is the one left showing.
                            binding.episodes.setAdapter(new EpisodesGridAdapter(SeriesDetailsActivity.this, new ArrayList<Episode>(), series));

                            new Handler().postDelayed(() -> {
                                binding.episodes.setAdapter(new EpisodesGridAdapter(SeriesDetailsActivity.this, episodes, series));
                                // The layout request is posted so it runs after the new adapter is
                                // attached.
                                binding.episodes.post(binding.episodes::requestLayout);
                            }, 500);

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // The header is filled only once series is set.
                    init();


                } else {
                    // On failure only a toast is shown; the season list and grid stay empty.
                    Toast.makeText(SeriesDetailsActivity.this, "Failed to read Series Details", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        // Only D-pad key-down events are routed here; all other events and every key-up go to the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {

            String lang = LocalStorageManager.getInstance().getLanguage();

            // Some languages mirror the layout, so left and right swap roles
            if (lang.equals("ar") || lang.equals("he")) {
                // In a mirrored layout, right moves toward the season list. While the grid has
                // focus, a focused cell outside the first column keeps the event in the grid. With
                // span 6, position 7 is column 1 and stays, while position 6 is column 0 and moves
                // on to the seasons.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                    if (currentFocus == 1) {
                        View currentFocusedView = binding.episodes.getFocusedChild();
                        if (currentFocusedView != null) {
                            int position = binding.episodes.getChildAdapterPosition(currentFocusedView);


                            if (position != RecyclerView.NO_POSITION) {
                                int spanCount = ((GridLayoutManager) binding.episodes.getLayoutManager()).getSpanCount();
                                int columnIndex = position % spanCount;

                                if (columnIndex % 6 != 0) {
                                    return binding.episodes.dispatchKeyEvent(event);
                                }
                            }
                        }
                    }


                    // Reached from the first column, with no focused cell, or while the seasons
                    // already hold focus.
                    currentFocus = 0;
                    binding.seasons.requestFocus();
                    return binding.seasons.dispatchKeyEvent(event);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Left leaves the season list for the grid; left inside the grid falls through
                    // to the grid dispatch below.
                    if (currentFocus != 1) {
                        currentFocus = 1;
                        return binding.episodes.dispatchKeyEvent(event);
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Up also scrolls the grid 50px, then goes on to whichever view holds focus.
                    binding.episodes.scrollBy(0, -50);
                }


                // Down, up, and a back-toward-grid key pressed in the grid end here and reach
                // whichever side currentFocus names.
                if (currentFocus == 0) {
                    binding.seasons.requestFocus();
                    return binding.seasons.dispatchKeyEvent(event);
                }

                return binding.episodes.dispatchKeyEvent(event);
            } else {
                // Same routing as the mirrored branch, with left and right exchanged.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

                    if (currentFocus == 1) {
                        View currentFocusedView = binding.episodes.getFocusedChild();
                        if (currentFocusedView != null) {
                            int position = binding.episodes.getChildAdapterPosition(currentFocusedView);


                            if (position != RecyclerView.NO_POSITION) {
                                int spanCount = ((GridLayoutManager) binding.episodes.getLayoutManager()).getSpanCount();
                                int columnIndex = position % spanCount;

                                if (columnIndex % 6 != 0) {
                                    return binding.episodes.dispatchKeyEvent(event);
                                }
                            }
                        }
                    }


                    currentFocus = 0;
                    binding.seasons.requestFocus();
                    return binding.seasons.dispatchKeyEvent(event);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (currentFocus != 1) {
                        currentFocus = 1;
                        return binding.episodes.dispatchKeyEvent(event);
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    binding.episodes.scrollBy(0, -50);
                }


                if (currentFocus == 0) {
                    binding.seasons.requestFocus();
                    return binding.seasons.dispatchKeyEvent(event);
                }

                return binding.episodes.dispatchKeyEvent(event);
            }
        }

        return super.dispatchKeyEvent(event);
    }

    private void init() {
        binding.title.setText(series.getTitle());
        // Builds the line as genre, then " . director" when the director is not empty, then " .
        // rating/10". For example, genre "Drama", director "D" and rating "7.5" give "Drama . D .
        // 7.5/10".
        String brief = series.genre;
        if (series.getDirector() != null && !Strings.isNullOrEmpty(series.getDirector())) {
            brief += " . " + series.getDirector();
        }
        // A null rating or "0" becomes empty and is left out of the line.
        String rating = Optional.ofNullable(series.getRating()).filter(v -> !v.equals("0")).orElse("");
        if (!rating.isEmpty()) {
            rating += "/10";
            brief += " . " + rating;
        }
        binding.brief.setText(brief);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the stored language's locale, so this screen's resources
        // resolve in that language.
        super.attachBaseContext(Utils.setAppLocale(newBase, LocalStorageManager.getInstance().getLanguage()));
    }
}
