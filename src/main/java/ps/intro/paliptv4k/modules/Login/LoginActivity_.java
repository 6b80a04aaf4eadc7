/*
 * Sets up the login screen in four steps. It reads the selected tab from the launching intent,
 * inflates activity_new_login, binds txt_mac_address and the four clickable items to the fields
 * and handlers of LoginActivity, then calls afterViews. onCreate registers the activity on its own
 * notifier before the layout is set, and each setContentView overload notifies it, so binding and
 * afterViews follow every content change. IntentBuilder_ builds the intent that starts this
 * activity and chooses whether a fragment or the context launches it.
 */
package ps.intro.paliptv4k.modules.Login;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import ps.intro.paliptv4k.R;
import ps.intro.paliptv4k.app.MainApplication_;

public final class LoginActivity_ extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier whose only listener is this activity, once onCreate has registered it.
     */
    public final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    public LoginActivity_() {
        // Injected-fields map; the result is not kept.
        new HashMap<>();
    }

    /**
     * Entry point for callers: returns a builder whose intent targets LoginActivity_ rather than
     * the superclass, so this binding code runs.
     */
    public static IntentBuilder_ createIntentBuilder(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    public final void initFromBundle(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fetched before super.onCreate so the superclass's onCreate can already use
        // layoutInflater; the string is the Context.LAYOUT_INFLATER_SERVICE key.
        layoutInflater = (LayoutInflater)getSystemService("layout_inflater");
        MainApplication_.getInstance();
        readTabSelected();
    }

    /**
     * Leaves tabSelected unchanged when the intent has no extras or no tab_selected key, so the
     * field keeps its default or an earlier value. For example, an intent with tab_selected=2 sets
     * it to 2.
     */
    public final void readTabSelected() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("tab_selected")) {
                tabSelected = extras_.getInt("tab_selected");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap spans initFromBundle so registerOnViewChangedListener adds this activity to
        // viewNotifier_. The old notifier is restored before setContentView, whose notify call
        // still reaches this activity through viewNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so fields bound in onViewChanged are still null while the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_new_login);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtMacAddress = (TextView) hasViews.internalFindViewById(R.id.txt_mac_address);
        View view_item_activation_code = hasViews.internalFindViewById(R.id.item_activation_code);
        View view_item_user_pass = hasViews.internalFindViewById(R.id.item_user_pass);
        View view_item_accounts = hasViews.internalFindViewById(R.id.item_accounts);
        View view_btn_contact = hasViews.internalFindViewById(R.id.btn_Contact);
        if (view_item_activation_code!= null) {
            view_item_activation_code.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onActivationCodeClicked();
                }

            });
        }
        if (view_item_user_pass!= null) {
            view_item_user_pass.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onUserPassClicked();
                }

            });
        }
        if (view_item_accounts!= null) {
            view_item_accounts.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onAccountsClicked();
                }

            });
        }
        if (view_btn_contact!= null) {
            view_btn_contact.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onContactClicked();
                }

            });
        }
        // Called last, after all fields are assigned and listeners attached. Since every
        // setContentView call notifies, afterViews runs again on each one.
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
        // Re-reads the extra so a replacement intent updates tabSelected; views are not rebound.
        readTabSelected();
    }


    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        public Fragment fragment;
        public androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        /**
         * Dispatch order is a support fragment first (without lastOptions), then a platform
         * fragment, then an Activity context. A plain Context cannot receive a result, so
         * requestCode is dropped and the intent is simply started.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
