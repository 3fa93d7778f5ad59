/*
 * Stand-in for XCL-Charts (org.xclcharts.chart.CustomLineData), which no registry serves: a
 * labelled horizontal line across the plot at a value.
 */
package org.xclcharts.chart;

public class CustomLineData {

    final String label;
    final Double value;
    final int color;
    final int lineWidth;

    public CustomLineData(String label, Double value, int color, int lineWidth) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.lineWidth = lineWidth;
    }
}
