/*
 * RecyclerView adapter for the home grid: each row is a BtnView given the button's title, icon and
 * badge, with a tap handler chosen per button. Plain buttons start their intent. Module buttons
 * read only the "type" extra, then init the quiz or dictionary module with the host Activity and
 * start it with values from ClsSharedPreference. setData must run before any module button is
 * tapped, because it supplies the AppQuiz and AppDictionary that the handler calls.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;
import ir.yotapayamak.dictionarymodule.utils.option.OptionDic;

import java.util.ArrayList;
import java.util.List;

import CustomView.BtnView;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * The home button grid. A plain button starts its intent; a module button opens the quiz or the
 * dictionary module.
 */
public class Adapter_Btn_Main extends RecyclerView.Adapter<Adapter_Btn_Main.ViewHolder> {
    private final Context context;
    private List<Obj_Btn> data = new ArrayList<>();
    private AppDictionary appDictionary;
    private AppQuiz appQuiz;

    public Adapter_Btn_Main(Context context) {
        this.context = context;
    }

    /**
     * Unlike the other adapters this doesn't call notifyDataSetChanged, so the grid shows a new
     * list only when the caller refreshes or attaches the adapter afterwards.
     */
    public void setData(List<Obj_Btn> data, AppDictionary appDictionary, AppQuiz appQuiz) {
        this.data = data;
        this.appDictionary = appDictionary;
        this.appQuiz = appQuiz;
    }

    /**
     * Returns the same list object, so a caller can change a button's fields, such as hasBadge,
     * and then refresh the grid.
     */
    public List<Obj_Btn> getData() {
        return data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_btn_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Btn btn = data.get(position);
        holder.bv_item_btn.setTitle(btn.title);
        holder.bv_item_btn.setIcon(btn.icon);
        // Set on every bind, so a recycled cell drops a badge its earlier button had.
        holder.bv_item_btn.setBadge(btn.hasBadge);
        holder.bv_item_btn.setOnClickView(v -> {
            if (!btn.isModule) {
                context.startActivity(btn.intent);
                return;
            }
            // Read when the button is tapped, so the stored API URL, token and uuid are the latest
            // ones at that moment.
            ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
            // The cast needs the adapter to be built with an Activity context; any other context
            // throws ClassCastException on a module tap.
            Activity activity = (Activity) context;
            // Any value other than "quiz", including a missing extra, opens the dictionary; a
            // module button's intent must not be null.
            if ("quiz".equals(btn.intent.getStringExtra("type"))) {
                // init runs with the current Activity before every start, not once per adapter.
                appQuiz.init(activity);
                Option.start(activity, sharedPreference.getApiUrl(), sharedPreference.get_api_token(), sharedPreference.get_uuid(), "");
            } else {
                appDictionary.init(activity);
                OptionDic.start(activity, sharedPreference.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_UUID", 20);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BtnView bv_item_btn;

        ViewHolder(View itemView) {
            super(itemView);
            bv_item_btn = itemView.findViewById(R.id.bv_item_btn);
        }
    }
}
