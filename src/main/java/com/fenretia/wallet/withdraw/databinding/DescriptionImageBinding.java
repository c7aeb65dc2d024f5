package com.fenretia.wallet.withdraw.databinding;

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
import com.fenretia.wallet.components.imagewithdescription.LegacyImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for description_image.xml: the views the callers use, looked up by id.
 */
public final class DescriptionImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setDescription;

  @NonNull
  public final ImageView setImage;

  @NonNull
  public final ImageView setImageType;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final LegacyImageWithDescriptionView uiState;

  private DescriptionImageBinding(@NonNull LinearLayout rootView, @NonNull TextView setDescription, @NonNull ImageView setImage, @NonNull ImageView setImageType, @NonNull TextView setTitle, @NonNull LegacyImageWithDescriptionView uiState) {
    this.rootView = rootView;
    this.setDescription = setDescription;
    this.setImage = setImage;
    this.setImageType = setImageType;
    this.setTitle = setTitle;
    this.uiState = uiState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.description_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setDescription;
      TextView setDescription = ViewBindings.findChildViewById(rootView, id);
      if (setDescription == null) {
        break missingId;
      }

      id = R.id.setImage;
      ImageView setImage = ViewBindings.findChildViewById(rootView, id);
      if (setImage == null) {
        break missingId;
      }

      id = R.id.setImageType;
      ImageView setImageType = ViewBindings.findChildViewById(rootView, id);
      if (setImageType == null) {
        break missingId;
      }

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      id = R.id.uiState;
      LegacyImageWithDescriptionView uiState = ViewBindings.findChildViewById(rootView, id);
      if (uiState == null) {
        break missingId;
      }

      return new DescriptionImageBinding((LinearLayout) rootView, setDescription, setImage, setImageType, setTitle, uiState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
