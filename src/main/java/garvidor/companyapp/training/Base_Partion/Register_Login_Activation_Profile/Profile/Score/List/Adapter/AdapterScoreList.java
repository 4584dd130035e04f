/*
 * Shows score entries in a RecyclerView, inflating one item_score_list row per entry and filling
 * it with the entry's amount, title and, depending on the adapter's type, a rich-text description.
 * The caller builds the adapter with a context and a type, then must call setData before the
 * RecyclerView asks for rows, because getItemCount, onBindViewHolder and clear all read that list
 * directly. setData keeps the caller's list reference, so clear empties that same list object.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class AdapterScoreList extends RecyclerView.Adapter<AdapterScoreList.ItemViewHolder> {
    private Context continst;
    private List<Obj_Score> listinfo;
    /**
     * A type of 1 hides the description on every row; any other value shows it only when the
     * entry's description is non-empty.
     */
    private int type;



    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView,scoreView;
        public RichText descriptionView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                _bindViews(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void _bindViews(View view) {
            nameView = view.findViewById(R.id.tvName);
            scoreView = view.findViewById(R.id.tvScore);
            descriptionView = view.findViewById(R.id.rtDescription);
        }

    }

    public AdapterScoreList(Context cont,int type) {
        this.continst = cont;
        this.type=type;
    }

    @Override
    public int getItemCount() {
        // listinfo starts out null, so setData must have been called before the adapter is
        // attached.
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_list, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The row shows the integer amount followed by a fixed label, built by string
        // concatenation.
        holder.scoreView.setText(listinfo.get(position).getAmount() + " امتیاز");
        holder.nameView.setText(listinfo.get(position).getTitle());
        if(type==1){
            holder.descriptionView.setVisibility(View.GONE);
        }else {
            if(listinfo.get(position).getDescription().isEmpty())holder.descriptionView.setVisibility(View.GONE);
            else holder.descriptionView.setVisibility(View.VISIBLE);
            // The rich text is set even when the view is hidden, so a recycled row never keeps the
            // previous entry's description.
            holder.descriptionView.setRichText(listinfo.get(position).getDescription(), continst);
        }
    }

    public void setData(List<Obj_Score> info) {
        this.listinfo = info;
    }

    /**
     * This empties the list passed to setData and does not notify the RecyclerView, so the caller
     * must refresh the view itself.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Score> getData() {
        return listinfo;
    }

}
