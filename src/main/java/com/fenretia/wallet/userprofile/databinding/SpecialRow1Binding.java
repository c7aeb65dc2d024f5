/*
 * Binds the special_row1 layout, whose LinearLayout root contains a SwitchView under
 * R.id.switchView. The inflate overloads only create the view hierarchy and pass it to bind, which
 * does the single required-child lookup and builds the binding. getRoot and switchView are both
 * set once and never change.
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
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for special_row1.xml: the views the callers use, looked up by id.
 */
public final class SpecialRow1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchView switchView;

  private SpecialRow1Binding(@NonNull LinearLayout rootView, @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialRow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialRow1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.special_row1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialRow1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switchView;
      // findChildViewById returns null when no view below the root has this id, and that null
      // sends control out of the block to the exception.
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new SpecialRow1Binding((LinearLayout) rootView, switchView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
