/*
 * Stand-in for NetEase's NIM UIKit (no registry serves it): a filter of contact rows, a type only.
 */
package com.netease.nim.uikit.business.contact.core.item;

import java.io.Serializable;

public interface ContactItemFilter extends Serializable {
}
