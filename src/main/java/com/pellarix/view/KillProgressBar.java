/*
 * Draws a horizontal progress bar with three parts: a stroked rounded outline, a filled rounded
 * bar whose width follows progress as a percentage, and a caption showing the sold percentage.
 * setProgress stores the value and calls postInvalidate, so it can be called from any thread.
 * onDraw rebuilds both rectangles from the current view size on every draw.
 */
package com.pellarix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pellarix.utils.UiUtils;

/**
 * 自定义进度条
 *
 */
public class KillProgressBar extends View {

    private RectF rect, rect1;
    Paint proPaint, smallPaint = new Paint();
    Paint textPaint;
    private int progress;

    public KillProgressBar(Context context) {
        this(context, null);
    }

    public KillProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KillProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        smallPaint.setColor(0xFFFF7E02);
        smallPaint.setStrokeWidth(4);
        smallPaint.setStyle(Paint.Style.STROKE);
        smallPaint.setAntiAlias(true);

        proPaint = new Paint();
        proPaint.setColor(0xFFFF7E02);
        proPaint.setStyle(Paint.Style.FILL);
        proPaint.setAntiAlias(true);


        textPaint = new Paint();
        textPaint.setColor(0xff333333);
        textPaint.setTextSize(UiUtils.dipToPx(context, 12));
        textPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        // Inset by 4 px on each side so the 4 px outline stroke stays inside the view bounds.
        rect = new RectF(4, 4, getWidth() - 4, getHeight() - 4);
        canvas.drawRoundRect(rect, 10, 10, smallPaint);

        // The right edge scales with progress; a width of 200 and progress of 50 give 200 * 0.5 -
        // 4 = 96.
        rect1 = new RectF(4, 4, getWidth() * (progress / 100f) - 4, getHeight() - 4);
        canvas.drawRoundRect(rect1, 5, 5, proPaint);
        // x uses integer division, so a width of 200 gives 50; the baseline sits 3 dp above the
        // bottom.
        canvas.drawText("已售" + progress + "%", (getWidth() / 2 - 50), getHeight() - UiUtils.dipToPx(getContext(), 3), textPaint);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 设置进度，由于考虑多线程的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress 进度
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }

        this.progress = progress;
        postInvalidate();
    }
}
