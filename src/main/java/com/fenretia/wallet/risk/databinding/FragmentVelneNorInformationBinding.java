/*
 * Gives callers typed access to the information layout's LinearLayout root and its LinksLabelView.
 * Either inflate overload inflates the layout and passes the root to bind, which looks up
 * R.id.linksLabel and returns the holder, or throws a NullPointerException naming the id when no
 * such child exists.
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
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_velne_nor_information.xml: the views the callers use, looked up by id.
 */
public final class FragmentVelneNorInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinksLabelView linksLabel;

  /**
   * Private, so instances exist only after bind has found the child, which is what keeps both
   * fields non-null.
   */
  private FragmentVelneNorInformationBinding(@NonNull LinearLayout rootView, @NonNull LinksLabelView linksLabel) {
    this.rootView = rootView;
    this.linksLabel = linksLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelneNorInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelneNorInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches via addView instead, so the root returned is
    // this layout's root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_velne_nor_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelneNorInformationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the return and falls through to the throw, with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentVelneNorInformationBinding((LinearLayout) rootView, linksLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
