/*
 * Robolectric checks that the app's data-binding layouts inflate through DataBindingUtil into
 * their generated bindings. Every test inflates through one themed inflater with no parent. One
 * test walks the list of bound layouts, checks each yields a binding and checks that a view field
 * is wired to the right id. Another checks that the Arabic qualifier picks a separate
 * implementation class for the home layout. The last checks that the rename dialog's field is
 * bound in both directions.
 */
package ps.intro.paliptv4k;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.CategoriesAndVideosBindingArImpl;
import me.blue.paliptvelite.databinding.ChannelsActivityBinding;
import me.blue.paliptvelite.databinding.RenameChannelDialogBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Wraps the application in the app theme so theme attributes in the layouts resolve during
     * inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TVApp));

    /**
     * A null parent with attach false gives an unattached binding. The caller's target type fixes
     * T, so a mismatched type fails with a ClassCastException at the assignment.
     */
    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(inflater, layout, null, false);
    }

    @Test
    public void everyBoundLayoutInflatesThroughTheMapper() {
        // Any layout here that yields no binding fails the assertion below, which names it by its
        // resource entry name.
        int[] layouts = {R.layout.activity_series_details, R.layout.activity_settings, R.layout.activity_video_stream,
                R.layout.categories_and_videos, R.layout.category_row, R.layout.channel_item, R.layout.channels_activity,
                R.layout.confirm_dialog, R.layout.episode_item, R.layout.movie_item, R.layout.package_item,
                R.layout.rename_channel_dialog, R.layout.settings_list_item, R.layout.splash, R.layout.unlock_channel_dialog};
        for (int layout : layouts) {
            assertNotNull(inflater.getContext().getResources().getResourceEntryName(layout), inflate(layout));
        }
        // The id check confirms that the generated field holds the view with R.id.channels.
        ChannelsActivityBinding channels = inflate(R.layout.channels_activity);
        assertEquals(R.id.channels, channels.channels.getId());
    }

    @Test
    @Config(qualifiers = "ar")
    public void theArabicHomeLayoutHasItsOwnBinding() {
        assertEquals(CategoriesAndVideosBindingArImpl.class, inflate(R.layout.categories_and_videos).getClass());
    }

    @Test
    public void theRenameFieldIsBoundBothWays() {
        RenameChannelDialogBinding binding = inflate(R.layout.rename_channel_dialog);
        ObservableField<String> name = new ObservableField<>("News 1");
        binding.setChannelName(name);
        // Forces the pending bind now; without it the text would not yet hold the field's value
        // when read.
        binding.executePendingBindings();
        assertEquals("News 1", binding.inputChannelName.getText().toString());
        // Editing the view writes back into the ObservableField, the reverse direction of the
        // binding.
        binding.inputChannelName.setText("News One");
        assertEquals("News One", name.get());
    }
}
