/*
 * Gives callers typed access to the disenrollment layout's LinearLayout root, its confirm Button
 * and its LinksLabelView. Both inflate overloads hand the inflated root to bind, which resolves
 * the two children in order and either returns the holder or throws a NullPointerException for the
 * first id it cannot find.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_velne_nor_disenrollment.xml: the views the callers use, looked up by id.
 */
public final class FragmentVelneNorDisenrollmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinksLabelView linksLabel;

  private FragmentVelneNorDisenrollmentBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull LinksLabelView linksLabel) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.linksLabel = linksLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelneNorDisenrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root
    // element's layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelneNorDisenrollmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees this layout's root rather than the parent;
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_velne_nor_disenrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelneNorDisenrollmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirmButton then linksLabel; if both are absent the error names confirmButton,
    // because the block is left at the first null.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentVelneNorDisenrollmentBinding((LinearLayout) rootView, confirmButton, linksLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
