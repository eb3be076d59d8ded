package com.jalnotor.wan.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnotor.wan.base.bean.CityBean;
import com.obridor.baselib.utils.LogUtils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region tree (province, its cities, their areas) for the address pickers.
 */
public class GetJsonDataUtil {
    /** The tree in src/main/assets; ids are the national administrative division codes. */
    private static final String REGION_FILE = "region.json";

    /**
     * The provinces of the tree, or an empty list when the file can't be read.
     */
    public static List<CityBean> initJsonData(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(REGION_FILE), "UTF-8")) {
            List<CityBean> provinces = new Gson().fromJson(reader, new TypeToken<List<CityBean>>() {
            }.getType());
            if (provinces != null) {
                return provinces;
            }
        } catch (Exception e) {
            LogUtils.e("region tree: " + e);
        }
        return new ArrayList<>();
    }
}
