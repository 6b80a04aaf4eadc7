/*
 * Changes only upward focus movement in a grid. From a first-row item while the list is scrolled,
 * it scrolls smoothly back to the top and keeps focus on that item, so focus does not leave the
 * list. Every other case, and any non-grid layout, uses the default search.
 */
package ps.intro.paliptv4k.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FocusAwareRecyclerView extends RecyclerView {

    public FocusAwareRecyclerView(Context context) {
        super(context);
    }

    public FocusAwareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusAwareRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (direction == View.FOCUS_UP) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Finds the item view holding focus, so a focused descendant inside an item still
                // counts.
                View item = findContainingItemView(focused);
                // Up from the first row while the list is scrolled shows the top; from any other row focus moves a row up
                if (item != null && getChildAdapterPosition(item) < gridLayoutManager.getSpanCount()
                        && gridLayoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                    // With span count 4, positions 0 to 3 are the first row; once position 0 is
                    // fully visible, the next up press falls to the default search.
                    smoothScrollToPosition(0);
                    return focused;
                } else {
                    return super.focusSearch(focused, direction);
                }
            } else {
                return super.focusSearch(focused, direction);
            }
        }
        return super.focusSearch(focused, direction);
    }
}
