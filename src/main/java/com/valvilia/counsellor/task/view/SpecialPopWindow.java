/*
 * Builds a full-width popup whose content is a RecyclerView of the fixed entries from libraries(),
 * shown through CheckSplSAdapter. The popup wraps its height and takes focus. Being
 * outside-touchable with a transparent background, it closes on taps outside it. All setup happens
 * in the constructor, so a subclass gets the same list just by calling super.
 */
package com.valvilia.counsellor.task.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplLibrary;
import com.valvilia.counsellor.task.adapter.CheckSplSAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-width popup listing the people libraries; choosing one posts Message 3010 (arg1 = library
 * id, obj = its name) through CheckSplSAdapter.
 */
public class SpecialPopWindow extends PopupWindow {

    public SpecialPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.spl_pop_window, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps dismiss the popup only together with the non-null background set below.
        setOutsideTouchable(true);
        // Focusable, so the back key closes the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        RecyclerView brl_view = view.findViewById(R.id.brl_view);
        brl_view.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given a freshly built list on each construction.
        CheckSplSAdapter adapter = new CheckSplSAdapter(context);
        adapter.setList(libraries());
        brl_view.setAdapter(adapter);
    }

    /** The libraries by the type codes of the people lists. */
    static List<SplLibrary> libraries() {
        List<SplLibrary> list = new ArrayList<>();
        list.add(new SplLibrary("全部", 8));
        list.add(new SplLibrary("参事", 1));
        list.add(new SplLibrary("馆员", 7));
        list.add(new SplLibrary("特约研究员", 2));
        list.add(new SplLibrary("参事室人员", 3));
        list.add(new SplLibrary("部委人员", 4));
        list.add(new SplLibrary("行业专家", 0));
        list.add(new SplLibrary("其他", 5));
        return list;
    }
}
