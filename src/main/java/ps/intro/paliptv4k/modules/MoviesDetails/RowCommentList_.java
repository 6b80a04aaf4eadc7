/*
 * Binds one comment row's name, date and comment text views and its rating bar to fields of
 * RowCommentList, and attaches no listeners. The constructor registers the row and the first
 * onFinishInflate binds it, so the fields stay null until inflation finishes.
 */
package ps.intro.paliptv4k.modules.MoviesDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import ps.intro.paliptv4k.R;

public final class RowCommentList_
    extends RowCommentList
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate from looking the views up again.
     */
    public boolean viewsInjected = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public RowCommentList_(Context context, AttributeSet attrs) {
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
        txtName = ((TextView) hasViews.internalFindViewById(R.id.txt_name));
        txtDate = ((TextView) hasViews.internalFindViewById(R.id.txt_date));
        txtComment = ((TextView) hasViews.internalFindViewById(R.id.txt_comment));
        // A layout without rating_bar leaves ratingBar null; the cast fails only if the id names a
        // view of another type.
        ratingBar = ((AppCompatRatingBar) hasViews.internalFindViewById(R.id.rating_bar));
    }

}
