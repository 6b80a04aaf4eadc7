/*
 * Shows channel packages in a RecyclerView, one row per package with its name and a Glide-loaded
 * icon. Each bind attaches two listeners to the row: a focus listener that animates the icon's
 * scale between 1.0 and 1.2 over 100 ms, and a click listener that opens ChannelsActivity with the
 * package in the "PACKAGE" extra. The adapter keeps the context and list it was given and reads
 * that list on every bind and count.
 */
package ps.intro.paliptv4k.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.blue.paliptvelite.R;

import ps.intro.paliptv4k.activities.ChannelsActivity;
import ps.intro.paliptv4k.models.ChannelPackage;

public class ChannelPackageAdapter extends RecyclerView.Adapter<ChannelPackageAdapter.PackageViewHolder> {

    Context context;

    List<ChannelPackage> packages;

    public ChannelPackageAdapter(Context context, List<ChannelPackage> packages) {
        this.context = context;
        this.packages = packages;
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies layout params for the inflated root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_channel_package, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
        ChannelPackage pkg = packages.get(position);

        holder.pkgName.setText(pkg.getName());
        Glide.with(context)
                .load(pkg.getIcon())
                .into(holder.pkgIcon);
        // Setting the listener on each bind replaces the one from the row's previous use, so a
        // recycled holder animates its current icon.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // Scale the icon up on focus
                ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.2f);
                animator.setDuration(100);
                // The same animated value goes to both axes so the icon grows evenly; halfway
                // through the 100 ms the scale is about 1.1.
                animator.addUpdateListener(animation -> {
                    float scaleValue = (float) animation.getAnimatedValue();
                    holder.pkgIcon.setScaleX(scaleValue);
                    holder.pkgIcon.setScaleY(scaleValue);
                });
                animator.start();
            } else {
                // Scale the icon back down
                ValueAnimator animator = ValueAnimator.ofFloat(1.2f, 1.0f);
                animator.setDuration(100);
                // Mirrors the focus-gain animator, running 1.2 back to 1.0 so an unfocused icon
                // returns to its normal size.
                animator.addUpdateListener(animation -> {
                    float scaleValue = (float) animation.getAnimatedValue();
                    holder.pkgIcon.setScaleX(scaleValue);
                    holder.pkgIcon.setScaleY(scaleValue);
                });
                animator.start();
            }
        });
        // The lambda captures pkg from this bind, so a recycled row always opens the package it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent i = new Intent(context, ChannelsActivity.class);
            i.putExtra("PACKAGE", pkg);
            context.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * Caches the icon and name views once per holder so binding avoids repeated findViewById
     * lookups.
     */
    static class PackageViewHolder extends RecyclerView.ViewHolder {
        ImageView pkgIcon;
        TextView pkgName;

        public PackageViewHolder(@NonNull View itemView) {
            super(itemView);
            pkgIcon = itemView.findViewById(R.id.pkgIcon);
            pkgName = itemView.findViewById(R.id.pkgName);
        }
    }
}
