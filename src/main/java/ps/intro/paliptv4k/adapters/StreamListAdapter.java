/*
 * Binds one horizontal row of MasterDetailsModel items. When the first item's isShouldShowMore
 * flag is set, a "view all" tile takes position 0 and every real item shifts one position right.
 * Focus scales the tile and reports the mapped item, or null for the view-all tile. A click sends
 * the view-all tile to the category screen with a type-mapped model, and sends other tiles to the
 * channel, series or video screen by type. Up and down keys go through the holder's row listener,
 * which treats the constructor's index as this row's position in the outer list. Progress bars are
 * sized after a short delay.
 */
package ps.intro.paliptv4k.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import me.blue.paliptvelite.R;
import me.blue.paliptvelite.databinding.MovieItemBinding;

import ps.intro.paliptv4k.activities.CategoriesAndVideosScreen;
import ps.intro.paliptv4k.activities.ChannelsActivity;
import ps.intro.paliptv4k.activities.SeriesDetailsActivity;
import ps.intro.paliptv4k.activities.VideoStreamActivity;
import ps.intro.paliptv4k.listeners.MovieCarouselFocusListener;
import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.utils.LocalStorageManager;
import ps.intro.paliptv4k.utils.Utils;

public class StreamListAdapter extends RecyclerView.Adapter<StreamListAdapter.MovieViewHolder> {

    MovieCarouselFocusListener itemFocusListener;
    /**
     * getItemCount and bind read items.get(0), so the list must have at least one element or an
     * IndexOutOfBoundsException is thrown.
     */
    List<MasterDetailsModel> items;
    // Position of this row inside the parent list.
    int index;

    /**
     * index is handed to every holder and used as this row's adapter position in the outer
     * RecyclerView for up and down movement.
     */
    public StreamListAdapter(List<MasterDetailsModel> items, MovieCarouselFocusListener itemFocusListener, int index) {
        this.items = items;
        this.itemFocusListener = itemFocusListener;
        this.index = index;
    }

