/*
 * Binds Obj_Discuss items into item_my_discuss rows: subject and created_at text as received, and
 * the answer count formatted into the profile_answers string. setData swaps in a new list by
 * reference and redraws everything.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Discuss;
import garvidor.companyapp.training.R;

/** Lists the user's discussions: subject, start date and number of answers. */
public class Adapter_MyDiscuss extends RecyclerView.Adapter<Adapter_MyDiscuss.ItemViewHolder> {
    /**
     * Used only to format the answer count; inflation takes the parent's context instead.
     */
    private Context continst;
    /**
     * Empty until setData, so the list shows no rows before the first load.
     */
    private List<Obj_Discuss> listinfo = new ArrayList<>();

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView, answersView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            dateView = itemView.findViewById(R.id.tvDate);
            answersView = itemView.findViewById(R.id.tvAnswers);
        }
    }

    public Adapter_MyDiscuss(Context cont) {
        this.continst = cont;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_discuss, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Obj_Discuss discuss = listinfo.get(position);
        holder.titleView.setText(discuss.getTitle());
        holder.dateView.setText(discuss.getCreated_at());
        // getString formats answers_count into profile_answers, so that resource needs one integer
        // placeholder, e.g. 3 fills its number slot.
        holder.answersView.setText(continst.getString(R.string.profile_answers, discuss.getAnswers_count()));
    }

    /**
     * A null list is not accepted, as getItemCount calls size on it.
     */
    public void setData(List<Obj_Discuss> info) {
        this.listinfo = info;
        notifyDataSetChanged();
    }
}
