/*
 * Read-only list of score history entries, one item_score_history row per Obj_Score in list order.
 * Each row shows its title, its amount with a fixed text suffix and its date. Rows have no
 * selection or click handling.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.R;

/**
 * Lists the score history: what each entry was for, its points and its date.
 */
public class AdapterScoreHistory extends RecyclerView.Adapter<AdapterScoreHistory.ItemViewHolder> {
    private Context continst;
    /**
     * Has no initial value, so setData must run before the recycler queries the item count.
     */
    private List<Obj_Score> listinfo;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, scoreView, dateView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            scoreView = itemView.findViewById(R.id.tvScore);
            dateView = itemView.findViewById(R.id.tvDate);
        }
    }

    public AdapterScoreHistory(Context cont) {
        this.continst = cont;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_history, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.titleView.setText(listinfo.get(position).getTitle());
        // The amount is joined to a fixed text suffix by string concatenation, so the number
        // appears without any grouping.
        holder.scoreView.setText(listinfo.get(position).getAmount() + " امتیاز");
        holder.dateView.setText(listinfo.get(position).getDate());
    }

    public void setData(List<Obj_Score> info) {
        // The list is kept by reference and no redraw is triggered. The caller must notify after
        // setting or changing it.
        this.listinfo = info;
    }
}
