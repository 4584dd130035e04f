/*
 * A ViewPager adapter that inflates one image page for each Obj_Slider in the list given to
 * setData. Each page's view is also its own key object, which is why isViewFromObject compares by
 * identity and destroyItem casts the key back to a View to remove it. A tap hands the item's file
 * type, action type, target, action uuid and file path to Global.IntentMain.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The pages of the top slider: one cover image each. A tap runs the item's action. In "offline" mode
 * the covers are placeholders and a tap does nothing.
 */
public class AdapterPager_Slider extends PagerAdapter {
    private final Context context;
    /**
     * Set once at construction; only the value "offline" changes how pages are built.
     */
    private final String type;
    private List<Obj_Slider> list = new ArrayList<>();

    public AdapterPager_Slider(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Keeps the given list itself and redraws; the list must not be null, because getCount reads
     * its size.
     */
    public void setData(List<Obj_Slider> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager_image, container, false);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        // In "offline" mode the cover is a placeholder's drawable id.
        if ("offline".equals(type)) {
            // A cover that is not a decimal integer throws NumberFormatException here. Offline
            // pages also get no click listener.
            Glide.with(context).load(Integer.parseInt(list.get(position).getCover())).into(iv_image);
        } else {
            Glide.with(context).load(list.get(position).getCover()).placeholder(R.drawable.ic_placholder_large).into(iv_image);
            // Captured for each page, so the listener acts on this page's item even after setData
            // swaps the list.
            Obj_Slider item = list.get(position);
            view.setOnClickListener(v -> Global.IntentMain(context, item.getFile().getType(), item.getAction_type(), item.getTarget(), item.getAction_uuid(), item.getFile().getPath()));
        }
        // The page has to be added to the container here, because ViewPager does not attach the
        // returned view itself.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
