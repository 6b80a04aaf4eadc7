/*
 * Callback reporting which carousel position, item and view gained focus.
 */
package ps.intro.paliptv4k.listeners;

import android.view.View;

import ps.intro.paliptv4k.models.MasterDetailsModel;

public interface MovieCarouselFocusListener {
    void onItemFocused(int position, MasterDetailsModel item, View view);
}
