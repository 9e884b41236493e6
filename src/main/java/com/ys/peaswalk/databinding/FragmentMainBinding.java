/*
 * Binds the fragment_main layout, a ConstraintLayout root holding a BottomNavigationView and a
 * FrameLayout. inflate inflates the layout, optionally adds it to a parent, then hands the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if all are
 * found. Otherwise it throws, naming the first id that was missing.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yx.yqyd.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainPager;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout mainPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ys.peaswalk.R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout, so a root of any other type fails with
   * ClassCastException even when both children exist.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is reported below.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_pager;
      FrameLayout mainPager = rootView.findViewById(id);
      if (mainPager == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, bottomNavigation, mainPager);
    }
    // Example: if bottom_navigation is found but main_pager is not, id still holds R.id.main_pager
    // at the break, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
