/*
 * Connects EditTiluActivity's annotated fields and click handler to its layout views. The
 * constructor looks up each view by id and assigns it to the activity field. For the keyword row
 * and the OK button it also installs a listener that forwards to onClick. unbind undoes all of
 * this and may run only once.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

public class EditTiluActivity_ViewBinding implements Unbinder {
  private EditTiluActivity target;

  /**
   * Holds the keyword row so that unbind can detach its listener.
   */
  private View view2131165631;

  /**
   * Holds the OK button for the same reason.
   */
  private View view2131165301;

  @UiThread
  public EditTiluActivity_ViewBinding(EditTiluActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTiluActivity_ViewBinding(final EditTiluActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted description in its message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_keyword, "field 'llKeyword' and method 'onClick'");
    target.llKeyword = Utils.castView(view, R.id.ll_keyword, "field 'llKeyword'", LinearLayout.class);
    view2131165631 = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view2131165301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select_titles, "field 'mCbSelect'", CheckBox.class);
    target.keywordTitle = Utils.findRequiredViewAsType(source, R.id.keyword_title, "field 'keywordTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTiluActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvKeyword = null;
    target.llKeyword = null;
    target.etIntroduce = null;
    target.btOk = null;
    target.mCbSelect = null;
    target.keywordTitle = null;

    // Removing the listeners drops the hold that the anonymous classes keep on the activity.
    view2131165631.setOnClickListener(null);
    view2131165631 = null;
    view2131165301.setOnClickListener(null);
    view2131165301 = null;
  }
}
