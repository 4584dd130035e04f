/*
 * RecyclerView adapter for course rows: setData replaces the list and redraws, and each bind loads
 * the image with Glide and sets the title. The type string decides how the image path is read, as
 * a resource number in "offline" mode and otherwise as a path or URL with a placeholder.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.R;

/** A home row of courses: image and title. In "offline" mode the images are placeholders. */
public class Adapter_All_Train extends RecyclerView.Adapter<Adapter_All_Train.ViewHolder> {
    private final Context context;
    private final String type;
    private List<Obj_Data> list = new ArrayList<>();

    public Adapter_All_Train(Context context, String type, int percentActive) {
        this.context = context;
        this.type = type;
    }

    /**
     * Keeps the list reference rather than a copy; changing that list later without calling
     * setData leaves the rows out of date.
     */
    public void setData(List<Obj_Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_train, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Data item = list.get(position);
        // In "offline" mode the image is a placeholder's drawable id.
        if ("offline".equals(type)) {
            // Integer.parseInt throws NumberFormatException on any image path that is not a
            // decimal integer, a URL for example.
            Glide.with(context).load(Integer.parseInt(item.getImagePath())).into(holder.iv_image);
        } else {
            // The placeholder covers the image until Glide's load finishes, and stays there if the
            // load fails and no error image is set.
            Glide.with(context).load(item.getImagePath()).placeholder(R.drawable.ic_placholder).into(holder.iv_image);
        }
        // The title is set on every bind, so a recycled row never keeps the previous course's
        // text. No click listener is set in this adapter.
        holder.tv_title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_image;
        final TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
