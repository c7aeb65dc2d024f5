/*
 * Binds the root and eight child views of inline_header: a primary and a secondary section, each
 * with three text views. inflate inflates the layout and passes the root to bind. bind looks up
 * each child in a fixed order and constructs the binding only when all eight are found. Otherwise
 * it throws, naming the first id that was missing. Each call builds a new instance and nothing is
 * stored on the view.
 */
package com.fenretia.wallet.prepaid.databinding;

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
 * Generated binding for inline_header.xml: the views the callers use, looked up by id.
 */
public final class InlineHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View primarySection;

  @NonNull
  public final View secondarySection;

  @NonNull
  public final TextView primaryRemainingLimits;

  @NonNull
  public final TextView primaryTotalLimit;

  @NonNull
  public final TextView primaryRemainingVelocity;

  @NonNull
  public final TextView secondaryRemainingLimits;

  @NonNull
  public final TextView secondaryTotalLimit;

  @NonNull
  public final TextView secondaryRemainingVelocity;

  /**
   * Private so that instances come only through bind, after every view has been found.
   */
  private InlineHeaderBinding(@NonNull LinearLayout rootView, @NonNull View primarySection, @NonNull View secondarySection, @NonNull TextView primaryRemainingLimits, @NonNull TextView primaryTotalLimit, @NonNull TextView primaryRemainingVelocity, @NonNull TextView secondaryRemainingLimits, @NonNull TextView secondaryTotalLimit, @NonNull TextView secondaryRemainingVelocity) {
    this.rootView = rootView;
    this.primarySection = primarySection;
    this.secondarySection = secondarySection;
    this.primaryRemainingLimits = primaryRemainingLimits;
    this.primaryTotalLimit = primaryTotalLimit;
    this.primaryRemainingVelocity = primaryRemainingVelocity;
    this.secondaryRemainingLimits = secondaryRemainingLimits;
    this.secondaryTotalLimit = secondaryTotalLimit;
    this.secondaryRemainingVelocity = secondaryRemainingVelocity;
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
    // parent only supplies layout parameters; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so at a break it is the one that failed.
    int id;
    // Each failed lookup breaks out of the labelled block to the shared throw below. For example,
    // if primarySection is found and secondarySection is not, id is R.id.secondarySection at the
    // break and that name goes into the message.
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

      id = R.id.primaryRemainingLimits;
      TextView primaryRemainingLimits = ViewBindings.findChildViewById(rootView, id);
      if (primaryRemainingLimits == null) {
        break missingId;
      }

      id = R.id.primaryTotalLimit;
      TextView primaryTotalLimit = ViewBindings.findChildViewById(rootView, id);
      if (primaryTotalLimit == null) {
        break missingId;
      }

      id = R.id.primaryRemainingVelocity;
      TextView primaryRemainingVelocity = ViewBindings.findChildViewById(rootView, id);
      if (primaryRemainingVelocity == null) {
        break missingId;
      }

      id = R.id.secondaryRemainingLimits;
      TextView secondaryRemainingLimits = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRemainingLimits == null) {
        break missingId;
      }

      id = R.id.secondaryTotalLimit;
      TextView secondaryTotalLimit = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTotalLimit == null) {
        break missingId;
      }

      id = R.id.secondaryRemainingVelocity;
      TextView secondaryRemainingVelocity = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRemainingVelocity == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new InlineHeaderBinding((LinearLayout) rootView, primarySection, secondarySection, primaryRemainingLimits, primaryTotalLimit, primaryRemainingVelocity, secondaryRemainingLimits, secondaryTotalLimit, secondaryRemainingVelocity);
    }
    // The error carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
