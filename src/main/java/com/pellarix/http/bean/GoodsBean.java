package com.pellarix.http.bean;

import java.util.HashMap;

/**
 * One goods line of a shown order. It is kept as a map of its keys (picurl, logo, goodsname,
 * buynum, unit, type, goodsid), because the order detail screens read the lines either as maps or
 * through these getters. Each getter gives the value as text, or null when the key is missing.
 */
public class GoodsBean extends HashMap<String, Object> {

    public String getPicurl() {
        return text("picurl");
    }

    public String getLogo() {
        return text("logo");
    }

    public String getGoodsname() {
        return text("goodsname");
    }

    public String getBuynum() {
        return text("buynum");
    }

    public String getUnit() {
        return text("unit");
    }

    public String getType() {
        return text("type");
    }

    private String text(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }
}
