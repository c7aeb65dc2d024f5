package com.fenretia.wallet.plaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for header_view.xml: the views the callers use, looked up by id.
 */
public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView setBackgroundImage;

  @NonNull
  public final TextView setDescription;

  @NonNull
  public final ImageView setImageIcon;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final PaymentOptionView uiModel;

  private HeaderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView setBackgroundImage, @NonNull TextView setDescription, @NonNull ImageView setImageIcon, @NonNull TextView setTitle, @NonNull PaymentOptionView uiModel) {
    this.rootView = rootView;
    this.setBackgroundImage = setBackgroundImage;
    this.setDescription = setDescription;
    this.setImageIcon = setImageIcon;
    this.setTitle = setTitle;
    this.uiModel = uiModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setBackgroundImage;
      ImageView setBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (setBackgroundImage == null) {
        break missingId;
      }

      id = R.id.setDescription;
      TextView setDescription = ViewBindings.findChildViewById(rootView, id);
      if (setDescription == null) {
        break missingId;
      }

      id = R.id.setImageIcon;
      ImageView setImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (setImageIcon == null) {
        break missingId;
      }

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      id = R.id.uiModel;
      PaymentOptionView uiModel = ViewBindings.findChildViewById(rootView, id);
      if (uiModel == null) {
        break missingId;
      }

      return new HeaderViewBinding((LinearLayout) rootView, setBackgroundImage, setDescription, setImageIcon, setTitle, uiModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
