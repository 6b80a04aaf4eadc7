/*
 * Row view that finds its image, rating bar and title children by id and sends taps on its holder
 * view to onItemClicked. The constructor runs injectDependencies, and the first onFinishInflate
 * passes the row to its injector. p resolves each view through the finder it receives, and this
 * class answers the finder's i with findViewById.
 */
package ps.intro.paliptv4k.modules.Home.Home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import base.app.ui.modules.home.trending.RowHomeTrendingList;

import ps.intro.paliptv4k.R;

import u.a.a.c.a;
import u.a.a.c.b;
import u.a.a.c.c;

public final class RowHomeTrendingList_
    extends RowHomeTrendingList
    implements a, b
{

    public boolean injected = false;
    public final c injector = new c();

    public RowHomeTrendingList_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public final void injectDependencies() {
        // The value returned here goes back to c.c once c.b has run, so the two c.c calls must
        // stay paired around c.b.
        u.a.a.c.c previousContextProvider = c.c(injector);
        c.b(this);
        c.c(previousContextProvider);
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
    public void p(a finder) {
        this.image = ((SimpleDraweeView) finder.i(R.id.image));
        this.ratingBar = ((RatingBar) finder.i(R.id.rating_bar));
        this.title = ((TextView) finder.i(R.id.txt_title));
        View view_holder = finder.i(R.id.holder);
        // If the layout has no holder view this is null, and the row then gets no click handling.
        if (view_holder!= null) {
            view_holder.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    RowHomeTrendingList_.this.onItemClicked();
                }

            }
            );
        }
    }

}
