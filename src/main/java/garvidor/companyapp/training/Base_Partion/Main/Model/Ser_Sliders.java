/*
 * Shared wrapper for any answer whose "data" array holds Obj_Slider items. A missing key gives
 * null, which callers must replace before passing the list to an adapter's setData.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;

/** Gson model of a list of sliders, banners, special offers or ads. */
public class Ser_Sliders {
    @SerializedName("data")
    @Expose
    private List<Obj_Slider> data;

    public List<Obj_Slider> getData() {
        return data;
    }
}
