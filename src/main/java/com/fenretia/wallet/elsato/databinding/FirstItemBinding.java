/*
 * Wraps the first_item layout: a generic list item view with an arrow image beside it under a
 * LinearLayout root. inflate creates the tree and hands the root to bind, which finds both
 * children and returns them with the root.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for first_item.xml: the views the callers use, looked up by id.
 */
public final class FirstItemBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to LinearLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericListItemView glivItem;

  @NonNull
  public final ImageView ivArrow;

  private FirstItemBinding(@NonNull LinearLayout rootView, @NonNull GenericListItemView glivItem, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.glivItem = glivItem;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static FirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or addView throws NullPointerException; the
   * parent otherwise only supplies layout params.
   */
  @NonNull
  public static FirstItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * glivItem is looked up before ivArrow, so if both are missing the message names glivItem; id
   * always holds the last id tried when the block is left by break.
   */
  @NonNull
  public static FirstItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.glivItem;
      GenericListItemView glivItem = ViewBindings.findChildViewById(rootView, id);
      if (glivItem == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new FirstItemBinding((LinearLayout) rootView, glivItem, ivArrow);
    }
    // Reached only by a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
