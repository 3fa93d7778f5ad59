package com.valvilia.counsellor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Drives the app as a user would, under Robolectric, against the stub server started in-process:
 * launches activities that the app starts, closes finished ones (handing results back), clicks and
 * types by view id name, and waits for the app's calls to be answered.
 */
public class Ui {

    public final StubServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Intent> external = new ArrayList<>();

    public Ui() {
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SharedPreferenceModule.getInstance().setString("baseUrl", server.baseUrl());
    }

    /** Skips the first-run guide (as after a first launch). */
    public Ui returning() {
        SharedPreferenceModule.getInstance().setBoolean("first_launch", false);
        return this;
    }

    /** Logs in through the API as the user with that phone (password 123456), as the login screens do. */
    public Ui loggedInAs(String mobile) {
        returning();
        java.util.Map<String, Object> user = server.state.find("users", "mobile", mobile);
        SharedPreferenceModule sp = SharedPreferenceModule.getInstance();
        sp.setString("token", server.state.login(user));
        sp.setInt("userId", (int) com.valvilia.counsellor.stub.State.num(user.get("dataId")));
        sp.setBoolean("isLogin", true);
        sp.setInt("userType", (int) com.valvilia.counsellor.stub.State.num(user.get("type")));
        sp.setString("userName", String.valueOf(user.get("name")));
        return this;
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            stack.push(c);
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Re-creates the activity on top, as the system does after a rotation. */
    public Ui recreate() {
        stack.peek().recreate();
        settle();
        return this;
    }

    /** The activity on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public void stop() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        server.stop();
    }

    /** Runs the main looper until the app's calls are answered and nothing more happens. */
    public void settle() {
        long end = System.currentTimeMillis() + 15000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean moved = follow();
            if (moved || server.inFlight.get() > 0 || System.currentTimeMillis() - server.lastAnswer < 150) {
                quietSince = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Starts the activities the app asked for and closes the finished ones. */
    private boolean follow() {
        boolean moved = false;
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            Intent i;
            while ((i = shadowOf(c.get()).getNextStartedActivity()) != null) {
                started.add(i);
            }
        }
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(i);
        }
        // finished activities go first, handing their result to the one below
        List<ActivityController<? extends Activity>> all = new ArrayList<>(stack);
        for (ActivityController<? extends Activity> c : all) {
            if (c.get().isFinishing()) {
                stack.remove(c);
                Activity below = stack.peek() == null ? null : stack.peek().get();
                int code = shadowOf(c.get()).getResultCode();
                Intent data = shadowOf(c.get()).getResultIntent();
                c.pause().stop().destroy();
                if (below != null && c.getIntent() != null) {
                    try {
                        shadowOf(below).receiveResult(c.getIntent(), code, data);
                    } catch (RuntimeException notForResult) {
                        // started without a request code
                    }
                }
                // the one below comes back to the front (after its result, as on Android)
                if (below instanceof androidx.lifecycle.LifecycleOwner && !below.isFinishing()
                        && !((androidx.lifecycle.LifecycleOwner) below).getLifecycle().getCurrentState()
                        .isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
                    stack.peek().resume();
                }
                moved = true;
            }
        }
        for (Intent intent : started) {
            if (intent.getComponent() == null) {
                external.add(intent);
                continue;
            }
            try {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                if (!stack.isEmpty()) {
                    stack.peek().pause();
                }
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
                stack.push(c);
                moved = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return moved;
    }

    /** Intents for other apps (pickers, settings) that the app started. */
    public List<Intent> externalIntents() {
        return external;
    }

    /** The shown view with that id name: in a dialog or popup on top first, then in the top activity. */
    public View view(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.valvilia.counsellor");
        List<View> roots = roots();
        for (int r = roots.size() - 1; r >= 0; r--) {
            View v = find(roots.get(r), id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no shown view " + idName + " on " + top().getClass().getSimpleName());
    }

    private static View find(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The window roots, bottom to top (the activity, then dialogs and popups). */
    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Ui click(String idName) {
        view(idName).performClick();
        settle();
        return this;
    }

    public Ui type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        settle();
        return this;
    }

    /** Clicks row n of the list with that id name. */
    public Ui clickItem(String listIdName, int position) {
        RecyclerView list = (RecyclerView) view(listIdName);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " in " + listIdName);
        }
        holder.itemView.performClick();
        settle();
        return this;
    }

    public Ui back() {
        top().onBackPressed();
        settle();
        return this;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on every window, top window last. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            collect(root, sb);
        }
        return sb.toString();
    }

    /** The shown texts of one window only (e.g. the top activity's decor view). */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) {
                t = ((EditText) v).getHint() == null ? "" : "[" + ((EditText) v).getHint() + "]";
            }
            if (t.length() > 0) {
                sb.append(t).append(" | ");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** Clicks the view with that id inside row n of the list (a row's button or check box). */
    public Ui clickInItem(String listIdName, int position, String childIdName) {
        RecyclerView list = (RecyclerView) view(listIdName);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " in " + listIdName);
        }
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(childIdName, "id", "com.valvilia.counsellor");
        holder.itemView.findViewById(id).performClick();
        settle();
        return this;
    }

    /**
     * Touches the view with that id as a finger would: the click goes to the view itself or, when it
     * has no click listener, to the nearest ancestor that has one (a list header around its texts).
     */
    public Ui tap(String idName) {
        View v = view(idName);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
        return this;
    }

    /**
     * Taps the shown text (a footer, a dialog item...): clicks its nearest clickable view, as a
     * finger on the text would.
     */
    public Ui tapText(String text) {
        List<View> roots = roots();
        for (int r = roots.size() - 1; r >= 0; r--) {
            View v = findText(roots.get(r), text);
            if (v == null) {
                // scrolled into view: lists lay out all their rows
                unroll(roots.get(r));
                v = findText(roots.get(r), text);
            }
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                v.performClick();
                settle();
                return this;
            }
        }
        throw new AssertionError("no shown text " + text + " on " + top().getClass().getSimpleName());
    }

    private static void unroll(View v) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 480, v.getMeasuredHeight());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                unroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses Enter in the view (a search box). */
    public Ui enter(String idName) {
        View v = view(idName);
        v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
        return this;
    }
}
