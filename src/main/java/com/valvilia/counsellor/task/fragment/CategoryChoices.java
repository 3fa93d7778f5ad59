package com.valvilia.counsellor.task.fragment;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * The category panel's choices as they stood when the panel was opened: the display tags, the
 * names sent to the server, each chip's selected state and the two tag labels. Cancel and close
 * put them back, so only confirm changes the filter.
 */
class CategoryChoices {

    private final TextView[] chips;
    private final TextView list;
    private final TextView listMain;
    private final ArrayList<String> array = new ArrayList<>();
    private final ArrayList<String> paramsArray = new ArrayList<>();
    private final boolean[] selected;
    private CharSequence listText = "";
    private CharSequence listMainText = "";

    CategoryChoices(TextView[] chips, TextView list, TextView listMain) {
        this.chips = chips;
        this.list = list;
        this.listMain = listMain;
        selected = new boolean[chips.length];
    }

    void save(ArrayList<String> array, ArrayList<String> paramsArray) {
        this.array.clear();
        this.array.addAll(array);
        this.paramsArray.clear();
        this.paramsArray.addAll(paramsArray);
        for (int i = 0; i < chips.length; i++) {
            selected[i] = chips[i].isSelected();
        }
        listText = list.getText().toString();
        listMainText = listMain.getText().toString();
    }

    void restore(ArrayList<String> array, ArrayList<String> paramsArray) {
        array.clear();
        array.addAll(this.array);
        paramsArray.clear();
        paramsArray.addAll(this.paramsArray);
        for (int i = 0; i < chips.length; i++) {
            chips[i].setSelected(selected[i]);
        }
        list.setText(listText);
        listMain.setText(listMainText);
    }
}
