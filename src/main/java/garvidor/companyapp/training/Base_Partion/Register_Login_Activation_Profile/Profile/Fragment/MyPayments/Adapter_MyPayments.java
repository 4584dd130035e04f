/*
 * Binds wallet history entries to item_my_payment rows, one row per entry, in list order. Each row
 * shows the title, the creation date and the formatted amount. The list starts empty so the
 * recycler shows nothing before data arrives. setData swaps in a whole new list and redraws every
 * row.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/** Lists the user's payments: what each was for, its date and its amount. */
public class Adapter_MyPayments extends RecyclerView.Adapter<Adapter_MyPayments.ItemViewHolder> {
    private Context continst;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is first called.
     */
    private List<Obj_History_Wallet> listinfo = new ArrayList<>();

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, dateView, priceView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            dateView = itemView.findViewById(R.id.tvDate);
            priceView = itemView.findViewById(R.id.tvPrice);
        }
    }

    public Adapter_MyPayments(Context cont) {
        this.continst = cont;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_payment, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Obj_History_Wallet payment = listinfo.get(position);
        holder.titleView.setText(payment.getTitle());
        holder.dateView.setText(payment.getCreated_at());
        // The price is turned into text with String.valueOf and passed through
        // Number_Formater_Aln.GetMoneyFormat. The result fills the profile_toman string resource
        // as its single argument.
        holder.priceView.setText(continst.getString(R.string.profile_toman, Number_Formater_Aln.GetMoneyFormat(String.valueOf(payment.getPrice()))));
    }

    public void setData(List<Obj_History_Wallet> info) {
        // The caller's list is kept by reference, not copied. Later changes the caller makes to it
        // show only after another notify call.
        this.listinfo = info;
        notifyDataSetChanged();
    }
}
