package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.chatbot.internal.presentation.view.imageviewer.ImageViewerLayout;
import com.fenretia.wallet.components.ImageWithDescriptionView;
import com.fenretia.wallet.components.imagewithdescription.LegacyImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_action.xml: the views the callers use, looked up by id.
 */
public final class ActivityPrepaidCardActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageWithDescriptionView content;

  @NonNull
  public final LegacyImageWithDescriptionView skrillCardActionView;

  @NonNull
  public final ImageViewerLayout actionButton;

  @NonNull
  public final Button primaryBtn;

  @NonNull
  public final Button secondaryBtn;

  private ActivityPrepaidCardActionBinding(@NonNull LinearLayout rootView, @NonNull IncludeToolbarBinding includeToolbar, @NonNull ImageWithDescriptionView content, @NonNull LegacyImageWithDescriptionView skrillCardActionView, @NonNull ImageViewerLayout actionButton, @NonNull Button primaryBtn, @NonNull Button secondaryBtn) {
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
    View root = inflater.inflate(R.layout.activity_prepaid_card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.content;
      ImageWithDescriptionView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.skrillCardActionView;
      LegacyImageWithDescriptionView skrillCardActionView = ViewBindings.findChildViewById(rootView, id);
      if (skrillCardActionView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ImageViewerLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.primaryBtn;
      Button primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.secondaryBtn;
      Button secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
        break missingId;
      }

      return new ActivityPrepaidCardActionBinding((LinearLayout) rootView, binding_includeToolbar, content, skrillCardActionView, actionButton, primaryBtn, secondaryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
