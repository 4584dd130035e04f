/*
 * RecyclerView adapter for the hashtag row: setData swaps in a new list and redraws, and each bind
 * writes the tag's title after a "#". No click listener is set, so tapping a tag does nothing
 * here.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.R;

/** The home row of hashtags, each shown as "#title". */
public class Adapter_Carets extends RecyclerView.Adapter<Adapter_Carets.ViewHolder> {
    private final Context context;
    private List<Obj_Carets> list = new ArrayList<>();

    public Adapter_Carets(Context context, String type) {
        // every row is shown the same way, whatever the type

        this.context = context;
    }

    /**
     * The list must not be null, because getItemCount reads its size; the adapter keeps the
     * reference rather than copying it.
     */
    public void setData(List<Obj_Carets> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_caret, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // String concatenation turns a null title into "#null" instead of failing, so a tag
        // without a title still shows a row.
        holder.tv_title.setText("#" + list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }
}
