/*
 * Binds the hw_run_fragment layout, whose root is a NestedScrollView, and exposes sixteen child
 * views: five LinearLayouts, six TextViews, three RelativeLayouts, a ConstraintLayout and a
 * Chronometer. inflate inflates the layout, attaches it to a parent when asked, and passes the
 * root to bind. bind walks the sixteen ids in a fixed order, setting id before each lookup, so a
 * break always leaves the failing id behind for the error message. The binding exists only when
 * every lookup succeeded.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class HwRunFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Every child field was found by searching this
   * view and its descendants.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout drink;

  @NonNull
  public final TextView drinkNum;

  @NonNull
  public final LinearLayout heat;

  @NonNull
  public final TextView heatNum;

  @NonNull
  public final ConstraintLayout hwLayout;

  @NonNull
  public final RelativeLayout kepu;

  @NonNull
  public final TextView miNum;

  @NonNull
  public final LinearLayout mood;

  @NonNull
  public final TextView moodDetail;

  @NonNull
  public final RelativeLayout signIn;

  @NonNull
  public final TextView signTip;

  @NonNull
  public final LinearLayout sleep;

  /**
   * Stored as a Chronometer, so the view with id sleep_time must be a Chronometer or a subclass.
   * Otherwise the assignment from the generic findViewById fails with ClassCastException.
   */
  @NonNull
  public final Chronometer sleepTime;

  @NonNull
  public final RelativeLayout step;

  @NonNull
  public final LinearLayout stepCircle;

  @NonNull
  public final TextView stepNum;

  private HwRunFragmentBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout drink,
      @NonNull TextView drinkNum, @NonNull LinearLayout heat, @NonNull TextView heatNum,
      @NonNull ConstraintLayout hwLayout, @NonNull RelativeLayout kepu, @NonNull TextView miNum,
      @NonNull LinearLayout mood, @NonNull TextView moodDetail, @NonNull RelativeLayout signIn,
      @NonNull TextView signTip, @NonNull LinearLayout sleep, @NonNull Chronometer sleepTime,
      @NonNull RelativeLayout step, @NonNull LinearLayout stepCircle, @NonNull TextView stepNum) {
    this.rootView = rootView;
    this.drink = drink;
    this.drinkNum = drinkNum;
    this.heat = heat;
    this.heatNum = heatNum;
    this.hwLayout = hwLayout;
    this.kepu = kepu;
    this.miNum = miNum;
    this.mood = mood;
    this.moodDetail = moodDetail;
    this.signIn = signIn;
    this.signTip = signTip;
    this.sleep = sleep;
    this.sleepTime = sleepTime;
    this.step = step;
    this.stepCircle = stepCircle;
    this.stepNum = stepNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HwRunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwRunFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than the inflater's own flag, but the parent is
    // still passed so layout params come from it. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.hw_run_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order from drink to step_num. For a tree missing both mood and step,
   * only mood is reported, because the first break ends the lookups.
   */
  @NonNull
  public static HwRunFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is reported below.
    int id;
    missingId: {
      id = R.id.drink;
      LinearLayout drink = rootView.findViewById(id);
      if (drink == null) {
        break missingId;
      }

      id = R.id.drink_num;
      TextView drinkNum = rootView.findViewById(id);
      if (drinkNum == null) {
        break missingId;
      }

      id = R.id.heat;
      LinearLayout heat = rootView.findViewById(id);
      if (heat == null) {
        break missingId;
      }

      id = R.id.heat_num;
      TextView heatNum = rootView.findViewById(id);
      if (heatNum == null) {
        break missingId;
      }

      id = R.id.hw_layout;
      ConstraintLayout hwLayout = rootView.findViewById(id);
      if (hwLayout == null) {
        break missingId;
      }

      id = R.id.kepu;
      RelativeLayout kepu = rootView.findViewById(id);
      if (kepu == null) {
        break missingId;
      }

      id = R.id.mi_num;
      TextView miNum = rootView.findViewById(id);
      if (miNum == null) {
        break missingId;
      }

      id = R.id.mood;
      LinearLayout mood = rootView.findViewById(id);
      if (mood == null) {
        break missingId;
      }

      id = R.id.mood_detail;
      TextView moodDetail = rootView.findViewById(id);
      if (moodDetail == null) {
        break missingId;
      }

      id = R.id.sign_in;
      RelativeLayout signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_tip;
      TextView signTip = rootView.findViewById(id);
      if (signTip == null) {
        break missingId;
      }

      id = R.id.sleep;
      LinearLayout sleep = rootView.findViewById(id);
      if (sleep == null) {
        break missingId;
      }

      id = R.id.sleep_time;
      Chronometer sleepTime = rootView.findViewById(id);
      if (sleepTime == null) {
        break missingId;
      }

      id = R.id.step;
      RelativeLayout step = rootView.findViewById(id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_circle;
      LinearLayout stepCircle = rootView.findViewById(id);
      if (stepCircle == null) {
        break missingId;
      }

      id = R.id.step_num;
      TextView stepNum = rootView.findViewById(id);
      if (stepNum == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. This line is reached only after all
      // sixteen lookups returned non-null views.
      return new HwRunFragmentBinding((NestedScrollView) rootView, drink, drinkNum, heat, heatNum,
          hwLayout, kepu, miNum, mood, moodDetail, signIn, signTip, sleep, sleepTime, step,
          stepCircle, stepNum);
    }
    // getResourceName turns the failing int id into its full resource name, for example the one
    // for step_num when only that view is absent. The error therefore reads a name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
