/*
 * Shows a list of MasterDetailsModel items as fixed-size tiles in a RecyclerView and loads each
 * icon with Glide. When a tile gains focus, its main image scales from 1.0 to 1.1 over 100 ms and
 * the focus listener gets the position, item and view. Losing focus scales it back. A click
 * records the item in local history, then opens the series screen or the video player depending on
 * the item's streamUrl metadata. Margins depend on whether the tile is last and whether the
 * default language contains "en".
 */
package ps.intro.paliptv4k.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

import me.blue.paliptvelite.databinding.MovieItemBinding;

import ps.intro.paliptv4k.activities.SeriesDetailsActivity;
import ps.intro.paliptv4k.activities.VideoStreamActivity;
import ps.intro.paliptv4k.listeners.MovieCarouselFocusListener;
import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.Utils;

public class StreamGridAdapter extends RecyclerView.Adapter<StreamGridAdapter.MovieViewHolder> {

    MovieCarouselFocusListener itemFocusListener;
    List<MasterDetailsModel> items;

    public StreamGridAdapter(List<MasterDetailsModel> items, MovieCarouselFocusListener itemFocusListener) {
        this.items = items;
        this.itemFocusListener = itemFocusListener;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root starts with no layout params; onBindViewHolder
        // builds them on the first bind.
        MovieItemBinding movieItemBinding = MovieItemBinding.inflate(LayoutInflater.from(parent.getContext()));

        return new MovieViewHolder(movieItemBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Set again on every bind so a recycled holder reports the position and item it currently
        // shows.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Only mainImage is scaled, so the tile's own bounds and the row layout do not
                // change.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 1.1f);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(animation -> {
                    float scale = (float) animation.getAnimatedValue();
                    holder.binding.mainImage.setScaleX(scale);
                    holder.binding.mainImage.setScaleY(scale);
                });
                valueAnimator.setDuration(100);
                valueAnimator.start();

                itemFocusListener.onItemFocused(position, items.get(position), holder.itemView);

            } else {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.1f, 1.0f);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(animation -> {
                    float scale = (float) animation.getAnimatedValue();
                    holder.binding.mainImage.setScaleX(scale);
                    holder.binding.mainImage.setScaleY(scale);
                });
                valueAnimator.setDuration(100);
                valueAnimator.start();
            }
        });
        MasterDetailsModel model = items.get(position);
        String icon = model.getIcon();
        Glide.with(holder.itemView.getContext()).load(icon).into(holder.binding.icon);

        // Null on a holder's first bind, so 126×156 dp params are created. A recycled holder gets
        // back the params from its last bind, and any margin this bind does not set keeps its old
        // value.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams();

        if (layoutParams == null) {
            int width = Utils.dpToPx(holder.itemView.getContext(), 126);
            int height = Utils.dpToPx(holder.itemView.getContext(), 156);
            layoutParams = new RecyclerView.LayoutParams(width, height);
        }


        layoutParams.topMargin = Utils.dpToPx(holder.itemView.getContext(), 10);
        int endMargin = Utils.dpToPx(holder.itemView.getContext(), 50);
        int startMargin = Utils.dpToPx(holder.itemView.getContext(), 12);
        // The last tile gets the 50 dp gap on the right and 12 dp on the left when the language
        // contains "en", and the reverse otherwise. With 3 items only position 2 takes this
        // branch; positions 0 and 1 get only the 12 dp gap on the start side.
        if (position == getItemCount() - 1) {
            if (Locale.getDefault().getLanguage().contains("en")) {
                layoutParams.rightMargin = endMargin;
                layoutParams.leftMargin = startMargin;
            } else {
                layoutParams.leftMargin = endMargin;
                layoutParams.rightMargin = startMargin;
            }
        } else {
            if (Locale.getDefault().getLanguage().contains("en")) {
                layoutParams.leftMargin = startMargin;
            } else {
                layoutParams.rightMargin = startMargin;
            }
        }

        int padding = Utils.dpToPx(holder.itemView.getContext(), 3);
        holder.binding.getRoot().setPadding(padding, padding, padding, padding);

        holder.itemView.setOnClickListener(v -> {
            LocalStorageManager.getInstance().addHistoryMovie(model);
            // A missing streamUrl key or a null value means a series, which is opened by id.
            // Otherwise the whole model goes to the player. History is recorded first in both
            // cases.
            if (model.getMetaData().get("streamUrl") == null) {
                context.startActivity(new Intent(context, SeriesDetailsActivity.class).putExtra("SERIES_ID", model.getId()));
            } else {
                context.startActivity(new Intent(context, VideoStreamActivity.class).putExtra("EXTRA_MOVIE", model));
            }
        });
        // Applied after the margins are set so this bind's values take effect.
        holder.itemView.setLayoutParams(layoutParams);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MovieViewHolder extends RecyclerView.ViewHolder {

        MovieItemBinding binding;

        public MovieViewHolder(MovieItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
