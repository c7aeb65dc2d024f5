/*
 * Holds the views of the confirmation layout as a plain view binding. inflate creates the layout
 * and passes its root to bind, which looks up five required children in a fixed order. The binding
 * is built only when every one of them is found. The first missing id ends the search with a
 * NullPointerException naming that resource, so later views are never searched. The toolbar is an
 * included layout and is reached through its own ToolbarLayoutBinding.
 */
package com.fenretia.wallet.zendarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_confirmation.xml: the views the callers use, looked up by id.
 */
public final class ActivityConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final AmountInputView dropDown;

  @NonNull
  public final GenericListItemView icon;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final Button primaryButton;

  /**
   * The constructor is private, so bind is the only way in, and every field is non-null once the
   * binding is built.
   */
  private ActivityConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull AmountInputView dropDown, @NonNull GenericListItemView icon, @NonNull TitleHeaderView titleHeader, @NonNull Button primaryButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.dropDown = dropDown;
    this.icon = icon;
    this.titleHeader = titleHeader;
    this.primaryButton = primaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand, because inflating with
    // attach true returns the parent rather than this layout's root. attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    // id holds the id being searched, so when the block breaks it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      // ViewBindings searches the root's descendants, never the root itself, and returns null for
      // every id when the root is not a ViewGroup.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.dropDown;
      AmountInputView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.icon;
      GenericListItemView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityConfirmationBinding((LinearLayout) rootView, binding_toolbarLayout, dropDown, icon, titleHeader, primaryButton);
    }
    // getResourceName returns the package:type/entry form, so a missing icon yields a message
    // ending in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
