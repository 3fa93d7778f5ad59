/*
 * Binds the views of a DatabaseActivity layout into the activity's fields and routes clicks on
 * four of them to the activity's click method. The constructor looks up each id under a source
 * view and fails if a required view is missing or has the wrong type. Views that get a listener
 * are also kept in private fields so unbind can detach them. unbind reverses all of this, and a
 * second call throws.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.task.view.DountChart01View;
import com.valvilia.counsellor.view.MyRecyclerView;

public class DatabaseActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the already-unbound marker: unbind sets it to null and checks it first.
   */
  private DatabaseActivity target;

  /**
   * This field and the three below hold the clickable views (tv_pie, tv_list, ll_upload, iv_back)
   * only so unbind can clear their listeners.
   */
  private View view12c0;

  private View view11ac;

  private View view1328;

  private View view1251;

  @UiThread
  public DatabaseActivity_ViewBinding(DatabaseActivity target) {
    // Searches the whole window's decor view, so the activity's content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatabaseActivity_ViewBinding(final DatabaseActivity target, View source) {
    this.target = target;

    View view;
    target.dcv_view = Utils.findRequiredViewAsType(source, R.id.dcv_view, "field 'dcv_view'", DountChart01View.class);
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", MyRecyclerView.class);
    target.brl_view2 = Utils.findRequiredViewAsType(source, R.id.brl_view2, "field 'brl_view2'", MyRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // Looked up once as a plain View so the same instance is both cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'll_upload' and method 'click'");
    target.ll_upload = Utils.castView(view, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    view1328 = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst reaches click once; all
    // four views share that single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sl_database = Utils.findRequiredViewAsType(source, R.id.sl_database, "field 'sl_database'", ScrollView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_vlist = Utils.findRequiredViewAsType(source, R.id.rl_vlist, "field 'rl_vlist'", RelativeLayout.class);
    target.rl_pie = Utils.findRequiredViewAsType(source, R.id.rl_pie, "field 'rl_pie'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pie, "field 'tv_pie' and method 'click'");
    target.tv_pie = Utils.castView(view, R.id.tv_pie, "field 'tv_pie'", TextView.class);
    view12c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'click'");
    target.tv_list = Utils.castView(view, R.id.tv_list, "field 'tv_list'", TextView.class);
    view11ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_back has no activity field; only its listener is wired and remembered.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view1251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatabaseActivity target = this.target;
    // Repeated unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dcv_view = null;
    target.brl_view = null;
    target.brl_view2 = null;
    target.ll_empty = null;
    target.ll_upload = null;
    target.sl_database = null;
    target.tv_title_name = null;
    target.rl_vlist = null;
    target.rl_pie = null;
    target.tv_pie = null;
    target.tv_list = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    view1328.setOnClickListener(null);
    view1328 = null;
    view12c0.setOnClickListener(null);
    view12c0 = null;
    view11ac.setOnClickListener(null);
    view11ac = null;
    view1251.setOnClickListener(null);
    view1251 = null;
  }
}
