/*
 * Plays a carousel of network images, one page per URL. initImage builds an ImageView for each
 * page and a dot for each page inside a caller-supplied layout, then installs an adapter over that
 * list. Every page change, whether from a swipe or from turnPage, reaches showDots through the
 * listener added in the constructor. startThread schedules turnPage on a Handler, which keeps
 * rescheduling itself. Detaching from the window cancels it.
 */
package com.pellarix.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pellarix.utils.ImageLoader;
import com.pellarix.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：每张网络图片一页，下方一排圆点标出当前页，可定时自动翻页，点击图片回调其位置
 */
public class MyViewPager extends ViewPager {

    /**
     * The same views serve as pages every time; the adapter adds them to and removes them from the
     * pager rather than creating new ones.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();

    private LinearLayout dotsLayout;

    /**
     * dots[0] marks the current page, dots[1] the others.
     */
    private int[] dots;

    private OnItemClickListener onItemClickListener;

    /**
     * Zero until startThread sets it; turnPage reposts itself with this delay.
     */
    private long interval;

    /**
     * Created during construction, so it uses the constructing thread's looper, and turnPage runs
     * on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Turns to the next page, from the last back to the first, and comes again after interval.
     */
    private Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page back to the first: at index 2 of 3 pages, (2 + 1) % 3 = 0.
            // With one page or none, nothing turns, but the timer keeps going.
            if (imageViews.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % imageViews.size(), true);
            }
            // Reposting itself keeps the carousel turning until removeCallbacks removes it.
            handler.postDelayed(this, interval);
        }
    };

    public MyViewPager(Context context) {
        // Delegating here means both constructors register the page listener.
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here, so repeated initImage calls add no further listeners.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
    }

    /**
     * 设置轮播的图片，替换之前的图片
     *
     * @param dotsLayout 放圆点的布局
     * @param urls       图片地址，每个一页
     * @param dots       圆点图片：{当前页, 其他页}
     */
    public void initImage(LinearLayout dotsLayout, String[] urls, int[] dots) {
        this.dotsLayout = dotsLayout;
        this.dots = dots;
        // Clears both pages and dots, so new URLs replace the old ones instead of adding to them.
        imageViews.clear();
        dotsLayout.removeAllViews();
        // Each dot gets a 3dp margin on both sides, so neighbouring dots sit 6dp apart.
        int margin = UiUtils.dipToPx(getContext(), 3);
        for (int i = 0; i < urls.length; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.displayImage(urls[i], imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            imageViews.add(imageView);

            // Dots have no image until showDots below assigns one.
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dotsLayout.addView(dot, params);
        }
        setAdapter(new ImagePagerAdapter());
        // Marks the first dot directly, since no page-selected event has arrived for the new
        // adapter yet.
        showDots(0);
    }

    /**
     * 每隔 interval 毫秒自动翻到下一页，再次调用时重新计时
     */
    public void startThread(long interval) {
        this.interval = interval;
        // Removing first leaves only one turn queued, so repeated calls never turn pages twice per
        // interval.
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, interval);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pager that has left the screen stops turning.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void showDots(int position) {
        // Before initImage there are neither dots nor dot images to use.
        if (dotsLayout == null) {
            return;
        }
        // Only the dot at the current page gets dots[0]: for position 1 of 3, dot 1 gets dots[0],
        // and dots 0 and 2 get dots[1].
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ((ImageView) dotsLayout.getChildAt(i)).setImageResource(i == position ? dots[0] : dots[1]);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param position 点击的图片在地址数组中的位置
         */
        void onItemClick(int position);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own ImageView, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the stored view for this position; destroyItem takes it out of the container
            // again.
            ImageView imageView = imageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
