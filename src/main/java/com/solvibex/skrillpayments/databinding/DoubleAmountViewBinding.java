/*
 * Binds a layout made of a label, primary and secondary text and a bottom separator under a
 * LinearLayout root. bind checks the four children in a fixed order inside the labeled block, and
 * the first one not found breaks out with its id. The code after the block turns that id into a
 * resource name for the NullPointerException message. Only when all four exist does it build the
 * binding, so no field is ever null.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for double_amount_view.xml: the views the callers use, looked up by id.
 */
public final class DoubleAmountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private DoubleAmountViewBinding(@NonNull LinearLayout rootView, @NonNull View bottomSeparator, @NonNull TextView labelText, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.labelText = labelText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleAmountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleAmountViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.double_amount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleAmountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSeparator;
      // bottomSeparator is kept as a plain View, so any view type with this id satisfies the
      // lookup.
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      // Reusing the single id variable ties the error message to whichever lookup failed. For
      // example, a missing labelText after a found bottomSeparator reports labelText.
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new DoubleAmountViewBinding((LinearLayout) rootView, bottomSeparator, labelText, primaryText, secondaryText);
    }
    // Reached only through a break; getResourceName gives the package-qualified id name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
