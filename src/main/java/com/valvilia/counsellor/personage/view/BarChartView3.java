package com.valvilia.counsellor.personage.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bar chart of topics over time on the platform statistics screen; drawn as BarChartView1.
 */
public class BarChartView3 extends BarChartView1 {

    public BarChartView3(Context context) {
        super(context);
    }

    public BarChartView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChartView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
