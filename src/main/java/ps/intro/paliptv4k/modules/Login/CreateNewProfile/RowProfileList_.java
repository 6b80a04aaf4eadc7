/*
 * Binds one profile-list row: its avatar image and name text go into fields of RowProfileList, and
 * a click anywhere on the holder view calls onHolderClicked. Binding runs once, on the first
 * onFinishInflate, through the row's own notifier, which the constructor registers.
 */
package ps.intro.paliptv4k.modules.Login.CreateNewProfile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import ps.intro.paliptv4k.R;

public final class RowProfileList_
    extends RowProfileList
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so a repeated call cannot attach a second click listener or
     * reassign the fields.
     */
    public boolean viewsInjected = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public RowProfileList_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    public final void initInjection() {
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
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgProfileAvatar = (ImageView) hasViews.internalFindViewById(R.id.img_profile_avatar);
        txtProfileName = (TextView) hasViews.internalFindViewById(R.id.txt_profile_name);
        View view_holder = hasViews.internalFindViewById(R.id.holder);
        // If the layout has no holder id, the row still binds its fields but stays unclickable.
        if (view_holder!= null) {
            view_holder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onHolderClicked();
                }

            });
        }
    }

}
