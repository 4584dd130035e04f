/*
 * RecyclerView adapter for Obj_Contact rows. setData swaps the whole list and redraws it, and
 * onCreateViewHolder sizes each row from the screen width. onBindViewHolder fills the icon, name,
 * value and a gradient button whose click reaches the listener set by setListener, together with
 * the position and the whole list.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Lists the contact rows: icon (or the account's own image), name, value in its colour and a
 * button with the row's gradient that calls the listener back. Each row is widthRatio of the
 * screen's width shared among columnCount columns.
 */
public class Adapter_Contact extends RecyclerView.Adapter<Adapter_Contact.ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<Obj_Contact> items);
    }

    private Context continst;
    private float widthRatio;
    private int columnCount;
    /**
     * Starts empty so getItemCount returns 0 before setData. setData stores the caller's list
     * itself, not a copy, so later changes to that list show only after another notify.
     */
    private List<Obj_Contact> listinfo = new ArrayList<>();
    private OnItemClickListener listener;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView, valueView, btnView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            nameView = itemView.findViewById(R.id.tvName);
            valueView = itemView.findViewById(R.id.tvValue);
            btnView = itemView.findViewById(R.id.tvBtn);
        }
    }

    public Adapter_Contact(Context context, float widthRatio, int columnCount) {
        this.continst = context;
        this.widthRatio = widthRatio;
        this.columnCount = columnCount;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        // Inflating against parent without attaching gives the view layout params, so
        // getLayoutParams is not null here. The width is truncated to whole pixels: a 1080-pixel
        // screen with widthRatio 0.9 and columnCount 2 gives (int)(1080 * 0.9 / 2) = 486 px per
        // row.
        v.getLayoutParams().width = (int) (Global.getSizeScreen(continst) * widthRatio / columnCount);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Obj_Contact item = listinfo.get(position);

        // A non-empty image URL is loaded with Glide, which shows the local icon while loading and
        // if the load fails; otherwise the icon is set directly.
        if (item.getImage() != null && !item.getImage().isEmpty())
            Glide.with(continst).load(item.getImage()).placeholder(item.getIcon()).error(item.getIcon()).into(holder.iconView);
        else
            holder.iconView.setImageDrawable(item.getIcon());

        // Visibility is set in both branches because a recycled holder keeps the state of the row
        // it showed last.
        if (item.getName() != null && !item.getName().isEmpty()) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(item.getName());
        } else
            holder.nameView.setVisibility(View.GONE);

        holder.valueView.setText(item.getValue());
        // Color.parseColor throws for a null or malformed string, so each colour field must hold a
        // value such as "#FF5722".
        holder.valueView.setTextColor(Color.parseColor(item.getColor_text()));

        holder.btnView.setText(item.getBtn_text());
        // A new left-to-right gradient of three colours is built on every bind, so rows never
        // share one drawable's state.
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                Color.parseColor(item.getColor_start()), Color.parseColor(item.getColor_center()), Color.parseColor(item.getColor_end())});
        // The corner radius is 8 dp converted to this device's pixels.
        background.setCornerRadius(Global.converDpToPixel(8, continst));
        holder.btnView.setBackground(background);
        // The position is read when the button is tapped, not when the row is bound, so it stays
        // right after items move. It can be RecyclerView.NO_POSITION while the adapter is
        // updating, and the listener must be set before any tap.
        holder.btnView.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition(), listinfo));
    }

    public void setData(List<Obj_Contact> info) {
        this.listinfo = info;
        // Every row is rebound, since the new list may differ from the old one in any way.
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
