/*
 * Binds the mood_pop layout, a LinearLayout root with two text views, a RadioGroup and three
 * RadioButtons. inflate inflates the layout, attaches it when asked, and hands the root to bind.
 * bind finds the six children by id in order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first missing id. The binding holds only final
 * references, set once in the private constructor.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class MoodPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moodSelect;

  @NonNull
  public final TextView noSelect;

  /**
   * The three buttons and rg_pop are looked up separately from the root. Because findViewById
   * searches all descendants, the binding does not depend on the buttons being direct children of
   * the group.
   */
  @NonNull
  public final RadioButton rbPop1;

  @NonNull
  public final RadioButton rbPop2;

  @NonNull
  public final RadioButton rbPop3;

  @NonNull
  public final RadioGroup rgPop;

  private MoodPopBinding(@NonNull LinearLayout rootView, @NonNull TextView moodSelect,
      @NonNull TextView noSelect, @NonNull RadioButton rbPop1, @NonNull RadioButton rbPop2,
      @NonNull RadioButton rbPop3, @NonNull RadioGroup rgPop) {
    this.rootView = rootView;
    this.moodSelect = moodSelect;
    this.noSelect = noSelect;
    this.rbPop1 = rbPop1;
    this.rbPop2 = rbPop2;
    this.rbPop3 = rbPop3;
    this.rgPop = rgPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodPopBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is reported below.
    int id;
    missingId: {
      id = R.id.mood_select;
      TextView moodSelect = rootView.findViewById(id);
      if (moodSelect == null) {
        break missingId;
      }

      id = R.id.no_select;
      TextView noSelect = rootView.findViewById(id);
      if (noSelect == null) {
        break missingId;
      }

      // Buttons are checked before their group. If rb_pop2 is absent, the message names rb_pop2
      // even when rg_pop is also absent.
      id = R.id.rb_pop1;
      RadioButton rbPop1 = rootView.findViewById(id);
      if (rbPop1 == null) {
        break missingId;
      }

      id = R.id.rb_pop2;
      RadioButton rbPop2 = rootView.findViewById(id);
      if (rbPop2 == null) {
        break missingId;
      }

      id = R.id.rb_pop3;
      RadioButton rbPop3 = rootView.findViewById(id);
      if (rbPop3 == null) {
        break missingId;
      }

      id = R.id.rg_pop;
      RadioGroup rgPop = rootView.findViewById(id);
      if (rgPop == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step, so a root of the wrong type is only
      // detected after all six children were found.
      return new MoodPopBinding((LinearLayout) rootView, moodSelect, noSelect, rbPop1, rbPop2,
          rbPop3, rgPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
