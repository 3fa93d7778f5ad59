/*
 * Links EditPDataActivity0 to its layout. The constructor looks up each bound view by id, stores
 * it in the activity's field, and sets a click listener on seven views, all of which call the same
 * target.click(View). unbind undoes this in two passes, first the fields and then the listeners,
 * using the references kept for that purpose. Construction must finish before unbind, and unbind
 * may run only once.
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

public class EditPDataActivity0_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private EditPDataActivity0 target;

  /**
   * Views that only carry a click handler are kept here so unbind can remove their listeners.
   */
  private View view_iv_back;
  private View view_ll_click2;
  private View view_ll_team;
  private View view_iv_icon;
  private View view_ll_technicalTitle;
  private View view_ll_companyName;
  private View view_ll_click10;

  @UiThread
  public EditPDataActivity0_ViewBinding(EditPDataActivity0 target) {
    // The window's decor view is the search root, so an id anywhere in the activity's window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPDataActivity0_ViewBinding(final EditPDataActivity0 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent or the view has another type.
    target.et_name2 = Utils.findRequiredViewAsType(source, R.id.et_name2, "field 'et_name2'", TextView.class);
    target.et_name3 = Utils.findRequiredViewAsType(source, R.id.et_name3, "field 'et_name3'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_title_finish = Utils.findRequiredViewAsType(source, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // iv_icon is both a field and a click target, so it is looked up once and then cast, and the
    // same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'click'");
    target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    view_iv_icon = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click receives the tapped view, which is the only thing that tells the seven sources
        // apart.
        target.click(p0);
      }
    });
    target.tv_technicalTitle = Utils.findRequiredViewAsType(source, R.id.tv_technicalTitle, "field 'tv_technicalTitle'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_name13 = Utils.findRequiredViewAsType(source, R.id.tv_name13, "field 'tv_name13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view_iv_back = view;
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
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'click'");
    view_ll_team = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_technicalTitle, "method 'click'");
    view_ll_technicalTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_companyName, "method 'click'");
    view_ll_companyName = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPDataActivity0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a second unbind throws at the check above instead of running
    // again.
    this.target = null;

    target.et_name2 = null;
    target.et_name3 = null;
    target.tv_name1 = null;
    target.tv_title_finish = null;
    target.tv_title_name = null;
    target.iv_icon = null;
    target.tv_technicalTitle = null;
    target.tv_name3 = null;
    target.tv_name13 = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners hold.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_click2.setOnClickListener(null);
    view_ll_click2 = null;
    view_ll_team.setOnClickListener(null);
    view_ll_team = null;
    view_iv_icon.setOnClickListener(null);
    view_iv_icon = null;
    view_ll_technicalTitle.setOnClickListener(null);
    view_ll_technicalTitle = null;
    view_ll_companyName.setOnClickListener(null);
    view_ll_companyName = null;
    view_ll_click10.setOnClickListener(null);
    view_ll_click10 = null;
  }
}
