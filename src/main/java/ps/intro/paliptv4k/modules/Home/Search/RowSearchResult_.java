/*
 * Row view that binds its image, rating bar and title by id and forwards holder taps to
 * onItemClicked. Construction runs injectDependencies, and the first onFinishInflate hands the row
 * to its injector. p performs the lookups through the finder it receives, whose i in this class is
 * findViewById.
 */
package ps.intro.paliptv4k.modules.Home.Search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import base.app.ui.modules.home.search.RowSearchResult;

import ps.intro.paliptv4k.R;

public final class RowSearchResult_
    extends RowSearchResult
    implements u.a.a.c.a, u.a.a.c.b
{

    public boolean injected = false;
    public final u.a.a.c.c injector = new u.a.a.c.c();

    public RowSearchResult_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public final void injectDependencies() {
        // Whatever c.c returns is passed back to c.c after c.b(this), so these three calls must
        // stay together in this order.
        u.a.a.c.c previousContextProvider = u.a.a.c.c.c(injector);
        u.a.a.c.c.b(this);
        u.a.a.c.c.c(previousContextProvider);
    }

    @Override
    public<T extends View> T i(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Views are bound only once, on the first inflation.
        if (!injected) {
            injected = true;
            injector.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void p(u.a.a.c.a finder) {
        // Each cast throws ClassCastException if the layout puts a different view type under that
        // id; a missing id leaves the field null.
        this.image = ((SimpleDraweeView) finder.i(R.id.image));
        this.ratingBar = ((RatingBar) finder.i(R.id.rating_bar));
        this.title = ((TextView) finder.i(R.id.txt_title));
        View view_holder = finder.i(R.id.holder);
        if (view_holder!= null) {
            view_holder.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    RowSearchResult_.this.onItemClicked();
                }

            }
            );
        }
    }

}
