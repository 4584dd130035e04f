/*
 * Gson model of a response whose data object wraps a list of Obj_Data and an Obj_Meta. Each level
 * is null when its key is missing, so callers check data before reading the list or the meta.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the products of a single category: data holds the list and its paging info.
 */
public class Ser_Products_Single {
    @SerializedName("data")
    @Expose
    private Obj_Products data;

    public Obj_Products getData() {
        return data;
    }

    /**
     * Static nested class, so Gson can create it without an outer instance.
     */
    public static class Obj_Products {
        @SerializedName("list")
        @Expose
        private List<Obj_Data> list;
        @SerializedName("meta")
        @Expose
        private Obj_Meta meta;

        public List<Obj_Data> getList() {
            return list;
        }

        public Obj_Meta getMeta() {
            return meta;
        }
    }
}
