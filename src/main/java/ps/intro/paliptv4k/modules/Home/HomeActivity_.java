/*
 * Activity that reads a login model and a selected tab from its launch intent, binds the main
 * menu, home button and navbar views by id, and routes each view's clicks to a matching handler
 * method. onCreate runs init_ and the base onCreate between two c.c calls, then sets the
 * activity_master1 layout. That call lands in the setContentView override, which passes the
 * activity to its injector. p ends by calling afterViews once every listener is attached.
 * IntentBuilder builds the launching intent and stores the login model under the same key that
 * loadIntentExtras reads.
 */
package ps.intro.paliptv4k.modules.Home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import ps.intro.paliptv4k.R;
import ps.intro.paliptv4k.app.MainApplication_;
import ps.intro.paliptv4k.model.LoginModel;

public final class HomeActivity_
    extends base.app.ui.modules.home.HomeActivity
    implements u.a.a.c.a, u.a.a.c.b
{

    /**
     * Every setContentView override hands this activity to this field, so it is used again
     * whenever the content is replaced.
     */
    public final u.a.a.c.c injector = new u.a.a.c.c();

    public HomeActivity_() {
        super();
        // The map is created but never kept.
        new HashMap<>();
    }

    /**
     * Entry point for callers: it returns a builder bound to the given context that targets
     * HomeActivity_.
     */
    public static HomeActivity_.IntentBuilder newIntentBuilder(android.content.Context arg0_) {
        return new HomeActivity_.IntentBuilder(arg0_);
    }

    @Override
    public<T extends android.view.View> T i(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Swap in this activity's notifier while the base class is created, then restore the previous one.
        u.a.a.c.c previousContextProvider_ = u.a.a.c.c.c(injector);
        // init_ runs before super.onCreate, so layoutInflater_, loginModel and selectedTab are
        // already assigned when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        u.a.a.c.c.c(previousContextProvider_);
        // The layout is set only after the c.c pair is closed, and this call goes through the
        // override below, which passes the activity to injector.a.
        setContentView(R.layout.activity_master1);
    }

    @Override
    public void p(u.a.a.c.a finder) {
        this.txtExpire = ((TextView) finder.i(R.id.txt_expire));
        this.btnHome = ((ImageView) finder.i(R.id.btnHome));
        this.menuItemKids = ((LinearLayout) finder.i(R.id.main_menu_item_kids));
        this.menuItemTopMovies = ((LinearLayout) finder.i(R.id.main_menu_item_top_movies));
        this.menuItemTopSeries = ((LinearLayout) finder.i(R.id.main_menu_item_top_series));
        this.menuItemMovies = ((LinearLayout) finder.i(R.id.main_menu_item_movies));
        this.menuItemSeries = ((LinearLayout) finder.i(R.id.main_menu_item_series));
        this.menuItemLiveTv = ((LinearLayout) finder.i(R.id.main_menu_item_live_tv));
        this.menuItemNetflix = ((LinearLayout) finder.i(R.id.main_menu_item_netflix));
        this.menuItemShahid = ((LinearLayout) finder.i(R.id.main_menu_item_shahid));
        View view_navbarItemRefresh = finder.i(R.id.navbar_item_refresh);
        View view_navbarItemSettings = finder.i(R.id.navbar_item_settings);
        View view_navbarItemSearch = finder.i(R.id.navbar_item_search);
        // Each listener is attached only when its view exists, so a layout that lacks an id leaves
        // that item inert instead of throwing.
        if (menuItemLiveTv!= null) {
            menuItemLiveTv.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onLiveTvClicked();
                }

            }
            );
        }
        if (menuItemMovies!= null) {
            menuItemMovies.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onMoviesClicked();
                }

            }
            );
        }
        if (menuItemTopMovies!= null) {
            menuItemTopMovies.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onTopMoviesClicked();
                }

            }
            );
        }
        if (menuItemTopSeries!= null) {
            menuItemTopSeries.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onTopSeriesClicked();
                }

            }
            );
        }
        if (menuItemShahid!= null) {
            menuItemShahid.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onShahidClicked();
                }

            }
            );
        }
        if (menuItemNetflix!= null) {
            menuItemNetflix.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onNetflixClicked();
                }

            }
            );
        }
        if (menuItemSeries!= null) {
            menuItemSeries.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onSeriesClicked();
                }

            }
            );
        }
        if (menuItemKids!= null) {
            menuItemKids.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onKidsClicked();
                }

            }
            );
        }
        if (btnHome!= null) {
            btnHome.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onHomeClicked();
                }

            }
            );
        }
        if (view_navbarItemRefresh!= null) {
            view_navbarItemRefresh.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onRefreshClicked();
                }

            }
            );
        }
        if (view_navbarItemSettings!= null) {
            view_navbarItemSettings.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onSettingsClicked();
                }

            }
            );
        }
        if (view_navbarItemSearch!= null) {
            view_navbarItemSearch.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    HomeActivity_.this.onSearchClicked();
                }

            }
            );
        }
        // afterViews runs last, after every field above is assigned and every view that is present
        // has its listener.
        afterViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView variants call injector.a after the base call, so every
        // replacement of content repeats that step.
        injector.a(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        injector.a(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reading the extras again here lets a new intent update loginModel and selectedTab, but
        // only for the keys it contains; absent keys keep their old values.
        loadIntentExtras();
    }

    public final void init_(android.os.Bundle savedInstanceState) {
        u.a.a.c.c.b(this);
        layoutInflater_ = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        MainApplication_.getInstance();
        loadIntentExtras();
    }

    public final void loadIntentExtras() {
        // getExtras returns null for an intent without extras, and in that case both fields keep
        // their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("loginModel")) {
                // The result of getSerializable is cast to LoginModel, so a value of another type
                // under this key throws ClassCastException.
                loginModel = ((LoginModel) extras_.getSerializable("loginModel"));
            }
            if (extras_.containsKey("tab_selected")) {
                // If the value stored under this key is not an int, getInt falls back to 0.
                selectedTab = extras_.getInt("tab_selected");
            }
        }
    }

    /**
     * Builder for launching HomeActivity_; set fragment_ or fragmentSupport_ to launch through
     * that fragment, and call loginModel to attach the extra.
     */
    public static class IntentBuilder
        extends u.a.a.a.a<HomeActivity_.IntentBuilder>
    {

        public Fragment fragment_;
        public androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder(android.content.Context context) {
            super(context, HomeActivity_.class);
        }

        @Override
        public u.a.a.a.e g(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(b, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(b, requestCode, c);
                } else {
                    if (a_4 instanceof Activity) {
                        j.i.e.a.q(((Activity) a_4), b, requestCode, c);
                    } else {
                        a_4.startActivity(b, c);
                    }
                }
            }
            // Whichever branch ran, the returned wrapper holds the builder's context a_4 and not
            // the fragment.
            return new u.a.a.a.e(a_4);
        }

        public HomeActivity_.IntentBuilder loginModel(LoginModel loginModel) {
            // The value is stored under loginModel, the key that loadIntentExtras checks, so the
            // launched activity picks it up in init_.
            super.b("loginModel", loginModel);
            return this;
        }

    }

}
