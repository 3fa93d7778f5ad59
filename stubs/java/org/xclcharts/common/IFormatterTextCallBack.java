/*
 * Stand-in for XCL-Charts (org.xclcharts.common.IFormatterTextCallBack), which no registry serves:
 * turns an axis label's text into the text shown.
 */
package org.xclcharts.common;

public interface IFormatterTextCallBack {
    String textFormatter(String value);
}
