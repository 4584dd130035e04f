package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/** The pages of the top slider once its items have come: each cover with rounded corners. */
public class ImageSlideAdapter_round extends PagerAdapter {
    private final Context context;
    private final List<Obj_Slider> list;

    public ImageSlideAdapter_round(Context context, List<Obj_Slider> list, String type) {
        this.context = context;
        this.list = list;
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
        Glide.with(context).load(list.get(position).getCover())
                .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen._10mdp)))
                .placeholder(R.drawable.ic_placholder_large).into(iv_image);
        Obj_Slider item = list.get(position);
        view.setOnClickListener(v -> Global.IntentMain(context, item.getFile().getType(), item.getAction_type(), item.getTarget(), item.getAction_uuid(), item.getFile().getPath()));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
