/*
 * Binds EditResearchFieldActivity to its window. The constructor fills 21 TagFlowLayout fields, 21
 * arrow ImageView fields and four other text and image fields. It then sets listeners on 24 views,
 * all of which forward to target.click(View). Every lookup is required, so a layout missing any of
 * these ids makes construction throw. unbind reverses the work in two groups: it first clears the
 * activity's fields, then removes the listeners through the 24 kept references. It throws if it
 * runs a second time.
 */
package com.valvilia.counsellor.personage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valvilia.counsellor.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditResearchFieldActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set once in the constructor and cleared at the start of
   * unbind.
   */
  private EditResearchFieldActivity target;

  /**
   * One reference per clickable view (tv_title_finish, iv_back, ll_click0 through ll_click20 and
   * tv_custom), 24 in all. They exist so unbind can reach the views after the fields are cleared.
   */
  private View view_tv_title_finish;
  private View view_iv_back;
  private View view_ll_click1;
  private View view_ll_click2;
  private View view_ll_click3;
  private View view_ll_click4;
  private View view_ll_click5;
  private View view_ll_click6;
  private View view_ll_click7;
  private View view_ll_click8;
  private View view_ll_click9;
  private View view_ll_click0;
  private View view_ll_click10;
  private View view_ll_click11;
  private View view_ll_click12;
  private View view_ll_click13;
  private View view_ll_click14;
  private View view_ll_click15;
  private View view_ll_click16;
  private View view_ll_click17;
  private View view_ll_click18;
  private View view_ll_click19;
  private View view_ll_click20;
  private View view_tv_custom;

  @UiThread
  public EditResearchFieldActivity_ViewBinding(EditResearchFieldActivity target) {
    // This form searches the decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditResearchFieldActivity_ViewBinding(final EditResearchFieldActivity target, View source) {
    // The listeners created below capture the final target parameter, not this field. After unbind
    // clears this field they still reach the activity until their listeners are removed.
    this.target = target;

    View view;
    // fl_layout0 and fl_layout are the first two of the 21 tag layouts. There is no fl_layout1, so
    // code that walks the series by number has to treat the second one by its bare name.
    target.fl_layout0 = Utils.findRequiredViewAsType(source, R.id.fl_layout0, "field 'fl_layout0'", TagFlowLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", TagFlowLayout.class);
    target.fl_layout2 = Utils.findRequiredViewAsType(source, R.id.fl_layout2, "field 'fl_layout2'", TagFlowLayout.class);
    target.fl_layout3 = Utils.findRequiredViewAsType(source, R.id.fl_layout3, "field 'fl_layout3'", TagFlowLayout.class);
    target.fl_layout4 = Utils.findRequiredViewAsType(source, R.id.fl_layout4, "field 'fl_layout4'", TagFlowLayout.class);
    target.fl_layout5 = Utils.findRequiredViewAsType(source, R.id.fl_layout5, "field 'fl_layout5'", TagFlowLayout.class);
    target.fl_layout6 = Utils.findRequiredViewAsType(source, R.id.fl_layout6, "field 'fl_layout6'", TagFlowLayout.class);
    target.fl_layout7 = Utils.findRequiredViewAsType(source, R.id.fl_layout7, "field 'fl_layout7'", TagFlowLayout.class);
    target.fl_layout8 = Utils.findRequiredViewAsType(source, R.id.fl_layout8, "field 'fl_layout8'", TagFlowLayout.class);
    target.fl_layout9 = Utils.findRequiredViewAsType(source, R.id.fl_layout9, "field 'fl_layout9'", TagFlowLayout.class);
    target.fl_layout10 = Utils.findRequiredViewAsType(source, R.id.fl_layout10, "field 'fl_layout10'", TagFlowLayout.class);
    target.fl_layout11 = Utils.findRequiredViewAsType(source, R.id.fl_layout11, "field 'fl_layout11'", TagFlowLayout.class);
    target.fl_layout12 = Utils.findRequiredViewAsType(source, R.id.fl_layout12, "field 'fl_layout12'", TagFlowLayout.class);
    target.fl_layout13 = Utils.findRequiredViewAsType(source, R.id.fl_layout13, "field 'fl_layout13'", TagFlowLayout.class);
    target.fl_layout14 = Utils.findRequiredViewAsType(source, R.id.fl_layout14, "field 'fl_layout14'", TagFlowLayout.class);
    target.fl_layout15 = Utils.findRequiredViewAsType(source, R.id.fl_layout15, "field 'fl_layout15'", TagFlowLayout.class);
    target.fl_layout16 = Utils.findRequiredViewAsType(source, R.id.fl_layout16, "field 'fl_layout16'", TagFlowLayout.class);
    target.fl_layout17 = Utils.findRequiredViewAsType(source, R.id.fl_layout17, "field 'fl_layout17'", TagFlowLayout.class);
    target.fl_layout18 = Utils.findRequiredViewAsType(source, R.id.fl_layout18, "field 'fl_layout18'", TagFlowLayout.class);
    target.fl_layout19 = Utils.findRequiredViewAsType(source, R.id.fl_layout19, "field 'fl_layout19'", TagFlowLayout.class);
    // The last tag layout. All 21 are looked up before any listener is set, so a missing one makes
    // the constructor throw with no listener attached yet.
    target.fl_layout20 = Utils.findRequiredViewAsType(source, R.id.fl_layout20, "field 'fl_layout20'", TagFlowLayout.class);
    // tv_title_finish is needed both as a field and as a click source, so the view is found once,
    // cast to TextView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view_tv_title_finish = view;
    // All 24 listeners call the same click(View); the view passed in is the only way click can
    // tell which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_title_name is a field only and gets no listener.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // iv_back is stored as an ImageView field as well as wired to click.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    // castView throws IllegalStateException naming the field when the found view is not an
    // ImageView.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The 21 arrow images, iv_arr0 to iv_arr20, are bound as fields only; none of them gets a
    // listener.
    target.iv_arr0 = Utils.findRequiredViewAsType(source, R.id.iv_arr0, "field 'iv_arr0'", ImageView.class);
    target.iv_arr1 = Utils.findRequiredViewAsType(source, R.id.iv_arr1, "field 'iv_arr1'", ImageView.class);
    target.iv_arr2 = Utils.findRequiredViewAsType(source, R.id.iv_arr2, "field 'iv_arr2'", ImageView.class);
    target.iv_arr3 = Utils.findRequiredViewAsType(source, R.id.iv_arr3, "field 'iv_arr3'", ImageView.class);
    target.iv_arr4 = Utils.findRequiredViewAsType(source, R.id.iv_arr4, "field 'iv_arr4'", ImageView.class);
    target.iv_arr5 = Utils.findRequiredViewAsType(source, R.id.iv_arr5, "field 'iv_arr5'", ImageView.class);
    target.iv_arr6 = Utils.findRequiredViewAsType(source, R.id.iv_arr6, "field 'iv_arr6'", ImageView.class);
    target.iv_arr7 = Utils.findRequiredViewAsType(source, R.id.iv_arr7, "field 'iv_arr7'", ImageView.class);
    target.iv_arr8 = Utils.findRequiredViewAsType(source, R.id.iv_arr8, "field 'iv_arr8'", ImageView.class);
    target.iv_arr9 = Utils.findRequiredViewAsType(source, R.id.iv_arr9, "field 'iv_arr9'", ImageView.class);
    target.iv_arr10 = Utils.findRequiredViewAsType(source, R.id.iv_arr10, "field 'iv_arr10'", ImageView.class);
    target.iv_arr11 = Utils.findRequiredViewAsType(source, R.id.iv_arr11, "field 'iv_arr11'", ImageView.class);
    target.iv_arr12 = Utils.findRequiredViewAsType(source, R.id.iv_arr12, "field 'iv_arr12'", ImageView.class);
    target.iv_arr13 = Utils.findRequiredViewAsType(source, R.id.iv_arr13, "field 'iv_arr13'", ImageView.class);
    target.iv_arr14 = Utils.findRequiredViewAsType(source, R.id.iv_arr14, "field 'iv_arr14'", ImageView.class);
    target.iv_arr15 = Utils.findRequiredViewAsType(source, R.id.iv_arr15, "field 'iv_arr15'", ImageView.class);
    target.iv_arr16 = Utils.findRequiredViewAsType(source, R.id.iv_arr16, "field 'iv_arr16'", ImageView.class);
    target.iv_arr17 = Utils.findRequiredViewAsType(source, R.id.iv_arr17, "field 'iv_arr17'", ImageView.class);
    target.iv_arr18 = Utils.findRequiredViewAsType(source, R.id.iv_arr18, "field 'iv_arr18'", ImageView.class);
    target.iv_arr19 = Utils.findRequiredViewAsType(source, R.id.iv_arr19, "field 'iv_arr19'", ImageView.class);
    // The last arrow. The arrows are looked up after the title views and before tv_custom.
    target.iv_arr20 = Utils.findRequiredViewAsType(source, R.id.iv_arr20, "field 'iv_arr20'", ImageView.class);
    // tv_custom, like tv_title_finish and iv_back, is both a field and a click source; the 21
    // ll_click rows below are click sources only.
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'click'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    view_tv_custom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The rows are wired in the order ll_click1 to ll_click9, then ll_click0, then ll_click10 to
    // ll_click20. The order only decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ll_click1, "method 'click'");
    view_ll_click1 = view;
    // Each row gets its own listener instance, but they share one debounce flag, so taps on two
    // rows in the same frame reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click2, "method 'click'");
    view_ll_click2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click3, "method 'click'");
    view_ll_click3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click4, "method 'click'");
    view_ll_click4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click5, "method 'click'");
    view_ll_click5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click6, "method 'click'");
    view_ll_click6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click7, "method 'click'");
    view_ll_click7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click8, "method 'click'");
    view_ll_click8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click9, "method 'click'");
    view_ll_click9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_click0 is wired between ll_click9 and ll_click10.
    view = Utils.findRequiredView(source, R.id.ll_click0, "method 'click'");
    view_ll_click0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click10, "method 'click'");
    view_ll_click10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click11, "method 'click'");
    view_ll_click11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click12, "method 'click'");
    view_ll_click12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click13, "method 'click'");
    view_ll_click13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click14, "method 'click'");
    view_ll_click14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click15, "method 'click'");
    view_ll_click15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click16, "method 'click'");
    view_ll_click16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click17, "method 'click'");
    view_ll_click17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click18, "method 'click'");
    view_ll_click18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click19, "method 'click'");
    view_ll_click19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The last of the 21 rows. If its id is absent, construction fails, but the views already
    // wired keep their listeners.
    view = Utils.findRequiredView(source, R.id.ll_click20, "method 'click'");
    view_ll_click20 = view;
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
    // Copied to a local so the field can be cleared before the views are touched.
    EditResearchFieldActivity target = this.target;
    // A second unbind ends here with IllegalStateException, so nothing below runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the 46 fields leaves the activity without view references; code that reads them
    // after unbind gets null.
    target.fl_layout0 = null;
    target.fl_layout = null;
    target.fl_layout2 = null;
    target.fl_layout3 = null;
    target.fl_layout4 = null;
    target.fl_layout5 = null;
    target.fl_layout6 = null;
    target.fl_layout7 = null;
    target.fl_layout8 = null;
    target.fl_layout9 = null;
    target.fl_layout10 = null;
    target.fl_layout11 = null;
    target.fl_layout12 = null;
    target.fl_layout13 = null;
    target.fl_layout14 = null;
    target.fl_layout15 = null;
    target.fl_layout16 = null;
    target.fl_layout17 = null;
    target.fl_layout18 = null;
    target.fl_layout19 = null;
    target.fl_layout20 = null;
    // Cleared in the constructor's lookup order: tag layouts, then the three title views, then the
    // arrows, and tv_custom last.
    target.tv_title_finish = null;
    target.tv_title_name = null;
    target.iv_back = null;
    target.iv_arr0 = null;
    target.iv_arr1 = null;
    target.iv_arr2 = null;
    target.iv_arr3 = null;
    target.iv_arr4 = null;
    target.iv_arr5 = null;
    target.iv_arr6 = null;
    target.iv_arr7 = null;
    target.iv_arr8 = null;
    target.iv_arr9 = null;
    target.iv_arr10 = null;
    target.iv_arr11 = null;
    target.iv_arr12 = null;
    target.iv_arr13 = null;
    target.iv_arr14 = null;
    target.iv_arr15 = null;
    target.iv_arr16 = null;
    target.iv_arr17 = null;
    target.iv_arr18 = null;
    target.iv_arr19 = null;
    target.iv_arr20 = null;
    target.tv_custom = null;

    // Listeners are removed through the kept references, since the fields above are already null.
    view_tv_title_finish.setOnClickListener(null);
    view_tv_title_finish = null;
    // Each removal drops the view's link to its anonymous listener, which holds the activity
    // through the captured target.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_click1.setOnClickListener(null);
    view_ll_click1 = null;
    view_ll_click2.setOnClickListener(null);
    view_ll_click2 = null;
    view_ll_click3.setOnClickListener(null);
    view_ll_click3 = null;
    view_ll_click4.setOnClickListener(null);
    view_ll_click4 = null;
    view_ll_click5.setOnClickListener(null);
    view_ll_click5 = null;
    view_ll_click6.setOnClickListener(null);
    view_ll_click6 = null;
    view_ll_click7.setOnClickListener(null);
    view_ll_click7 = null;
    view_ll_click8.setOnClickListener(null);
    view_ll_click8 = null;
    view_ll_click9.setOnClickListener(null);
    view_ll_click9 = null;
    // ll_click0 is detached between ll_click9 and ll_click10, as it was wired.
    view_ll_click0.setOnClickListener(null);
    view_ll_click0 = null;
    view_ll_click10.setOnClickListener(null);
    view_ll_click10 = null;
    view_ll_click11.setOnClickListener(null);
    view_ll_click11 = null;
    view_ll_click12.setOnClickListener(null);
    view_ll_click12 = null;
    view_ll_click13.setOnClickListener(null);
    view_ll_click13 = null;
    view_ll_click14.setOnClickListener(null);
    view_ll_click14 = null;
    view_ll_click15.setOnClickListener(null);
    view_ll_click15 = null;
    view_ll_click16.setOnClickListener(null);
    view_ll_click16 = null;
    view_ll_click17.setOnClickListener(null);
    view_ll_click17 = null;
    view_ll_click18.setOnClickListener(null);
    view_ll_click18 = null;
    view_ll_click19.setOnClickListener(null);
    view_ll_click19 = null;
    // After the last row, tv_custom is detached last, although the constructor wired it before the
    // rows.
    view_ll_click20.setOnClickListener(null);
    view_ll_click20 = null;
    view_tv_custom.setOnClickListener(null);
    // After this every kept reference is null, so the binding holds no view and no activity.
    view_tv_custom = null;
  }
}
