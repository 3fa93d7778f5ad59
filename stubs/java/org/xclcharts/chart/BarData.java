/*
 * Stand-in for XCL-Charts (org.xclcharts.chart.BarData), which no registry serves: one series of
 * bars, a value per category, each bar in its own colour when one is given, else the series'.
 */
package org.xclcharts.chart;

import java.util.List;

public class BarData {

    final String key;
    final List<Double> dataSet;
    private final List<Integer> dataColor;
    private final int color;

    public BarData(String key, List<Double> dataSet, List<Integer> dataColor, int color) {
        this.key = key;
        this.dataSet = dataSet;
        this.dataColor = dataColor;
        this.color = color;
    }

    /** The colour of the bar at index i. */
    int colorAt(int i) {
        return dataColor != null && i < dataColor.size() && dataColor.get(i) != null ? dataColor.get(i) : color;
    }
}
