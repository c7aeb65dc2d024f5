package com.fenretia.wallet.privacysettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_marketing_preferences_recycler_view.xml: the views the callers use, looked up by id.
 */
public final class ActivityMarketingPreferencesRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View adapter;

  @NonNull
  public final Button android;

  @NonNull
  public final View itemAnimator;

  @NonNull
  public final FrameLayout layoutManager;

  private ActivityMarketingPreferencesRecyclerViewBinding(@NonNull LinearLayout rootView, @NonNull View adapter, @NonNull Button android, @NonNull View itemAnimator, @NonNull FrameLayout layoutManager) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.android = android;
    this.itemAnimator = itemAnimator;
    this.layoutManager = layoutManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketingPreferencesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketingPreferencesRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_marketing_preferences_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketingPreferencesRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adapter;
      View adapter = ViewBindings.findChildViewById(rootView, id);
      if (adapter == null) {
        break missingId;
      }

      id = R.id.android;
      Button android = ViewBindings.findChildViewById(rootView, id);
      if (android == null) {
        break missingId;
      }

      id = R.id.itemAnimator;
      View itemAnimator = ViewBindings.findChildViewById(rootView, id);
      if (itemAnimator == null) {
        break missingId;
      }

      id = R.id.layoutManager;
      FrameLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      return new ActivityMarketingPreferencesRecyclerViewBinding((LinearLayout) rootView, adapter, android, itemAnimator, layoutManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
