/*
 * Connects LanguageSetdActivity's radio group and its five radio buttons to their views. The
 * constructor looks up each id under the root view, which is the window's decor view by default.
 * unbind clears all six fields and refuses a second call.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageSetdActivity_ViewBinding implements Unbinder {
  private LanguageSetdActivity target;

  @UiThread
  public LanguageSetdActivity_ViewBinding(LanguageSetdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageSetdActivity_ViewBinding(LanguageSetdActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the requested class; the quoted
    // field name appears in that error.
    target.rgLanguage = Utils.findRequiredViewAsType(source, R.id.rg_language, "field 'rgLanguage'", RadioGroup.class);
    target.rbLanguageChina = Utils.findRequiredViewAsType(source, R.id.rb_language_china, "field 'rbLanguageChina'", RadioButton.class);
    target.rbLanguageTaiwan = Utils.findRequiredViewAsType(source, R.id.rb_language_taiwan, "field 'rbLanguageTaiwan'", RadioButton.class);
    target.rbLanguageHk = Utils.findRequiredViewAsType(source, R.id.rb_language_hk, "field 'rbLanguageHk'", RadioButton.class);
    target.rbLanguageEnglish = Utils.findRequiredViewAsType(source, R.id.rb_language_english, "field 'rbLanguageEnglish'", RadioButton.class);
    target.rbLanguageAlb = Utils.findRequiredViewAsType(source, R.id.rb_language_alb, "field 'rbLanguageAlb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSetdActivity target = this.target;
    // target becomes null after the first unbind, so a repeated call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six view fields are set to null so the activity no longer holds them once unbound.
    target.rgLanguage = null;
    target.rbLanguageChina = null;
    target.rbLanguageTaiwan = null;
    target.rbLanguageHk = null;
    target.rbLanguageEnglish = null;
    target.rbLanguageAlb = null;
  }
}
