/*
 * Holds the card_disclaimer views under a LinearLayout root: a FrameLayout container, a TextView
 * and an ImageView. The text and the icon are each published under two field names that refer to
 * one view object, so code using either name changes the same view. bind finds the three ids in
 * order and throws naming the first missing one. inflate sends a newly inflated root through bind.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for card_disclaimer.xml: the views the callers use, looked up by id.
 */
public final class CardDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout disclaimerContainer;

  @NonNull
  public final TextView tvText;

  /** Same view as {@link #tvText}, under the name the view code uses. */
  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final ImageView ivIcon;

  /** Same view as {@link #ivIcon}, under the name the view code uses. */
  @NonNull
  public final ImageView disclaimerIcon;

  private CardDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout disclaimerContainer, @NonNull TextView tvText, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.disclaimerContainer = disclaimerContainer;
    this.tvText = tvText;
    // Both fields get the same reference with no second lookup, so the layout needs only the
    // tvText id.
    this.disclaimerText = tvText;
    this.ivIcon = ivIcon;
    // Likewise only ivIcon is looked up. disclaimerIcon is never resolved by an id of its own.
    this.disclaimerIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the root handed to bind is the
    // layout's own root.
    View root = inflater.inflate(R.layout.card_disclaimer, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disclaimerContainer;
      FrameLayout disclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContainer == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast requires the card's root element to be a LinearLayout.
      return new CardDisclaimerBinding((LinearLayout) rootView, disclaimerContainer, tvText, ivIcon);
    }
    // The failure message carries the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
