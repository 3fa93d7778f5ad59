/*
 * Supplies the tab views for a fragment pager adapter, one tab per position, each given the pair
 * of icon resources in that position's row of the icon table.
 */
package com.valvilia.counsellor.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valvilia.counsellor.view.ExampleTwoTab;
import com.fe.library.adapter.BaseAdapter;
import com.fe.library.widget.AbsTab;

public class ExampleTwoAdapter extends BaseAdapter {
    private int[][] mIconArray;

    public ExampleTwoAdapter(Context context, Fragment[] fragmentArray, FragmentManager fm, int[][] iconArray) {
        super(context, fragmentArray, fm);
        this.mIconArray = iconArray;
    }

    @Override
    public AbsTab getTab(int position) {
        ExampleTwoTab tab = new ExampleTwoTab(mContext, position);
        // Each row of mIconArray needs at least two entries; index 0 and 1 are passed as the icon
        // pair, and a shorter row throws.
        tab.setIcons(mIconArray[position][0], mIconArray[position][1]);
        return tab;
    }
}
