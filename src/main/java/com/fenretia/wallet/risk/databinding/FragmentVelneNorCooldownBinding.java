/*
 * Gives callers typed access to the cooldown layout's LinearLayout root and its one MessageView.
 * Both inflate overloads end in bind, which finds the child by R.id.messageTemplate and either
 * builds the holder or throws a NullPointerException naming that id.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_velne_nor_cooldown.xml: the views the callers use, looked up by id.
 */
public final class FragmentVelneNorCooldownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView messageTemplate;

  /**
   * Private, so every instance comes from bind, and only after the child lookup has returned
   * non-null.
   */
  private FragmentVelneNorCooldownBinding(@NonNull LinearLayout rootView, @NonNull MessageView messageTemplate) {
    this.rootView = rootView;
    this.messageTemplate = messageTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelneNorCooldownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelneNorCooldownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; attaching is left to addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_velne_nor_cooldown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelneNorCooldownBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return, so the throw after it runs with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.messageTemplate;
      MessageView messageTemplate = ViewBindings.findChildViewById(rootView, id);
      if (messageTemplate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentVelneNorCooldownBinding((LinearLayout) rootView, messageTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
