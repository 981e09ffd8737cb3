/*
 * Binds QuestionGridActivity's RecyclerView field and releases it. The one-argument constructor
 * searches the activity's window decor view, and the two-argument one searches any root view it is
 * given. unbind clears the field once and throws if it is called again.
 */
package com.altavan.lawedu.ui.exam.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;

public class QuestionGridActivity_ViewBinding implements Unbinder {
  private QuestionGridActivity target;

  public QuestionGridActivity_ViewBinding(QuestionGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionGridActivity_ViewBinding(QuestionGridActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_QuestionGridActivity, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionGridActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
