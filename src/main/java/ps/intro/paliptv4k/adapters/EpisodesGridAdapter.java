/*
 * Shows episodes as fixed-size tiles with the episode number and an image, and a click opens
 * SeriesVideoStreamActivity with the chosen Episode. The image comes from the episode's own icon,
 * then the series icon, then the series' large icon, with a placeholder drawable when none is
 * available. D-pad center and Enter are turned into clicks, and focus moves a border onto the
 * icon.
 */
package ps.intro.paliptv4k.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Optional;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.EpisodeItemBinding;

import ps.intro.paliptv4k.activities.SeriesVideoStreamActivity;
import ps.intro.paliptv4k.models.Episode;
import ps.intro.paliptv4k.models.Series;
import ps.intro.paliptv4k.utils.Utils;

public class EpisodesGridAdapter extends RecyclerView.Adapter<EpisodesGridAdapter.EpisodeViewHolder> {

    Context context;

    Series series;
    List<Episode> episodes;

    public EpisodesGridAdapter(Context context, List<Episode> episodes, Series series) {
        this.context = context;
        this.episodes = episodes;
        this.series = series;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root has no RecyclerView layout params until
        // onBindViewHolder sets them.
        var binding = EpisodeItemBinding.inflate(LayoutInflater.from(context));
        return new EpisodeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        // Remote center and Enter presses become a click on the tile and are consumed; other keys
        // pass on.
        holder.itemView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                v.performClick();
                return true;
            }
            return false;
        });
        Episode episode = episodes.get(position);
        holder.name.setText(episode.getEpisodeNum());

        // A blank or whitespace-only episode icon counts as missing.
        String iconUrl = Optional.ofNullable(episode.getStreamIcon())
                .filter(url -> !url.trim().isEmpty())
                .orElse(null);

        if (iconUrl == null) {
            // Only a null series icon falls back to icon_big; an empty one is kept and handed to
            // Glide as is.
            iconUrl = Optional.ofNullable(series.getIcon())
                    .orElse(series.getIcon_big());
        }

        if (iconUrl == null) {
            holder.icon.setImageResource(R.drawable.category);
        } else {
            // Unescapes backslash-escaped slashes and rewrites every "https" substring, not only
            // the scheme, to "http".
            String modifiedUrl = iconUrl.replace("https", "http").replace("\\/", "/");
            Glide.with(context)
                    .load(modifiedUrl)
                    .into(holder.icon);
        }

        // Focus on the tile is passed on to the icon, which shows the border until focus leaves.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.icon.requestFocus();
                holder.icon.setBackgroundResource(R.drawable.border_focus); // Light border
            } else {
                holder.icon.clearFocus();
                holder.icon.setBackground(null); // Remove border
            }
        });

        // 108 by 180 dp are converted to pixels for the screen density, giving every tile the same
        // size.
        int gridWidth = Utils.dpToPx(holder.itemView.getContext(), 108); // ideal grid view width
        int gridHeight = Utils.dpToPx(holder.itemView.getContext(), 180); // ideal grid view height
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(gridWidth, gridHeight);
        holder.binding.getRoot().setLayoutParams(params);
        holder.itemView.setOnClickListener(v -> {
            Intent i = new Intent(context, SeriesVideoStreamActivity.class);
            // The episode travels as an intent extra, so Episode must be a type putExtra accepts,
            // such as Serializable.
            i.putExtra("EXTRA_EPISODE", episode);
            context.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        EpisodeItemBinding binding;

        public EpisodeViewHolder(EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            icon = binding.icon;
            name = binding.name;
        }
    }
}
