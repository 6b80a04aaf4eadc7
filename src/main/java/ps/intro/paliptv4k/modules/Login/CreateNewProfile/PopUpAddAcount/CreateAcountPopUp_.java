/*
 * Binds the create-profile pop-up's child views to fields of CreateAcountPopUp and routes their
 * clicks and check changes to its handler methods, using the AndroidAnnotations view-change
 * notifier. The constructor registers this view as the listener on its own notifier. When
 * inflation finishes, the notifier calls onViewChanged once, which looks each view up by id
 * through internalFindViewById and attaches listeners. The superclass handlers can therefore count
 * on the fields being set only from onFinishInflate on, never in the constructor.
 */
package ps.intro.paliptv4k.modules.Login.CreateNewProfile.PopUpAddAcount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import ps.intro.paliptv4k.R;

public final class CreateAcountPopUp_
    extends CreateAcountPopUp
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so views are bound and listeners attached once, even if inflation
     * completes more than once for this instance.
     */
    public boolean viewsInjected = false;
    /**
     * Per-instance notifier whose only listener is this view, so notifying it binds this pop-up
     * and no other component.
     */
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public CreateAcountPopUp_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic cast is unchecked; a wrong type surfaces as a ClassCastException at the
        // caller's own cast, such as the casts in onViewChanged.
        return (T)findViewById(id);
    }

    public final void initInjection() {
        // replaceNotifier makes viewNotifier the current notifier and returns the old one, so the
        // registration lands in viewNotifier. Putting the old one back keeps other objects being
        // built at the same time registering on their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!viewsInjected) {
            viewsInjected = true;
            // Runs onViewChanged before super.onFinishInflate, so any onFinishInflate code in the
            // superclass already sees the bound fields.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ImageView view_img_avatar = ((ImageView) hasViews.internalFindViewById(R.id.img_avatar));
        RadioGroup view_rbtng_login_type = ((RadioGroup) hasViews.internalFindViewById(R.id.rbtng_login_type));
        RadioGroup view_rbtng_user_type = ((RadioGroup) hasViews.internalFindViewById(R.id.rbtng_user_type));
        rbtnUserTypeAdmin = ((RadioButton) hasViews.internalFindViewById(R.id.rbtn_user_type_admin));
        rbtnUserTypeRegular = ((RadioButton) hasViews.internalFindViewById(R.id.rbtn_user_type_regular));
        etxtProfileName = ((EditText) hasViews.internalFindViewById(R.id.etxt_profile_name));
        etxtProfileCode = ((EditText) hasViews.internalFindViewById(R.id.etxt_profile_code));
        etxtProfileActivationUsername = ((EditText) hasViews.internalFindViewById(R.id.etxt_profile_activation_username));
        etxtProfileActivationPassword = ((EditText) hasViews.internalFindViewById(R.id.etxt_profile_activation_password));
        etxtProfilePassword = ((EditText) hasViews.internalFindViewById(R.id.etxt_profile_password));
        View view_btn_edit_avatar = hasViews.internalFindViewById(R.id.btn_edit_avatar);
        View view_btn_create_profile = hasViews.internalFindViewById(R.id.btn_create_profile);
        View view_btn_cancel = hasViews.internalFindViewById(R.id.btn_cancel);
        CompoundButton view_rbtn_login_type_code = ((CompoundButton) hasViews.internalFindViewById(R.id.rbtn_login_type_code));
        CompoundButton view_rbtn_login_type_userpass = ((CompoundButton) hasViews.internalFindViewById(R.id.rbtn_login_type_userpass));
        // Each listener is attached only if its id exists in the inflated layout; a layout without
        // that id leaves the control without a handler rather than failing.
        if (view_btn_edit_avatar!= null) {
            view_btn_edit_avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onEditAvatarClicked();
                }

            });
        }
        if (view_btn_create_profile!= null) {
            view_btn_create_profile.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onCreateProfileClicked();
                }

            });
        }
        if (view_btn_cancel!= null) {
            view_btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onCancelClicked();
                }

            });
        }
        // Check-change listeners fire on both checking and unchecking, so switching the login type
        // calls both handlers, one with isChecked true and one with false; the handlers must
        // branch on isChecked.
        if (view_rbtn_login_type_code!= null) {
            view_rbtn_login_type_code.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    onLoginTypeCodeChecked(compoundButton, isChecked);
                }

            });
        }
        if (view_rbtn_login_type_userpass!= null) {
            view_rbtn_login_type_userpass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    onLoginTypeUserPassChecked(compoundButton, isChecked);
                }

            });
        }
        if (rbtnUserTypeAdmin!= null) {
            rbtnUserTypeAdmin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    onUserTypeAdminChecked(compoundButton, isChecked);
                }

            });
        }
        if (rbtnUserTypeRegular!= null) {
            rbtnUserTypeRegular.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    onUserTypeRegularChecked(compoundButton, isChecked);
                }

            });
        }
    }

}
