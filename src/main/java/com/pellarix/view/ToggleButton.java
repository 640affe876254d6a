/*
 * Draws a rounded track with a circular knob and flips a boolean on each click. Each flip redraws
 * the view and reports the new state to an optional listener. Clicks reach toggle through
 * performClick, and onDraw reads the same flag to choose the track colour and which end the knob
 * sits at.
 */
package com.pellarix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pellarix.utils.UiUtils;

/**
 * 开关按钮：点击切换开和关，并回调新的状态；setToggleOn/setToggleOff 只设置状态，不回调
 */
public class ToggleButton extends View {

    private boolean toggleOn;

    private OnToggleChanged onToggleChanged;

    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF rect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        knobPaint.setColor(0xFFFFFFFF);
        // Being clickable lets touch events end in performClick even when no OnClickListener is
        // set.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means an OnClickListener set with setOnClickListener
        // already sees the new state.
        toggle();
        return super.performClick();
    }

    /**
     * 切换状态并回调
     */
    private void toggle() {
        toggleOn = !toggleOn;
        // invalidate schedules onDraw, so the colour and knob side follow the flag.
        invalidate();
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    /**
     * resolveSize uses the exact size under EXACTLY and the default only up to the limit under
     * AT_MOST. So a fixed or match_parent size in layout XML overrides the 50 x 30 dp default.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrap content gives 50 x 30 dp.
        setMeasuredDimension(resolveSize(UiUtils.dipToPx(getContext(), 50), widthMeasureSpec),
                resolveSize(UiUtils.dipToPx(getContext(), 30), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // Half the height makes the track ends semicircles. For a 30 px tall view the radius is 15
        // and the knob is drawn with radius 12.
        float radius = height / 2;
        // An orange track when on, grey when off; the white knob sits at the right end when on.
        trackPaint.setColor(toggleOn ? 0xFFFF7E02 : 0xFFDDDDDD);
        rect.set(0, 0, getWidth(), height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The knob centre is one radius in from either end so the circle stays inside the track.
        // For a 50 x 30 view the centre is at x 35 when on and x 15 when off.
        float knobX = toggleOn ? getWidth() - radius : radius;
        // Subtracting 3 px leaves a 3 px ring of track colour around the knob.
        canvas.drawCircle(knobX, radius, radius - 3, knobPaint);
    }

    public interface OnToggleChanged {
        /**
         * @param on 切换后是否为开
         */
        void onToggle(boolean on);
    }
}
