/*
 * Binds each Obj_Data to a row with its title and an image loaded by Glide from its image path.
 * The list is set through setData and read at bind time, so the caller notifies after replacing
 * it.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.R;

/**
 * Lists products one under another with their image and title; "train" lists courses. setData comes
 * before the list is shown.
 */
public class Adapter_TrainsProduct_All extends RecyclerView.Adapter<Adapter_TrainsProduct_All.ItemViewHolder> {
    private Context continst;
    private List<Obj_Data> listinfo;
    /**
     * Set once in the constructor. The binding shown here does not read it.
     */
    private String type;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivImage);
            titleView = itemView.findViewById(R.id.tvTitle);
        }
    }

    public Adapter_TrainsProduct_All(Context cont, String type) {
        this.continst = cont;
        this.type = type;
    }

    /**
     * Keeps the given list itself, so later changes to that list appear at the next bind.
     */
    public void setData(List<Obj_Data> info) {
        this.listinfo = info;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trains_product_all, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.titleView.setText(listinfo.get(position).getTitle());
        // Glide replaces any earlier load on the same ImageView, so a recycled row does not end up
        // with the previous item's image.
        Glide.with(continst).load(listinfo.get(position).getImagePath()).into(holder.imageView);
    }
}
