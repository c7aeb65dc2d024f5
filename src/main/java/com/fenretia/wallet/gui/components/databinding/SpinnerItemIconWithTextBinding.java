/*
 * Wraps a layout whose root is a LinearLayout holding an icon view and a text label, and gives
 * typed references to both. Both inflate methods end in bind, and bind can also be handed a view
 * that already exists. bind looks up each required child by id and either builds the holder or
 * throws a NullPointerException naming the first absent child. All fields are final, so a binding
 * keeps the views it was built with.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.ComponentResources;
import com.fenretia.wallet.gui.components.ComponentResources.ViewIds;

public final class SpinnerItemIconWithTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final TextView tvItemLabel;

  private SpinnerItemIconWithTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull TextView tvItemLabel) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemLabel = tvItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemIconWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemIconWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(ComponentResources.layout.spinner_item_icon_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemIconWithTextBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a failed lookup the error path knows
    // which view was missing.
    int id;
    // Any failed lookup breaks out of this block to the error path, so reaching the return means
    // both children were found.
    missingId: {
      id = ViewIds.iv_item_icon;
      AppCompatImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_item_label;
      TextView tvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SpinnerItemIconWithTextBinding((LinearLayout) rootView, ivItemIcon, tvItemLabel);
    }
    // For example, if the icon is found but the label is absent, id still holds
    // ViewIds.tv_item_label, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
