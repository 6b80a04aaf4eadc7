/*
 * Keeps right-arrow focus inside the list: it stays put when moving right from the last item, from
 * a view with no adapter position, or toward a view that is not an item here. Other directions use
 * the default search.
 */
package ps.intro.paliptv4k.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BlockFocusRecyclerView extends RecyclerView {
    public BlockFocusRecyclerView(Context context) {
        super(context);
    }

    public BlockFocusRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (direction == View.FOCUS_RIGHT) {
            int position = getChildAdapterPosition(focused);
            int lastIndex = 0;
            if (getAdapter() != null) {
                lastIndex = getAdapter().getItemCount();
            }
            lastIndex -= 1;
            if (position == NO_POSITION) {
                return focused;
            }
            // lastIndex is the item count minus one, so with 5 items, position 4 keeps focus; with
            // no adapter it is -1 and every position keeps focus.
            if (position >= lastIndex) {
                return focused;
            }
            View nextView = super.focusSearch(focused, direction);
            if (nextView != null && getChildAdapterPosition(nextView) != NO_POSITION) {
                return nextView;
            }
            return focused;
        }
        return super.focusSearch(focused, direction);
    }
}
