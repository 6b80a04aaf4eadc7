/*
 * Reports which series item gained focus, along with an integer type.
 */
package ps.intro.paliptv4k.listeners;

import ps.intro.paliptv4k.models.Series;

public interface SeriesCarouselFocusListener {
    void onItemFocused(int type, Series item);
}
