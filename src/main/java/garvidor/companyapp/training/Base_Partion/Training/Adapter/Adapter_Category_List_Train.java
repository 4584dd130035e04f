/*
 * Shows course categories in a row and marks the one at index selected with the primary color.
 * setData replaces the list and the selected index together. A tap updates selected and calls the
 * listener, which must rebind the list for the new mark to show.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.R;

/**
 * Lists categories side by side; the chosen one is marked. A tap marks the category and hands its
 * uuid and position to the listener, which refreshes the list. setData and setListener come before
 * the list is shown.
 */
public class Adapter_Category_List_Train extends RecyclerView.Adapter<Adapter_Category_List_Train.ItemViewHolder> {
    private Context continst;
    private List<Obj_Category> listinfo;
    /**
     * The index marked at bind time. A tap changes it without redrawing.
     */
    private int selected;
    private onClickListener onClickListener;

    public interface onClickListener {
        void onItemClick(String category_uuid, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
        }
    }

    public Adapter_Category_List_Train(Context cont) {
        this.continst = cont;
    }

    public void setListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The list is kept, not copied, and the adapter does not notify itself. The caller refreshes
     * after this call.
     */
    public void setData(List<Obj_Category> info, int selected) {
        this.listinfo = info;
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list_train, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.titleView.setText(listinfo.get(position).getTitle());
        // Both branches set both colors because holders are recycled. A view once bound as
        // selected would otherwise keep the primary color at another position.
        if (position == selected) {
            holder.titleView.setBackgroundColor(ContextCompat.getColor(continst, R.color.colorPrimary));
            holder.titleView.setTextColor(ContextCompat.getColor(continst, R.color.white));
        } else {
            holder.titleView.setBackgroundColor(ContextCompat.getColor(continst, R.color.courses_category_back));
            holder.titleView.setTextColor(ContextCompat.getColor(continst, R.color.text_primary));
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, because the position captured at bind time may be
            // stale after the list changes. Example: with 0 selected, a tap on item 2 sets
            // selected to 2 and passes item 2's uuid and 2. After the refresh, item 2 shows
            // colorPrimary on white text and item 0 shows courses_category_back.
            int pos = holder.getAdapterPosition();
            selected = pos;
            onClickListener.onItemClick(listinfo.get(pos).getUuid(), pos);
        });
    }
}
