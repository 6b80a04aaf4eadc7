/*
 * Throttles key presses for a RecyclerView. Any key-down that arrives within 150 ms of the last
 * accepted one is consumed and never reaches the list, so held or rapidly tapped keys move focus
 * at a limited pace. Key-up events always pass through.
 */
package ps.intro.paliptv4k.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoRepeatRecyclerView extends RecyclerView {
    /**
     * Time of the last key-down that was let through. Blocked presses don't update it, so a key
     * held with repeats every 50 ms passes at 0, 150 and 300 ms.
     */
    private long lastKeyTime = 0;
    private static final long KEY_DELAY_MS = 150;

    public NoRepeatRecyclerView(Context context) {
        super(context);
    }

    public NoRepeatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoRepeatRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            if (now - lastKeyTime < KEY_DELAY_MS) {
                return true; // Block rapid repeats
            }
            lastKeyTime = now;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        return super.focusSearch(focused, direction);
    }
}
