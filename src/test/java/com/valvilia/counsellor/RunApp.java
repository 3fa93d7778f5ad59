package com.valvilia.counsellor;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valvilia.counsellor.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program: the stub server, then the launcher activity under Robolectric, printing which
 * screen shows and its texts after each step. Steps (-Dsteps, ';' between them): click:ID, tap:ID (a touch: the view or its nearest clickable parent),
 * type:ID=TEXT, item:LIST_ID=ROW, back. Run with
 * {@code mvn -q test -Dtest=RunApp -Dsteps="..."}; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        Ui ui = new Ui();
        System.out.println("stub server on " + ui.server.baseUrl());
        ui.launch(SplashActivity.class);
        show(ui, "start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] kv = step.split(":", 2);
            String arg = kv.length > 1 ? kv[1] : "";
            switch (kv[0]) {
                case "click":
                    ui.click(arg);
                    break;
                case "type":
                    ui.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                    break;
                case "item":
                    ui.clickItem(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                    break;
                case "tap":
                    ui.tap(arg);
                    break;
                case "back":
                    ui.back();
                    break;
                case "text":
                    ui.tapText(arg);
                    break;
                case "enter":
                    ui.enter(arg);
                    break;
                default:
                    throw new IllegalArgumentException(step);
            }
            show(ui, step);
        }
        ui.stop();
    }

    private static void show(Ui ui, String step) {
        Activity top = ui.top();
        StringBuilder fragments = new StringBuilder();
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    fragments.append(' ').append(f.getClass().getSimpleName());
                }
            }
        }
        System.out.println("== " + step + " -> " + (top == null ? "(none)" : top.getClass().getSimpleName()) + fragments);
        System.out.println("   " + ui.texts());
        if (ui.toast() != null) {
            System.out.println("   toast: " + ui.toast());
        }
    }
}
