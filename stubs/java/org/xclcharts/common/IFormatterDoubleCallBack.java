/*
 * Stand-in for XCL-Charts (org.xclcharts.common.IFormatterDoubleCallBack), which no registry
 * serves: turns a bar's value into the label shown on it.
 */
package org.xclcharts.common;

public interface IFormatterDoubleCallBack {
    String doubleFormatter(Double value);
}
