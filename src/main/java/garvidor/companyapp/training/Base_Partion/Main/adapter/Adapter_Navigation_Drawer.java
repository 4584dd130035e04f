/*
 * Shows drawer groups as rows; each bind rebuilds that group's entry rows inside ll_nav_sub_items
 * and shows or hides them by the group's expand flag. The flag lives on the model item, so open or
 * closed state survives row recycling and lasts as long as the list given to setData. All taps
 * reach one listener by title alone, so setListener must be called before the first tap.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.R;

/**
 * The drawer list: one row per group with its entries under it. A tap on an entry, or on a group
 * that has no entries (sign out), hands its title to the listener; a tap on any other group opens
 * or closes it.
 */
public class Adapter_Navigation_Drawer extends RecyclerView.Adapter<Adapter_Navigation_Drawer.ViewHolder> {

    public interface OnclickListener {
        void OnclickListener(String title);
    }

    private final Context context;
    private List<Obj_Navigation_Drawer_Item> data = new ArrayList<>();
    private OnclickListener listener;

    public Adapter_Navigation_Drawer(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView; the new list shows only at the next layout or notify call.
     */
    public void setData(List<Obj_Navigation_Drawer_Item> data) {
        this.data = data;
    }

    /**
     * Returns the same list instance, so changes a caller makes to it, such as expand flags,
     * appear at the next bind.
     */
    public List<Obj_Navigation_Drawer_Item> getData() {
        return data;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Navigation_Drawer_Item item = data.get(position);
        holder.tv_nav_title.setText(item.getTitle());
        holder.iv_nav_icon.setImageResource(item.getIcone());
        // A new click listener is set on every bind, replacing the one from the item this holder
        // showed before.
        holder.ll_nav_group.setOnClickListener(v -> {
            if (item.getSubItems().isEmpty()) {
                listener.OnclickListener(item.getTitle());
            } else {
                item.setExpand(!item.isExpand());
                // Rebinds only this row, which rebuilds its entries and applies the flipped
                // visibility; e.g. a closed group with two entries becomes open and both entry
                // rows appear.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });

        // Removes entry rows left from the previous bind of this recycled holder, so entries never
        // pile up.
        holder.ll_nav_sub_items.removeAllViews();
        for (Obj_SubItem_NavigationDrawer subItem : item.getSubItems()) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer_sub, holder.ll_nav_sub_items, false);
            ((TextView) row.findViewById(R.id.tv_nav_sub_title)).setText(subItem.getTitle());
            TextView content = row.findViewById(R.id.tv_nav_sub_content);
            // The content line keeps the layout's own visibility unless the entry has non-empty
            // content; each entry row is freshly inflated, so nothing carries over from earlier
            // binds.
            if (subItem.getContent() != null && !subItem.getContent().isEmpty()) {
                content.setText(subItem.getContent());
                content.setVisibility(View.VISIBLE);
            }
            row.setOnClickListener(v -> listener.OnclickListener(subItem.getTitle()));
            holder.ll_nav_sub_items.addView(row);
        }
        holder.ll_nav_sub_items.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout ll_nav_group;
        final ImageView iv_nav_icon;
        final TextView tv_nav_title;
        final LinearLayout ll_nav_sub_items;

        ViewHolder(View itemView) {
            super(itemView);
            ll_nav_group = itemView.findViewById(R.id.ll_nav_group);
            iv_nav_icon = itemView.findViewById(R.id.iv_nav_icon);
            tv_nav_title = itemView.findViewById(R.id.tv_nav_title);
            ll_nav_sub_items = itemView.findViewById(R.id.ll_nav_sub_items);
        }
    }
}
