/*
 * Draws the points as a connected line over six horizontal grid lines, scaling each value against
 * a fixed maximum. onMeasure supplies a default height, and onDraw recomputes every position from
 * the current size and data on each pass.
 */
package com.valvilia.counsellor.task.activity.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A plain line of the day counts: y axis in five steps labelled by formatY (axis top = 20), one x
 * label per point, the selected point drawn larger.
 */
public class TrendView extends AbsChartView {

    /**
     * Values at or above this fill the full height; a value of 10 sits halfway up.
     */
    private static final float TOP = 20f;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grid = new Paint();

    public TrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.parseColor("#3F7FE8"));
        line.setStrokeWidth(4);
        text.setColor(Color.GRAY);
        text.setTextSize(24);
        grid.setColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200 dp in pixels, the height used unless the parent's spec sets or caps it.
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 60, bottom = getHeight() - 40, top = 20, right = getWidth() - 20;
        for (int i = 0; i <= 5; i++) {
            float y = bottom - (bottom - top) * i / 5f;
            canvas.drawLine(left, y, right, y, grid);
            // formatY gets the grid line's fraction, such as 0.4 for the third line from the
            // bottom; without a formatter the step index 0..5 is drawn.
            String label = formatAxis == null ? String.valueOf(i) : formatAxis.formatY(i / 5f);
            canvas.drawText(label, 4, y + 8, text);
        }
        int n = data.size();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < n; i++) {
            // Points are spread evenly across the plot: with 5 points and 1000 px between left and
            // right, point 2 lands 500 px in. A single point is centred.
            float x = n == 1 ? (left + right) / 2 : left + (right - left) * i / (n - 1);
            float y = bottom - (bottom - top) * Math.min(1f, data.get(i).getY() / TOP);
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, line);
            }
            canvas.drawCircle(x, y, i == selected ? 10 : 5, line);
            String label = formatAxis == null ? data.get(i).getX() : formatAxis.formatX(data.get(i).getX(), i);
            label = label == null ? "" : label;
            float w = text.measureText(label);
            // Each x label is centred on its point but kept inside the view's width.
            canvas.drawText(label, Math.max(0, Math.min(x - w / 2, getWidth() - w)), getHeight() - 8, text);
            prevX = x;
            prevY = y;
        }
    }
}
