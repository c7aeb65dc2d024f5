/*
 * Inflates or wraps the activity_quari_rix_escalation layout and exposes its LinearLayout root,
 * the ConstraintLayout contentLayout and the Button button. inflate never lets the inflater
 * attach; it adds the root to the parent itself when asked, then calls bind. bind looks up
 * contentLayout first and button second. It leaves the labelled block at the first one not found
 * and reports that resource name in a NullPointerException.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_quari_rix_escalation.xml: the views the callers use, looked up by id.
 */
public final class ActivityQuariRixEscalationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button button;

  private ActivityQuariRixEscalationBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Button button) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuariRixEscalationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuariRixEscalationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quari_rix_escalation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuariRixEscalationBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed; when contentLayout is
    // missing, button is never searched.
    int id;
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; getRoot later returns this same cast root.
      return new ActivityQuariRixEscalationBinding((LinearLayout) rootView, contentLayout, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
