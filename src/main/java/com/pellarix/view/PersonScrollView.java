/*
 * A ScrollView that reports each change of its vertical scroll offset to one optional listener;
 * the horizontal offset is not passed on.
 */
package com.pellarix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的 ScrollView（“我的”页面用它让标题栏渐显）
 */
public class PersonScrollView extends ScrollView {

    /**
     * At most one listener is held. Setting another replaces it, and null stops the callbacks.
     */
    private OnScrollListener onScrollListener;

    public PersonScrollView(Context context) {
        super(context);
    }

    public PersonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the view's own scroll handling is finished before the
        // listener sees the new offset t.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        /**
         * @param scrollY 向下滚动的距离（像素）
         */
        void onScroll(int scrollY);
    }
}
