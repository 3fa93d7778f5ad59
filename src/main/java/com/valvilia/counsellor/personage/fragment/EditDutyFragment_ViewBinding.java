/*
 * Binds EditDutyFragment's views from its inflated layout and sends clicks on the finish and back
 * buttons to the fragment's single click method, which has to tell them apart by view id. The
 * constructor fills the fields; unbind clears them and the listeners, and may run only once.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.MyRecyclerView;

public class EditDutyFragment_ViewBinding implements Unbinder {
  private EditDutyFragment target;

  /**
   * Kept only so unbind can remove their listeners; the back button has no field on the fragment.
   */
  private View view_iv_back;
  private View view_tv_title_finish;

  @UiThread
  public EditDutyFragment_ViewBinding(final EditDutyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or has another view type, naming the
    // field in the message.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", MyRecyclerView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view_tv_title_finish = view;
    // The debouncing listener ignores clicks that follow too closely on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view_iv_back = view;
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
    EditDutyFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.et_desc = null;
    target.brl_view = null;
    target.tv_add = null;
    target.tv_size = null;
    target.tv_title_finish = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_title_finish.setOnClickListener(null);
    view_tv_title_finish = null;
  }
}
