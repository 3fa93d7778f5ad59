/*
 * Stand-in for TabContainerView's BaseAdapter (com.fe.library.adapter), which no registry serves:
 * the fragments of a tab bar's pages, the manager that shows them, and the tab for each page.
 */
package com.fe.library.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fe.library.widget.AbsTab;

public abstract class BaseAdapter {

    protected Context mContext;
    private final Fragment[] fragmentArray;
    private final FragmentManager fragmentManager;

    public BaseAdapter(Context context, Fragment[] fragmentArray, FragmentManager fragmentManager) {
        this.mContext = context;
        this.fragmentArray = fragmentArray;
        this.fragmentManager = fragmentManager;
    }

    public int getCount() {
        return fragmentArray.length;
    }

    public Fragment[] getFragmentArray() {
        return fragmentArray;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public abstract AbsTab getTab(int position);
}
