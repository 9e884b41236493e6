/*
 * Binds the sleep_pop layout, a LinearLayout root with the title, wait and yes text views. inflate
 * inflates and optionally attaches the layout, then bind looks the three ids up in that order. The
 * binding is built only if all exist; otherwise bind throws with the first missing id's resource
 * name.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class SleepPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view with id title must be that class or a subclass, while
   * wait and yes only need to be TextViews.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView wait;

  @NonNull
  public final TextView yes;

  private SleepPopBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title,
      @NonNull TextView wait, @NonNull TextView yes) {
    this.rootView = rootView;
    this.title = title;
    this.wait = wait;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sleep_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepPopBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is reported below.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wait;
      TextView wait = rootView.findViewById(id);
      if (wait == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new SleepPopBinding((LinearLayout) rootView, title, wait, yes);
    }
    // Example: a tree with title and wait but no yes breaks at the last check with id equal to
    // R.id.yes, and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
