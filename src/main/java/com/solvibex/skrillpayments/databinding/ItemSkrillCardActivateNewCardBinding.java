/*
 * Wraps one list item layout with a title and a card description text view under a LinearLayout
 * root. inflate builds it. bind finds both views by id, in that order, and throws naming the first
 * one absent.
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
 * Generated binding for item_skrill_card_activate_new_card.xml: the views the callers use, looked up by id.
 */
public final class ItemSkrillCardActivateNewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCardDescription;

  private ItemSkrillCardActivateNewCardBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView tvCardDescription) {
    this.rootView = rootView;
    this.title = title;
    this.tvCardDescription = tvCardDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkrillCardActivateNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkrillCardActivateNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so bind receives the
    // item's own root.
    View root = inflater.inflate(R.layout.item_skrill_card_activate_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkrillCardActivateNewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search so that the shared throw after the block names whichever
      // lookup failed. For example, if only tvCardDescription is absent, the message names it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCardDescription;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      // Both children were found. The cast still requires the root to be a LinearLayout.
      return new ItemSkrillCardActivateNewCardBinding((LinearLayout) rootView, title, tvCardDescription);
    }
    // Reached only by break. The resource name makes the message readable where the bare integer
    // id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
