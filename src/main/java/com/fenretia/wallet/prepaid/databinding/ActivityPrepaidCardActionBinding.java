/*
 * Wraps the inflated prepaid-card action screen in an object whose final fields hold its views, so
 * callers reach them without their own lookups. inflate inflates the layout detached from any
 * parent, optionally adds it, then hands the root to bind. bind resolves each id in a fixed order
 * and fails on the first one absent. Being a plain ViewBinding, it keeps no tag on the root, so
 * every bind call builds a new instance over the same views.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.input.pinentry.PinHolderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_action.xml: the views the callers use, looked up by id.
 */
public final class ActivityPrepaidCardActionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the given view to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar layout, built from the view found under the
   * includeToolbar id.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final TitleHeaderView content;

  @NonNull
  public final PinHolderView skrillCardActionView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final android.widget.Button primaryBtn;

  @NonNull
  public final android.widget.Button secondaryBtn;

  /**
   * Private, so instances come only from bind, which supplies every view already checked to be
   * non-null.
   */
  private ActivityPrepaidCardActionBinding(@NonNull LinearLayout rootView, @NonNull IncludeToolbarBinding includeToolbar, @NonNull TitleHeaderView content, @NonNull PinHolderView skrillCardActionView, @NonNull Button actionButton, @NonNull android.widget.Button primaryBtn, @NonNull android.widget.Button secondaryBtn) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.content = content;
    this.skrillCardActionView = skrillCardActionView;
    this.actionButton = actionButton;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidCardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout parameters. When the
    // flag is true the root is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_prepaid_card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardActionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the shared throw below, so reaching the
    // return means all six views exist. For example, if content is absent, id is R.id.content at
    // the break and the message ends with that id's resource name.
    missingId: {
      id = R.id.includeToolbar;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.content;
      TitleHeaderView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.skrillCardActionView;
      PinHolderView skrillCardActionView = ViewBindings.findChildViewById(rootView, id);
      if (skrillCardActionView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.primaryBtn;
      android.widget.Button primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.secondaryBtn;
      android.widget.Button secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
        break missingId;
      }

      return new ActivityPrepaidCardActionBinding((LinearLayout) rootView, binding_includeToolbar, content, skrillCardActionView, actionButton, primaryBtn, secondaryBtn);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
