/*
 * Gson model of a channel's programme guide: a list of items, each with a start time, title and
 * description, plus a lookup of the item on air now that walks the list once.
 */
package ps.intro.paliptv4k.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

public class EPGResponse implements Serializable {
    @SerializedName("epg_list")
    private List<EpgItem> epg_list = new ArrayList<>();

    public List<EpgItem> getEpg_list() { return epg_list; }

    /** The programme airing now: the last one that started before now, or null when none did (or a date can't be read). */
    public EpgItem getCurrentProgram() {
        OffsetDateTime now = OffsetDateTime.now();
        EpgItem current = null;
        // Assumes the list is sorted by start time, because the loop stops at the first item that
        // starts after now. Example: starts at 10:00, 11:00 and 12:00 with now at 11:30 give the
        // 11:00 item, and an item starting exactly now counts as current.
        for (EpgItem item : epg_list) {
            try {
                // start_date must be ISO-8601 text with an offset; a null or any other format
                // throws, and the method returns null at once instead of skipping the item.
                if (OffsetDateTime.parse(item.start_date).isAfter(now)) break;
                current = item;
            } catch (Exception e) {
                return null;
            }
        }
        return current;
    }

    public static class EpgItem implements Serializable {
        @SerializedName("start_date")
        private String start_date;

        @SerializedName("title")
        private String title;

        @SerializedName("desc")
        private String desc;

        public String getStart_date() { return start_date; }

        public String getTitle() { return title; }

        public String getDesc() { return desc; }
    }
}
