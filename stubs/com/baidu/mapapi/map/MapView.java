// Stand-in for com.baidu.mapapi.map.MapView, the view that renders a map. Nothing is rendered: a
// plain FrameLayout (usable from layout XML) with three plain children (the map area, a scale
// label, a logo label) that holds a BaiduMap keeping what it is given.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A map view. Its children, in order: the map area, the scale label and the logo label.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View area = new View(context);
        area.setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
        addView(area, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(label(context, "1 km"), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        addView(label(context, "map"), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.DKGRAY);
        return label;
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Nothing is drawn, so there is nothing to resume.
     */
    public void onResume() {
    }

    /**
     * Nothing is drawn, so there is nothing to pause.
     */
    public void onPause() {
    }

    /**
     * Nothing is drawn, so there is nothing to release.
     */
    public void onDestroy() {
    }
}
