package com.solvibex.skrillpayments.databinding;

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
 * Generated binding for activity_unlock_promotion_recycler_view.xml: the views the callers use, looked up by id.
 */
public final class ActivityUnlockPromotionRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View addItemDecoration;

  @NonNull
  public final Button android;

  @NonNull
  public final FrameLayout layoutManager;

  @NonNull
  public final View setItemAnimator;

  private ActivityUnlockPromotionRecyclerViewBinding(@NonNull LinearLayout rootView, @NonNull View addItemDecoration, @NonNull Button android, @NonNull FrameLayout layoutManager, @NonNull View setItemAnimator) {
    this.rootView = rootView;
    this.addItemDecoration = addItemDecoration;
    this.android = android;
    this.layoutManager = layoutManager;
    this.setItemAnimator = setItemAnimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockPromotionRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockPromotionRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unlock_promotion_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockPromotionRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addItemDecoration;
      View addItemDecoration = ViewBindings.findChildViewById(rootView, id);
      if (addItemDecoration == null) {
        break missingId;
      }

      id = R.id.android;
      Button android = ViewBindings.findChildViewById(rootView, id);
      if (android == null) {
        break missingId;
      }

      id = R.id.layoutManager;
      FrameLayout layoutManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutManager == null) {
        break missingId;
      }

      id = R.id.setItemAnimator;
      View setItemAnimator = ViewBindings.findChildViewById(rootView, id);
      if (setItemAnimator == null) {
        break missingId;
      }

      return new ActivityUnlockPromotionRecyclerViewBinding((LinearLayout) rootView, addItemDecoration, android, layoutManager, setItemAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
