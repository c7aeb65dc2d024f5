/*
 * Wraps the free card layout: its LinearLayout root and one info icon image view. inflate builds
 * the tree, and bind finds the icon by id, throwing with the icon's resource name when it is
 * absent.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for free_card.xml: the views the callers use, looked up by id.
 */
public final class FreeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoIcon;

  private FreeCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfoIcon) {
    this.rootView = rootView;
    this.ivInfoIcon = ivInfoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout's own root. It is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.free_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, the message names exactly the view
      // that was not found.
      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      // Reached only when the icon exists. The root cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new FreeCardBinding((LinearLayout) rootView, ivInfoIcon);
    }
    // Reached only through break. getResourceName turns the id into package:id/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
