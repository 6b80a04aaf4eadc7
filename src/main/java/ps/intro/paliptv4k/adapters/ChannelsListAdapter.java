/*
 * Builds rows for an AbsListView of live channels, showing order number, name, three favorite
 * markers, a lock marker and an icon. Row appearance also depends on adapter state: the selected
 * channel gets a focused background, and in move mode the row at moveIndex gets a dashed border.
 * The setters for selection, move mode and move index call notifyDataSetChanged so visible rows
 * are rebuilt with the new state.
 */
package ps.intro.paliptv4k.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.ChannelItemBinding;

import ps.intro.paliptv4k.models.LiveChannel;
import ps.intro.paliptv4k.utils.Utils;

public class ChannelsListAdapter extends BaseAdapter {
    List<LiveChannel> channelList = new ArrayList<>();
    LiveChannel selectedChannel = null;
    LiveChannel focusedChannel = null;
   boolean moveMode=  false;
   int moveIndex;

    public ChannelsListAdapter(List<LiveChannel> channelList) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.channelList = channelList == null ? new ArrayList<>() : channelList;
    }

    @Override
    public int getCount() {
        return channelList.size();
    }

    @Override
    public Object getItem(int position) {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so a channel's id changes when it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A new binding is inflated on every call and convertView is not reused, so each row is
        // built from scratch.
        ChannelItemBinding binding = ChannelItemBinding.inflate(LayoutInflater.from(context));
        LiveChannel liveChannel = channelList.get(position);
        binding.number.setText("" + liveChannel.getStreamOrder());
        binding.name.setText(liveChannel.getStreamName());
        binding.fav.setVisibility(liveChannel.isFavorite1() ? View.VISIBLE : View.GONE);
        binding.fav2.setVisibility(liveChannel.isFavorite2() ? View.VISIBLE : View.GONE);
        binding.fav3.setVisibility(liveChannel.isFavorite3() ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the lock marker's space reserved, while the favorite markers use GONE
        // and collapse.
        binding.locked.setVisibility(liveChannel.isLocked() ? View.VISIBLE : View.INVISIBLE);

        Glide.with(binding.icon)
                .load(liveChannel.getStreamIcon())
                .into(binding.icon);

        // This is a reference comparison, so the selected channel must be the same object held in
        // the list, not an equal copy.
        if (selectedChannel == liveChannel)
            binding.getRoot().setBackgroundResource(R.drawable.image_focused);
        // Checked after selection, so in move mode the dashed border replaces the focused
        // background on the row at moveIndex.
        if(moveMode  && moveIndex  == position){
            binding.getRoot().setBackgroundResource(R.drawable.dashed_border);
        }

        // Layout params are set here because inflating without a parent gives the root none; each
        // row is full width and 56 dp tall.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                Utils.dpToPx(context, 56));
        binding.getRoot().setLayoutParams(lp);

        return binding.getRoot();
    }

    public void setSelectedChannel(LiveChannel selectedChannel) {
        this.selectedChannel = selectedChannel;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered, and getView does not read this field, so rows look the same after
     * the call.
     */
    public void setFocusedChannel(LiveChannel focusedChannel) {
        this.focusedChannel = focusedChannel;
    }

    public void setMoveMode(boolean moveMode) {
        this.moveMode = moveMode;
        notifyDataSetChanged();
    }

    /**
     * moveIndex is a list position and stays 0 until set.
     */
    public void setMoveIndex(int moveIndex) {
        this.moveIndex = moveIndex;
        notifyDataSetChanged();
    }
}
