/*
 * Binds the splash ad layout, a ConstraintLayout root with a bottom bar view, a FrameLayout
 * container, an icon and two text views. inflate builds the view tree and passes its root to bind.
 * bind looks up five children by id one after another, stops at the first that is absent and
 * throws with that id's resource name. The layout field is not looked up; it is the root itself.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class FragmentSplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBar;

  /**
   * Same object as rootView: bind casts the root and stores it in both fields.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout containerSplashAd;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvSplashAdDesc;

  @NonNull
  public final TextView txtAppName;

  private FragmentSplashAdBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
      @NonNull ConstraintLayout layout, @NonNull FrameLayout containerSplashAd,
      @NonNull ImageView imgIcon, @NonNull TextView tvSplashAdDesc, @NonNull TextView txtAppName) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.layout = layout;
    this.containerSplashAd = containerSplashAd;
    this.imgIcon = imgIcon;
    this.tvSplashAdDesc = tvSplashAdDesc;
    this.txtAppName = txtAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that failed and is reported below.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // No lookup happens here, so this step never breaks out. A root that is not a
      // ConstraintLayout fails with ClassCastException before any later id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = com.yx.yqyd.R.id.container_splash_ad;
      FrameLayout containerSplashAd = rootView.findViewById(id);
      if (containerSplashAd == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_splash_ad_desc;
      TextView tvSplashAdDesc = rootView.findViewById(id);
      if (tvSplashAdDesc == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = rootView.findViewById(id);
      if (txtAppName == null) {
        break missingId;
      }

      return new FragmentSplashAdBinding((ConstraintLayout) rootView, bottomBar, layout,
          containerSplashAd, imgIcon, tvSplashAdDesc, txtAppName);
    }
    // Example: with bottom_bar, container_splash_ad and img_icon present but tv_splash_ad_desc
    // absent, id was last set to R.id.tv_splash_ad_desc. That is the name reported, and
    // txt_app_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
