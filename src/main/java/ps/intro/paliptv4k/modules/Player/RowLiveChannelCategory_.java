/*
 * Fills a live-channel category row with its child views and sends taps on the row to handlers in
 * RowLiveChannelCategory. The constructor runs init, which registers the row with c. When
 * inflation finishes, notifier.a(this) is called once, and the row's views are then expected in p,
 * where five fields are looked up by id through i and the click handlers are attached. Because p
 * reads views, it can only find them after the layout has been inflated.
 */
package ps.intro.paliptv4k.modules.Player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import ps.intro.paliptv4k.R;

import u.a.a.c.a;
import u.a.a.c.b;
import u.a.a.c.c;

import app.core.modules.player.base.RowLiveChannelCategory;

public final class RowLiveChannelCategory_ extends RowLiveChannelCategory

        implements a, b {
    /**
     * Set on the first onFinishInflate so that a later call does not hand the row to notifier.a
     * again.
     */
    public boolean alreadyInflated = false;

    public final c notifier = new c();


    public RowLiveChannelCategory_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Looks up ids inside this row's own view tree, so p can find only this row's children.
     */
    @Override
    public <T extends View> T i(int id) {
        return findViewById(id);
    }

    public final void init() {
        // Make this view's notifier current while registering as its listener
        c previousNotifier = c.c(notifier);
        c.b(this);
        c.c(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The guard comes before super.onFinishInflate, so the fields are set before the base
        // class finishes.
        if (!alreadyInflated) {
            alreadyInflated = true;
            notifier.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void p(a hasViews) {
        itemHolder = (LinearLayout) hasViews.i(R.id.item_holder);
        txtCategoryName = (TextView) hasViews.i(R.id.txt_category_name);
        txtCategoryNumber = (TextView) hasViews.i(R.id.txt_category_number);
        imgCategoryImage = (SimpleDraweeView) hasViews.i(R.id.img_category_image);
        ivLock = (ImageView) hasViews.i(R.id.ivLock);

        // A layout without item_holder gets no listeners, and the row then ignores taps.
        if (itemHolder != null) {
            itemHolder.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    RowLiveChannelCategory_.this.onItemClicked();
                }

            });
            itemHolder.setOnLongClickListener(new OnLongClickListener() {

                public boolean onLongClick(View view) {
                    RowLiveChannelCategory_.this.onItemLongClicked();
                    // Returning true consumes the long press, so a short click is not also
                    // delivered after onItemLongClicked.
                    return true;
                }

            });
        }
    }

}