    @Override
    public long getItemId(int position) {
        // Objects.hash of one value is 31 plus that value's hashCode (31 if it is null), so the id
        // follows the model's own hashing.
        return Objects.hash(items.get(position));
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MovieItemBinding movieItemBinding = MovieItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        // Inflated without a parent, so the root has no layout params until bind creates them. The
        // row index goes to the holder for vertical navigation.
        return new MovieViewHolder(movieItemBinding, index);
    }


    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 1.1f);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(animation -> {
                    float scale = (float) animation.getAnimatedValue();
                    holder.binding.mainImage.setScaleX(scale);
                    holder.binding.mainImage.setScaleY(scale);
                    // Focus is requested on the icon on every animation frame; the lose-focus
                    // animation clears it the same way.
                    holder.binding.icon.requestFocus();
                });
                valueAnimator.setDuration(100);
                valueAnimator.start();
                // With a view-all tile, position 0 reports null and position p reports items[p-1].
                // For example, 3 items give positions 1..3 reporting items 0..2. Without it,
                // position p reports items[p].
                if (items.get(0).isShouldShowMore()) {
                    if (position == 0) {
                        itemFocusListener.onItemFocused(position, null, holder.itemView);
                    } else {
                        itemFocusListener.onItemFocused(position, items.get(position - 1), holder.itemView);
                    }
                } else {
                    itemFocusListener.onItemFocused(position, items.get(position), holder.itemView);
                }

            } else {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.1f, 1.0f);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(animation -> {
                    float scale = (float) animation.getAnimatedValue();
                    holder.binding.mainImage.setScaleX(scale);
                    holder.binding.mainImage.setScaleY(scale);
                    holder.binding.icon.clearFocus();
                });
                valueAnimator.setDuration(100);
                valueAnimator.start();
            }
        });


        // Only the view-all tile shows the title view; the other branch hides it, so a reused
        // holder never keeps the wrong state.
        if (position == 0 && items.get(0).isShouldShowMore()) {
            holder.binding.icon.setImageResource(R.drawable.view_all);
            holder.itemView.findViewById(R.id.title).setVisibility(View.VISIBLE);
            holder.binding.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent(context, CategoriesAndVideosScreen.class);
                MasterDetailsModel masterDetailsModel = new MasterDetailsModel();
                // groupId and catid both start as the first item's groupId. Types 4, 6 and 3 then
                // replace catid with the item's own catid, while type 1 keeps the groupId.
                masterDetailsModel.getMetaData().put("groupId", items.get(0).getMetaData().get("groupId"));
                masterDetailsModel.getMetaData().put("catid", items.get(0).getMetaData().get("groupId"));
                // The target type is mapped as 4→7, 6→5, 3→2 and 1→3. Any other type leaves
                // setType uncalled.
                switch (items.get(0).getType()) {
                    case 4:
                        masterDetailsModel.setType(7);
                        masterDetailsModel.getMetaData().put("catid", items.get(0).getMetaData().get("catid"));
                        break;
                    case 6:
                        masterDetailsModel.setType(5);
                        masterDetailsModel.getMetaData().put("catid", items.get(0).getMetaData().get("catid"));
                        break;
                    case 3:
                        masterDetailsModel.setType(2);
                        masterDetailsModel.getMetaData().put("catid", items.get(0).getMetaData().get("catid"));
                        break;
                    case 1:
                        masterDetailsModel.setType(3);
                        break;
                }
                intent.putExtra("DISPLAY_MODEL", masterDetailsModel);
                context.startActivity(intent);
            });

            // Same sizing and margin rules as the normal tiles below, including a null result on
            // the first bind.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams();

            if (layoutParams == null) {
                int width = Utils.dpToPx(holder.itemView.getContext(), 126);
                int height = Utils.dpToPx(holder.itemView.getContext(), 156);
                layoutParams = new RecyclerView.LayoutParams(width, height);
            }

            layoutParams.topMargin = Utils.dpToPx(holder.itemView.getContext(), 10);
            int endMargin = Utils.dpToPx(holder.itemView.getContext(), 50);
            int startMargin = Utils.dpToPx(holder.itemView.getContext(), 12);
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
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            // Removes the view-all offset. For example, position 2 reads items[1] when the tile is
            // present and items[2] when it is not.
            int moviePos;
            if (items.get(0).isShouldShowMore())
                moviePos = position - 1;
            else moviePos = position;
            MasterDetailsModel model = items.get(moviePos);
            String icon = Optional.ofNullable(model.getIcon()).map(val -> val.replace("https", "http")).orElse("");
            Glide.with(holder.itemView.getContext()).load(icon).into(holder.binding.icon);
            holder.itemView.findViewById(R.id.title).setVisibility(View.GONE);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.binding.getRoot().getLayoutParams();

            // Replaces the row listener set in the constructor for this holder. A DPAD_RIGHT press
            // on the last position is consumed so focus stays in the row. All other events,
            // including the matching key-up, go to rowKeyListener.
            holder.itemView.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (position == getItemCount() - 1)
                            return true;
                    }
                }
                return holder.rowKeyListener.onKey(v, keyCode, event);
            });

            if (layoutParams == null) {
                int width = Utils.dpToPx(holder.itemView.getContext(), 126);
                int height = Utils.dpToPx(holder.itemView.getContext(), 156);
                layoutParams = new RecyclerView.LayoutParams(width, height);
            }


            layoutParams.topMargin = Utils.dpToPx(holder.itemView.getContext(), 10);
            int endMargin = Utils.dpToPx(holder.itemView.getContext(), 50);
            int startMargin = Utils.dpToPx(holder.itemView.getContext(), 12);
            // Same rule as the view-all branch: the 50 dp gap goes only to the last position, on
            // the side chosen by the language check.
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
            holder.itemView.setLayoutParams(layoutParams);

            // The 500 ms delay lets progressContainer be laid out so getWidth is not 0. Progress
            // is a percentage read as Double or Integer and defaults to 0 when the key is absent.
            // For example, with a 200 px container, 37.5 gives 75 px and 50 gives 100 px. Any
            // other value type fails at the Integer cast. The bar is 5 dp high.
            holder.binding.progressContainer.postDelayed(() -> {
                int progressContainerWidth = holder.binding.progressContainer.getWidth();
                Object p = model.getMetaData().getOrDefault("progress", 0);
                int width;
                if (p instanceof Double){
                    Double progress = (Double) p;
                    width = (int) ((progressContainerWidth * progress) / 100);
                } else {
                    Integer progress = (Integer) p;
                    width = ((progressContainerWidth * progress) / 100);
                }
                LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(width, Utils.dpToPx(context, 5));
                holder.binding.progress.setLayoutParams(progressParams);
            }, 500);

            // Type 9 opens the channel screen with the whole model and skips history. Type 4
            // records history and opens the series screen by id. Every other type records history
            // and opens the player with the model.
            holder.itemView.setOnClickListener(v -> {
                if (model.getType() == 9) {
                    context.startActivity(new Intent(context, ChannelsActivity.class).putExtra("CHANNEL_ID", model));
                } else {
                    if (model.getType() == 4) {
                        LocalStorageManager.getInstance().addHistoryMovie(model);
                        context.startActivity(new Intent(context, SeriesDetailsActivity.class).putExtra("SERIES_ID", model.getId()));
                    } else {
                        LocalStorageManager.getInstance().addHistoryMovie(model);
                        context.startActivity(new Intent(context, VideoStreamActivity.class).putExtra("EXTRA_MOVIE", model));
                    }
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the view-all tile. This reads items.get(0), so an empty list throws
        // here.
        if (items.get(0).isShouldShowMore()) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets its own view type, so RecyclerView keeps its holder in a recycle pool
        // separate from the other tiles.
        return (position == 0) ? 0 : 1;
    }

    public static class MovieViewHolder extends RecyclerView.ViewHolder {

        MovieItemBinding binding;
        // Up and down move to the first item of the row above or below; a bound item's own key listener hands them here.
        final View.OnKeyListener rowKeyListener;

        public MovieViewHolder(MovieItemBinding binding, int index) {
            super(binding.getRoot());
            this.binding = binding;
            rowKeyListener = (v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP)) {

                    // Climbs from the tile to this row's RecyclerView and then two more parents to
                    // reach the outer RecyclerView. If the nesting differs, the cast throws
                    // ClassCastException.
                    RecyclerView parentRecyclerView = (RecyclerView) ((RecyclerView) itemView.getParent()).getParent().getParent();
                    // For example, with index 2, DOWN targets row 3 and UP targets row 1.
                    int nextPosition = index + (keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : -1);


                    // Out-of-range targets, such as UP on row 0 (−1), fall through to return
                    // false, so default focus search handles the key.
                    if (nextPosition >= 0 && nextPosition < parentRecyclerView.getAdapter().getItemCount()) {
                        parentRecyclerView.smoothScrollToPosition(nextPosition);

                        // The 50 ms wait gives the smooth scroll time to bind the target row. If
                        // its holder is still missing or is not a CategoryViewHolder, nothing is
                        // focused. The key is still consumed.
                        parentRecyclerView.postDelayed(() -> {
                            RecyclerView.ViewHolder nextHolder = parentRecyclerView.findViewHolderForAdapterPosition(nextPosition);
                            if (nextHolder instanceof MainAdapter.CategoryViewHolder) {
                                MainAdapter.CategoryViewHolder movieCarouselHolder = (MainAdapter.CategoryViewHolder) nextHolder;
                                RecyclerView moviesRecycler = movieCarouselHolder.binding.moviesRecycler;
                                if (moviesRecycler.getChildCount() > 0) {
                                    moviesRecycler.getChildAt(0).requestFocus();
                                }
                            }
                        }, 50);

                        return true;
                    }
                }
                return false;
            };
            // Set here so the view-all tile, which bind never gives its own key listener, still
            // handles up and down.
            itemView.setOnKeyListener(rowKeyListener);
        }
    }

}
