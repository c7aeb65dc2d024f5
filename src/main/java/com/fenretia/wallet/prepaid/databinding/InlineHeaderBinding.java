package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for inline_header.xml: the views the callers use, looked up by id.
 */
public final class InlineHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View primarySection;

  @NonNull
  public final View secondarySection;

  private InlineHeaderBinding(@NonNull LinearLayout rootView, @NonNull View primarySection, @NonNull View secondarySection) {
    this.rootView = rootView;
    this.primarySection = primarySection;
    this.secondarySection = secondarySection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primarySection;
      View primarySection = ViewBindings.findChildViewById(rootView, id);
      if (primarySection == null) {
        break missingId;
      }

      id = R.id.secondarySection;
      View secondarySection = ViewBindings.findChildViewById(rootView, id);
      if (secondarySection == null) {
        break missingId;
      }

      return new InlineHeaderBinding((LinearLayout) rootView, primarySection, secondarySection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
