/*
 * Feeds a RecyclerView with teachers as photo and name. The type fixed at construction makes
 * getImage either a drawable resource number or a path loaded behind a placeholder, and setData
 * swaps the list and redraws every row.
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

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.R;

/** The home row of teachers: photo and name. In "offline" mode the photos are placeholders. */
public class Adapter_Teachers extends RecyclerView.Adapter<Adapter_Teachers.ViewHolder> {
    private final Context context;
    /**
     * Compared with "offline" on each bind; any other value, null included, loads getImage as a
     * path.
     */
    private final String type;
    private List<Obj_Teacher> list = new ArrayList<>();

    public Adapter_Teachers(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Holds the given list by reference, not a copy, and redraws all rows; the list must not be
     * null.
     */
    public void setData(List<Obj_Teacher> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Teacher item = list.get(position);
        // In "offline" mode the image is a placeholder's drawable id.
        if ("offline".equals(type)) {
            // getImage must parse as a decimal int here, e.g. "42" for resource 42; anything else
            // throws NumberFormatException.
            Glide.with(context).load(Integer.parseInt(item.getImage())).into(holder.iv_image);
        } else {
            Glide.with(context).load(item.getImage()).placeholder(R.drawable.ic_placholder).into(holder.iv_image);
        }
        // The teacher's name, not a title, fills tv_title.
        holder.tv_title.setText(item.getName());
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
