/*
 * RecyclerView adapter over Obj_Slider items: setData swaps the list and redraws every row, and
 * each bind loads the cover with Glide and sets a tap that passes the item's action fields to
 * Global.IntentMain. Unlike the slider pages it has no offline mode, so every cover is loaded as a
 * path or URL string.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/** The home list of ads, one image each; a tap runs the ad's action. */
public class Adapter_Ads extends RecyclerView.Adapter<Adapter_Ads.ViewHolder> {
    private final Context context;
    private List<Obj_Slider> list = new ArrayList<>();

    public Adapter_Ads(Context context) {
        this.context = context;
    }

    /**
     * The list must not be null, because getItemCount reads its size.
     */
    public void setData(List<Obj_Slider> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The placeholder shows while Glide loads, so a recycled row doesn't show the previous
        // ad's image in the meantime.
        Glide.with(context).load(list.get(position).getCover()).placeholder(R.drawable.ic_placholder_large).into(holder.iv_image);
        Obj_Slider item = list.get(position);
        // A new listener is set on every bind, so a recycled row never keeps the previous ad's
        // action.
        holder.itemView.setOnClickListener(v -> Global.IntentMain(context, item.getFile().getType(), item.getAction_type(), item.getTarget(), item.getAction_uuid(), item.getFile().getPath()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_image;

        ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
