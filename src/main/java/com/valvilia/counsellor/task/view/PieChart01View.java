/*
 * Draws a filled pie from parallel lists indexed by option. chartDataSet2 adds an entry or updates
 * the one with the same name, then invalidates. onDraw sums all values and gives each slice its
 * proportion of 360 degrees. Slices are drawn clockwise from the top in insertion order.
 */
package com.valvilia.counsellor.task.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain pie of the vote options: one slice per option, sized by its share.
 */
public class PieChart01View extends View {

    /**
     * The name, label, value and colour lists stay in step: index i of each belongs to the same
     * option.
     */
    private final List<String> names = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final List<Double> values = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart01View(Context context) {
        super(context);
    }

    public PieChart01View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the slice of an option: its name, its label (e.g. "25.00%"), its value in percent and
     * its colour ("#rrggbb"). An option set again replaces its slice.
     */
    public void chartDataSet2(String name, String label, double value, String color) {
        // Options match by name equality, so setting a name again keeps its original position in
        // the pie.
        int i = names.indexOf(name);
        if (i < 0) {
            names.add(name);
            labels.add(label);
            values.add(value);
            colors.add(Color.parseColor(color));
        } else {
            labels.set(i, label);
            values.set(i, value);
            colors.set(i, Color.parseColor(color));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double total = 0;
        for (double v : values) {
            total += v;
        }
        // A total of zero or less draws nothing, which also avoids dividing by zero.
        if (total <= 0) {
            return;
        }
        // The pie takes 80% of the shorter side and is centred in the view.
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        // -90 degrees is twelve o'clock.
        float start = -90;
        for (int i = 0; i < values.size(); i++) {
            // Example: values 25 and 75 give a total of 100, so the sweeps are 90 and 270; the
            // first slice runs from -90 to 0.
            float sweep = (float) (values.get(i) / total * 360);
            paint.setColor(colors.get(i));
            // useCenter true closes each arc through the centre, drawing a wedge rather than a
            // ring segment.
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
