package com.valvilia.counsellor.task.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.chart.BarChart;

/**
 * Base of the app's XCL-Charts views: the view draws its chart through render(Canvas), and gives
 * the default plot padding of bar and line charts.
 */
public abstract class DemoView extends View {

    public DemoView(Context context) {
        super(context);
    }

    public DemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DemoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws the chart on the canvas. */
    public abstract void render(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }

    /**
     * Lets the view's touches move the chart. The app's charts turn panning and zooming off, so
     * nothing is bound.
     */
    public void bindTouch(View view, BarChart chart) {
    }

    /** Plot padding left, top, right, bottom in px: room for the value labels and the slanted category labels. */
    protected int[] getBarLnDefaultSpadding2() {
        float density = getResources().getDisplayMetrics().density;
        return new int[]{(int) (40 * density), (int) (40 * density), (int) (20 * density), (int) (80 * density)};
    }
}
