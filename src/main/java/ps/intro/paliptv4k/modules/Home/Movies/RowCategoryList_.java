/*
 * Row view that looks up its item holder and title by id and makes taps on the holder call
 * onItemClicked. The constructor runs injectDependencies, and the first onFinishInflate passes the
 * row to its injector. p does the lookups through the finder's i, which in this class is
 * findViewById.
 */
package ps.intro.paliptv4k.modules.Home.Movies;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.app.ui.modules.home.movies.RowCategoryList;

import ps.intro.paliptv4k.R;

import u.a.a.c.c;

public final class RowCategoryList_
    extends RowCategoryList
    implements u.a.a.c.a, u.a.a.c.b
{

    public boolean injected = false;
    public final u.a.a.c.c injector = new u.a.a.c.c();

    public RowCategoryList_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public final void injectDependencies() {
        // The returned value goes back to c.c after c.b has run, so keep both c.c calls around
        // c.b.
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
    public void p(u.a.a.c.a finder) {
        this.itemHolder = ((LinearLayout) finder.i(R.id.item_holder));
        this.title = ((TextView) finder.i(R.id.txt_title));
        // The click target is the itemHolder field just assigned, so a layout missing item_holder
        // leaves that field null and the row unclickable.
        if (itemHolder!= null) {
            itemHolder.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(android.view.View view) {
                    RowCategoryList_.this.onItemClicked();
                }

            }
            );
        }
    }

}
