/*
 * Stand-in for XCL-Charts (org.xclcharts.renderer.XEnum), which no registry serves: the chart
 * options the app names.
 */
package org.xclcharts.renderer;

public class XEnum {

    /** Which way a chart wider than its view may be dragged. */
    public enum PanMode {
        HORIZONTAL
    }

    /** Bars stand centred on their category's tick mark. */
    public enum BarCenterStyle {
        TICKMARKS
    }

    /** An axis drawn as a plain line. */
    public enum AxisLineStyle {
        FILLCAP
    }
}
