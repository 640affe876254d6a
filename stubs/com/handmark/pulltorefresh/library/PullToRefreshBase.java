// Stand-in for the handmark pull-to-refresh library (not served by any registry): a small working
// replacement with the members the app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout of a pull indicator, the refreshable view and another pull indicator. A pull
 * down from the start of the view or up from its end, as far as the pull distance and as the
 * {@link Mode} allows, starts a refresh and is reported to the {@link OnRefreshListener2};
 * {@link #onRefreshComplete()} ends it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls start a refresh. */
    public enum Mode {
        /** Pull down from the start only. */
        PULL_FROM_START,
        /** Pull up from the end only. */
        PULL_FROM_END,
        /** Both pulls. */
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Hears of a pull down from the start and of a pull up from the end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far a pull must go, in dp, for its release to start a refresh. */
    private static final int PULL_DISTANCE_DP = 60;

    private final T mRefreshableView;
    private final TextView mHeaderIndicator;
    private final TextView mFooterIndicator;
    private final int mTouchSlop;
    private final int mPullDistance;

    private Mode mMode = Mode.PULL_FROM_START;
    /** The pull that the next setRefreshing() reports, and during a refresh the pull under way. */
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing;

    /** The pull being dragged (PULL_FROM_START or PULL_FROM_END), null when none. */
    private Mode mPulling;
    private float mDownY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = (int) (PULL_DISTANCE_DP * getResources().getDisplayMetrics().density);
        mHeaderIndicator = createIndicator(context);
        mFooterIndicator = createIndicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        // The inner view is built from the same attributes, so it keeps the list attributes of the
        // layout; the id, padding, background and visibility stay with this layout alone.
        mRefreshableView.setId(View.NO_ID);
        mRefreshableView.setPadding(0, 0, 0, 0);
        mRefreshableView.setBackground(null);
        mRefreshableView.setVisibility(VISIBLE);
        addView(mHeaderIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Creates the view that scrolls inside this layout. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its start, so that a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its end, so that a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
        mCurrentMode = defaultPull();
    }

    /**
     * Sets the pull that the next {@link #setRefreshing()} reports: PULL_FROM_START a pull down,
     * PULL_FROM_END a pull up.
     */
    public final void setCurrentMode(Mode mode) {
        mCurrentMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Starts a refresh as a released pull does: a pull down, or a pull up after
     * setCurrentMode(PULL_FROM_END), if the mode allows it and no refresh is running.
     */
    public final void setRefreshing() {
        Mode pull = mCurrentMode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START;
        boolean permitted = pull == Mode.PULL_FROM_START ? mMode.permitsPullFromStart()
                : mMode.permitsPullFromEnd();
        if (!mRefreshing && permitted) {
            startRefreshing(pull);
        }
    }

    /** Ends the refresh and hides its indicator; the next setRefreshing() is a pull down again. */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mCurrentMode = defaultPull();
        endPull();
    }

    /** True once this view is in a window and no refresh is running, so a refresh can show. */
    public final boolean canAutoFresh() {
        return !mRefreshing && getWindowToken() != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == null) {
                    mPulling = pullFor(event.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = null;
                break;
        }
        return mPulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing || !isEnabled()) {
            return false;
        }
        float distance = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only where no child takes the touch, e.g. over an empty list.
                mDownY = event.getY();
                mPulling = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == null) {
                    mPulling = pullFor(distance);
                }
                if (mPulling != null) {
                    showPull(mPulling == Mode.PULL_FROM_START ? distance : -distance);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPulling != null
                        && (mPulling == Mode.PULL_FROM_START ? distance : -distance) >= mPullDistance) {
                    startRefreshing(mPulling);
                } else {
                    endPull();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                endPull();
                return true;
        }
        return false;
    }

    /** The pull that a drag of the given distance begins, or null. */
    private Mode pullFor(float distance) {
        if (distance > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            return Mode.PULL_FROM_START;
        }
        if (distance < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            return Mode.PULL_FROM_END;
        }
        return null;
    }

    private void showPull(float pulled) {
        boolean start = mPulling == Mode.PULL_FROM_START;
        TextView indicator = start ? mHeaderIndicator : mFooterIndicator;
        if (pulled >= mPullDistance) {
            indicator.setText(start ? "松开刷新" : "松开加载");
        } else {
            indicator.setText(start ? "下拉刷新" : "上拉加载");
        }
        indicator.setVisibility(VISIBLE);
    }

    /** Drops the pull under way and hides the indicators. */
    private void endPull() {
        mPulling = null;
        mHeaderIndicator.setVisibility(GONE);
        mFooterIndicator.setVisibility(GONE);
    }

    private void startRefreshing(Mode pull) {
        mRefreshing = true;
        mPulling = null;
        mCurrentMode = pull;
        boolean start = pull == Mode.PULL_FROM_START;
        mHeaderIndicator.setText("正在刷新...");
        mHeaderIndicator.setVisibility(start ? VISIBLE : GONE);
        mFooterIndicator.setText("正在加载...");
        mFooterIndicator.setVisibility(start ? GONE : VISIBLE);
        if (mOnRefreshListener2 != null) {
            if (start) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private Mode defaultPull() {
        return mMode.permitsPullFromStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END;
    }

    private static TextView createIndicator(Context context) {
        TextView indicator = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(0, padding, 0, padding);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextColor(0xFF666666);
        indicator.setVisibility(GONE);
        return indicator;
    }
}
