/*
 * Base for chart views: it holds the points, the axis formatter and the selected index. Each
 * setter invalidates the view, so the subclass redraws from the new state in onDraw.
 */
package com.valvilia.counsellor.task.activity.chart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view over a list of points, with axis labels and one selected point.
 */
public abstract class AbsChartView extends View {

    protected List<IChartContract.ChartSingleData> data = new ArrayList<>();
    protected IChartContract.IFormatAxis formatAxis;
    /**
     * -1 selects no point, since indices start at 0.
     */
    protected int selected = -1;

    public AbsChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<IChartContract.ChartSingleData> data) {
        // A null list becomes an empty one, so subclasses can size and loop over it without a
        // check.
        this.data = data == null ? new ArrayList<IChartContract.ChartSingleData>() : data;
        invalidate();
    }

    public void setFormatAxis(IChartContract.IFormatAxis formatAxis) {
        this.formatAxis = formatAxis;
        invalidate();
    }

    public void setDefaultSelected(int position) {
        selected = position;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }
}
