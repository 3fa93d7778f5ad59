package com.valvilia.counsellor.task.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valvilia.counsellor.util.CustomizedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain donut of shares: one ring slice per value, in the chart colours by position (the same
 * colours as the legend rows of the tag list).
 */
public class DountChart01View extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<Integer> values = new ArrayList<>();

    public DountChart01View(Context context) {
        super(context);
    }

    public DountChart01View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The counts to show; each slice gets its count's share of the total. */
    public void setData(List<Integer> counts) {
        values.clear();
        values.addAll(counts);
        invalidate();
    }

    /** The share of slice i of the whole, 0 to 1. */
    public float share(int i) {
        int total = 0;
        for (int v : values) {
            total += v;
        }
        return total == 0 ? 0 : values.get(i) / (float) total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float ring = size / 5;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        oval.set((getWidth() - size) / 2 + ring / 2, (getHeight() - size) / 2 + ring / 2,
                (getWidth() + size) / 2 - ring / 2, (getHeight() + size) / 2 - ring / 2);
        if (values.isEmpty()) {
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(oval, 0, 360, false, paint);
            return;
        }
        float start = -90;
        for (int i = 0; i < values.size(); i++) {
            float sweep = 360 * share(i);
            paint.setColor(Color.parseColor(CustomizedUtil.chartsColors[i % CustomizedUtil.chartsColors.length]));
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
