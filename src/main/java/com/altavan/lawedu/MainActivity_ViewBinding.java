/*
 * Connects MainActivity's layout to its fields and its click handler. The constructor looks up
 * each view by id, writes it into the activity, and puts a click listener on each of the five
 * navigation buttons that forwards the clicked view to changePage. unbind undoes both: it clears
 * the activity's view fields and removes those listeners, and it may run only once.
 */
package com.altavan.lawedu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.view.NavigationBarButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View nbHomeView;
  private View nbCourseView;
  private View nbLearnView;
  private View nbExamView;
  private View nbMineView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   * MainActivity.initView binds after setContentView in onCreate.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup fail rather than return null, and the description string names
    // the field in that error.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_MainActivity, "field 'fl'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nb_home_MainActivity, "field 'nbHome' and method 'changePage'");
    target.nbHome = Utils.castView(view, R.id.nb_home_MainActivity, "field 'nbHome'", NavigationBarButton.class);
    // The raw view is kept so unbind can still remove the listener after the activity's field has
    // been cleared.
    nbHomeView = view;
    // The debouncing listener drops a click that comes right after another. It passes the clicked
    // view along so changePage can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_course_MainActivity, "field 'nbCourse' and method 'changePage'");
    target.nbCourse = Utils.castView(view, R.id.nb_course_MainActivity, "field 'nbCourse'", NavigationBarButton.class);
    nbCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_learn_MainActivity, "field 'nbLearn' and method 'changePage'");
    target.nbLearn = Utils.castView(view, R.id.nb_learn_MainActivity, "field 'nbLearn'", NavigationBarButton.class);
    nbLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_exam_MainActivity, "field 'nbExam' and method 'changePage'");
    target.nbExam = Utils.castView(view, R.id.nb_exam_MainActivity, "field 'nbExam'", NavigationBarButton.class);
    nbExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nb_mine_MainActivity, "field 'nbMine' and method 'changePage'");
    target.nbMine = Utils.castView(view, R.id.nb_mine_MainActivity, "field 'nbMine'", NavigationBarButton.class);
    nbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePage(p0);
      }
    });
    target.rlMainActivity = Utils.findRequiredViewAsType(source, R.id.rl_MainActivity, "field 'rlMainActivity'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.nbHome = null;
    target.nbCourse = null;
    target.nbLearn = null;
    target.nbExam = null;
    target.nbMine = null;
    target.rlMainActivity = null;

    // Listeners are removed through the saved views, because the activity's fields were just set
    // to null.
    nbHomeView.setOnClickListener(null);
    nbHomeView = null;
    nbCourseView.setOnClickListener(null);
    nbCourseView = null;
    nbLearnView.setOnClickListener(null);
    nbLearnView = null;
    nbExamView.setOnClickListener(null);
    nbExamView = null;
    nbMineView.setOnClickListener(null);
    nbMineView = null;
  }
}
