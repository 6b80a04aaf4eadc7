/*
 * Lists categories vertically, one row per child model, and each row holds a horizontal list of
 * that category's own children. Each bind builds a new StreamListAdapter from the row's items, the
 * shared focus listener and the row's position.
 */
package ps.intro.paliptv4k.adapters;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.blue.paliptvelite.databinding.CategoryRowBinding;

import ps.intro.paliptv4k.listeners.MovieCarouselFocusListener;
import ps.intro.paliptv4k.models.MasterDetailsModel;
import ps.intro.paliptv4k.utils.Utils;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.CategoryViewHolder> {
    List<MasterDetailsModel> children;
    private final MovieCarouselFocusListener itemFocusListener;

    public MainAdapter(List<MasterDetailsModel> children, MovieCarouselFocusListener itemFocusListener) {
        this.children = children;
        this.itemFocusListener = itemFocusListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the row gets layout params from the
        // vertical RecyclerView.
        CategoryRowBinding binding = CategoryRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.binding.categoryName.setText(Utils.getName(children.get(position).getDisplayName()));
        List<MasterDetailsModel> mainItems = children.get(position).getChildren();
        // A null or empty category clears the adapter, so a recycled row doesn't keep showing
        // another category's items.
        if (mainItems != null && !mainItems.isEmpty()) {
            // A fresh adapter and layout manager are made on every bind, so a row's horizontal
            // scroll position is not kept when it is rebound.
            var adapter = new StreamListAdapter(mainItems, this.itemFocusListener,position);
            holder.binding.moviesRecycler.setAdapter(adapter);
            holder.binding.moviesRecycler.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Returns true for left and right on both down and up, consuming them when the row's
            // list itself holds focus; other keys go on to normal handling.
            holder.binding.moviesRecycler.setOnKeyListener((v, keyCode, event) -> {
                return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
            });
        } else {
            holder.binding.moviesRecycler.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CategoryRowBinding binding;

        public CategoryViewHolder(CategoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
