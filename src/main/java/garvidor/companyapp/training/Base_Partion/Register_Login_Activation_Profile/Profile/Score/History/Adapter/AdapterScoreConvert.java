/*
 * Shows the available score exchanges as radio rows, where at most one row is checked after a tap.
 * The checked state lives in the Obj_Score items, not in the views. That way it survives recycling
 * and can be read back with getSelectedItem. listinfo has no initial value, so setData has to run
 * before the recycler asks for a count.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.R;

/**
 * Lists the exchange choices; a tap selects one and clears the others.
 */
public class AdapterScoreConvert extends RecyclerView.Adapter<AdapterScoreConvert.ItemViewHolder> {
    private Context continst;
    private List<Obj_Score> listinfo;

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, scoreView;
        public RadioButton selectView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            scoreView = itemView.findViewById(R.id.tvScore);
            selectView = itemView.findViewById(R.id.rbSelect);
        }
    }

    public AdapterScoreConvert(Context cont) {
        this.continst = cont;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_convert, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final Obj_Score item = listinfo.get(position);
        holder.titleView.setText(item.getTitle());
        // The amount is followed by a fixed text suffix written in the code, not taken from
        // resources.
        holder.scoreView.setText(item.getAmount() + " امتیاز");
        // The check is restored from the item on every bind, so a recycled row never keeps another
        // item's check.
        holder.selectView.setChecked(item.isSelected());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compared by identity, so exactly the tapped object ends up selected even when
                // another item has equal fields. For example, tapping the second of three rows
                // sets false, true, false.
                for (Obj_Score score : listinfo) {
                    score.setSelected(score == item);
                }
                // Every row is redrawn so that the radio checked before is cleared.
                notifyDataSetChanged();
            }
        });
    }

    public void setData(List<Obj_Score> info) {
        // The caller's list is kept, and selection flags are written into its items, so the caller
        // sees them too. No redraw is requested here, so the caller must notify if rows are
        // already on screen.
        this.listinfo = info;
    }

    /**
     * The id of the chosen exchange, or 0 when none is chosen.
     */
    public int getSelectedItem() {
        for (Obj_Score score : listinfo) {
            // If several items arrive already selected, the first in list order is returned.
            if (score.isSelected()) return score.getId();
        }
        return 0;
    }
}
