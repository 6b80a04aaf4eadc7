/*
 * Sets up the movie-details screen. It takes the movie id from the launching intent's iMovieID
 * extra and inflates activity_movie_details. It then binds the layout, progress bar, buttons,
 * poster, text views, comments list and rating bar to fields of MoviesDetailsActivity, wires the
 * play, rate and favorite buttons, and calls afterViews. Callers start it through
 * createIntentBuilder(context).setMovieId(id); the shared key ties setMovieId to readMovieId. The
 * notifier sequence in onCreate makes sure the fields are bound before afterViews runs.
 */
package ps.intro.paliptv4k.modules.MoviesDetails;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import ps.intro.paliptv4k.R;
import ps.intro.paliptv4k.app.MainApplication_;

public final class MoviesDetailsActivity_ extends MoviesDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-activity notifier: onCreate registers the activity on it and each setContentView
     * overload fires it.
     */
    public final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    public MoviesDetailsActivity_() {
        // Injected-fields map; the result is not kept.
        new HashMap<>();
    }

    public static IntentBuilder_ createIntentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    /**
     * Must run while viewNotifier_ is the current notifier, which onCreate arranges; called at any
     * other time, the registration would not reach viewNotifier_.
     */
    public final void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        layoutInflater = (LayoutInflater)getSystemService("layout_inflater");
        MainApplication_.getInstance();
        readMovieId();
    }

    /**
     * Example: setMovieId(42) on the builder puts iMovieID=42 in the extras, and this sets movieId
     * to 42. Without extras or without that key, movieId keeps its previous value.
     */
    public final void readMovieId() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("iMovieID")) {
                movieId = extras_.getInt("iMovieID");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap, register and restore around super.onCreate, so the superclass's onCreate runs with
        // the activity already registered but before any view is bound.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged through the overridden setContentView, and that
        // call is what binds the fields.
        setContentView(R.layout.activity_movie_details);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        llMain = (LinearLayout) hasViews.internalFindViewById(R.id.ll_main);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progress_bar);
        btnPlay = (Button) hasViews.internalFindViewById(R.id.btn_play);
        btnRate = (Button) hasViews.internalFindViewById(R.id.btn_rate);
        btnFavorite = (Button) hasViews.internalFindViewById(R.id.btn_favorite);
        imgPoster = (SimpleDraweeView) hasViews.internalFindViewById(R.id.img_poster);
        txtTitle = (TextView) hasViews.internalFindViewById(R.id.txt_title);
        txtOverview = (TextView) hasViews.internalFindViewById(R.id.txt_overview);
        txtGenre = (TextView) hasViews.internalFindViewById(R.id.txt_genre);
        rvComments = (RecyclerView) hasViews.internalFindViewById(R.id.rv_comments);
        movieRatingBar = (AppCompatRatingBar) hasViews.internalFindViewById(R.id.movie_rating_bar);
        // The buttons are fields here, so a missing id leaves the field null as well as unwired,
        // and any code using btnPlay, btnRate or btnFavorite sees null.
        if (btnPlay!= null) {
            btnPlay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onPlayClicked();
                }

            });
        }
        if (btnRate!= null) {
            btnRate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onRateClicked();
                }

            });
        }
        if (btnFavorite!= null) {
            btnFavorite.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onFavoriteClicked();
                }

            });
        }
        // Runs after the bindings above, so afterViews can use every field, including rvComments
        // and progressBar; each later setContentView call runs it again.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Updates movieId for a replacement intent without rebinding views or rerunning
        // afterViews.
        readMovieId();
    }


    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        public Fragment fragment;
        public androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, MoviesDetailsActivity_.class);
        }

        /**
         * Returns the builder for chaining; the key must match the one readMovieId checks.
         */
        public IntentBuilder_ setMovieId(int movieId) {
            super.extra("iMovieID", movieId);
            return this;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launches from a support fragment, a platform fragment or an Activity, in that order
            // of preference. Only the last two receive lastOptions, and a non-Activity context
            // starts the intent without a result.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
