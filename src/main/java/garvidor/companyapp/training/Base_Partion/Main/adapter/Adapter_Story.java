/*
 * Binds story covers in a row, each cropped to a circle, and marks those not yet watched by
 * comparing uuids against a second list. setData replaces stories, the not-watched list and the
 * time together and redraws; setNew_notwatch swaps only the not-watched list and leaves redraw to
 * the caller. The uuid also names each cover's shared-element transition, so the screen opened by
 * the listener can animate from the tapped image.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.R;

/**
 * The row of stories. The ones not watched yet get a coloured ring. In "offline" mode the covers
 * are drawable ids (placeholders). A tap hands the adapter's type, the position, the server time,
 * the whole list and the tapped cover to the listener.
 */
public class Adapter_Story extends RecyclerView.Adapter<Adapter_Story.ViewHolder> {

    public interface OnStoryClickListener {
        void onStoryClick(String type, int pos, long firstStoryTimeInMills, List<Obj_Story> list, ImageView iv_image);
    }

    private final Context context;
    private final String type;
    private final OnStoryClickListener listener;
    private List<Obj_Story> list = new ArrayList<>();
    private List<Obj_Story> new_notwatch = new ArrayList<>();
    /**
     * Passed unchanged to the listener on every tap; the adapter does no arithmetic with it.
     */
    private long currentTime;

    public Adapter_Story(Context context, String type, OnStoryClickListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public void setData(List<Obj_Story> list, List<Obj_Story> notwatch, long currentTime) {
        this.list = list;
        this.new_notwatch = notwatch;
        this.currentTime = currentTime;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so rings change only when rows are next bound.
     */
    public void setNew_notwatch(List<Obj_Story> notwatch) {
        this.new_notwatch = notwatch;
    }

    /**
     * Linear search by uuid, repeated on every bind; a null list or a story without uuid counts as
     * watched. E.g. with uuids {a, b} not watched, story b gets the coloured ring and story c the
     * plain one.
     */
    private boolean isNotWatched(Obj_Story story) {
        if (new_notwatch == null || story.getUuid() == null) return false;
        for (Obj_Story item : new_notwatch) {
            if (story.getUuid().equals(item.getUuid())) return true;
        }
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Story story = list.get(position);
        if ("offline".equals(type)) {
            // Offline covers need getImgPath to be a decimal int string, or parseInt throws.
            Glide.with(context).load(Integer.parseInt(story.getImgPath())).circleCrop().into(holder.iv_image);
        } else {
            Glide.with(context).load(story.getImgPath()).circleCrop().placeholder(R.drawable.ic_placholder).into(holder.iv_image);
        }
        holder.tv_title.setText(story.getTitle());
        holder.fl_story.setBackgroundResource(isNotWatched(story) ? R.drawable.bg_story_not_watch : R.drawable.bg_story_watch);
        ViewCompat.setTransitionName(holder.iv_image, story.getUuid());
        // The position is read at tap time rather than captured at bind, so it stays correct after
        // rows move; the whole list and the cover view travel with it.
        holder.itemView.setOnClickListener(v -> listener.onStoryClick(type, holder.getAdapterPosition(), currentTime, list, holder.iv_image));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout fl_story;
        final ImageView iv_image;
        final TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            fl_story = itemView.findViewById(R.id.fl_story);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
