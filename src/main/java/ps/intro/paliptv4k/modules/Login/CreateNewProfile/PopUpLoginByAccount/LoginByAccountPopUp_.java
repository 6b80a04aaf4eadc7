/*
 * Binds the login-by-account pop-up's avatar image, profile-name text and password field to fields
 * of LoginByAccountPopUp, and sends login and cancel clicks to its handlers. Binding follows a
 * two-step sequence: the constructor registers the view, then the first onFinishInflate binds it
 * once.
 */
package ps.intro.paliptv4k.modules.Login.CreateNewProfile.PopUpLoginByAccount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import ps.intro.paliptv4k.R;

public final class LoginByAccountPopUp_
    extends LoginByAccountPopUp
    implements HasViews, OnViewChangedListener
{

    public boolean viewsInjected = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public LoginByAccountPopUp_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public final void initInjection() {
        // Temporarily makes viewNotifier current so registerOnViewChangedListener adds this view
        // to it, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T)findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!viewsInjected) {
            viewsInjected = true;
            // Binding happens here, before super.onFinishInflate, so the fields stay null until
            // inflation ends.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgLoginAvatar = ((ImageView) hasViews.internalFindViewById(R.id.img_login_avatar));
        txtProfileName = ((TextView) hasViews.internalFindViewById(R.id.txt_profile_name));
        etxtLoginPassword = ((EditText) hasViews.internalFindViewById(R.id.etxt_login_password));
        View view_btn_login = hasViews.internalFindViewById(R.id.btn_login);
        View view_btn_login_cancel = hasViews.internalFindViewById(R.id.btn_login_cancel);
        // A button missing from the layout is skipped, leaving that action without a handler.
        if (view_btn_login!= null) {
            view_btn_login.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onLoginClicked();
                }

            });
        }
        if (view_btn_login_cancel!= null) {
            view_btn_login_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onLoginCancelClicked();
                }

            });
        }
    }

}
