/*
 * Binds the account closure screen's root LinearLayout and its two buttons. inflate creates the
 * tree and passes it to bind. bind looks up each child by id and constructs the binding only when
 * both are found; getRoot hands the root back to the caller.
 */
package com.fenretia.wallet.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_account_closure.xml: the views the callers use, looked up by id.
 */
public final class ActivityAccountClosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final Button button;

  private ActivityAccountClosureBinding(@NonNull LinearLayout rootView, @NonNull AcknowledgeButton acknowledgeButton, @NonNull Button button) {
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountClosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountClosureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params; attaching
    // happens by hand, so bind sees the same detached root either way.
    View root = inflater.inflate(R.layout.activity_account_closure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountClosureBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path. Each miss breaks out with id
    // still holding the id that failed, and the code after the block turns it into the exception.
    missingId: {
      id = R.id.acknowledgeButton;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; bind on any other view type
      // throws ClassCastException once both children are found.
      return new ActivityAccountClosureBinding((LinearLayout) rootView, acknowledgeButton, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
