/*
 * Feeds a RecyclerView with file items, loading each image through Glide behind a placeholder and
 * writing its title. setData replaces the whole list and redraws, and the int passed to the
 * constructor has no effect on how rows look.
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

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.R;

/** A home row of files (the free files and the useful content): image and title. */
public class Adapter_Free_Files extends RecyclerView.Adapter<Adapter_Free_Files.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 until the first setData.
     */
    private List<Obj_File_Free> list = new ArrayList<>();

    public Adapter_Free_Files(Context context, int type) {
        // every row is shown the same way, whatever the type

        this.context = context;
    }

    /**
     * Replaces the list by reference and redraws every row; null is not accepted, as getItemCount
     * calls size on it.
     */
    public void setData(List<Obj_File_Free> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_free_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_File_Free item = list.get(position);
        // Unlike the other home rows, the image is always treated as a path, so there is no
        // resource-number branch here.
        Glide.with(context).load(item.getImage()).placeholder(R.drawable.ic_placholder).into(holder.iv_image);
        holder.tv_title.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both views once per inflated row, so binds only reuse them.
     */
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
