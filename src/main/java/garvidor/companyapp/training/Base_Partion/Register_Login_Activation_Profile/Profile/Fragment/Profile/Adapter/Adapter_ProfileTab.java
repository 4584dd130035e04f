/*
 * Supplies tab views to a RecyclerTabLayout bound to the profile page's ViewPager. The pager's own
 * adapter decides both how many tabs there are and what each is titled. The pager must therefore
 * have its adapter set before this one is built.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import garvidor.companyapp.training.R;

/**
 * The profile page's tabs: one per page of the pager, titled by the pager's adapter, sharing the
 * strip's width. A tap selects its page.
 */
public class Adapter_ProfileTab extends RecyclerTabLayout.Adapter<Adapter_ProfileTab.ViewHolder> {
    private Context continst;
    private PagerAdapter pagerAdapter;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTabTitle);
            // getAdapterPosition is read at tap time, not at bind time, so a recycled holder moves
            // the pager to the row it currently shows.
            itemView.setOnClickListener(v -> getViewPager().setCurrentItem(getAdapterPosition()));
        }
    }

    public Adapter_ProfileTab(Context cont, ViewPager viewPager) {
        super(viewPager);
        this.continst = cont;
        // Read once here, so a pager adapter swapped in later is not seen by this tab adapter.
        this.pagerAdapter = viewPager.getAdapter();
    }

    @Override
    public int getItemCount() {
        // The tab count always matches the pager's page count, for example two or three for the
        // profile page.
        return pagerAdapter.getCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_tab, parent, false);
        // Each tab gets an equal share of the parent's measured width. For example, 1080 px over 3
        // tabs gives 360 px each. The parent must already be measured, or every width comes out 0.
        v.getLayoutParams().width = parent.getMeasuredWidth() / getItemCount();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(pagerAdapter.getPageTitle(position));
        // The color is chosen again each time the row is bound. Only the tab at the indicator's
        // position gets the accent color, and the rest use text_primary.
        holder.titleView.setTextColor(continst.getResources().getColor(
                position == getCurrentIndicatorPosition() ? R.color.colorAccent : R.color.text_primary));
    }
}
