package com.fenretia.wallet.risk.databinding;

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
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_velne_nor_cooldown_message_template.xml: the views the callers use, looked up by id.
 */
public final class FragmentVelneNorCooldownMessageTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithDescriptionView imageWithDescriptionView;

  @NonNull
  public final View listener;

  @NonNull
  public final TextView setDescription;

  @NonNull
  public final ImageView setImage;

  @NonNull
  public final ImageView setImageType;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private FragmentVelneNorCooldownMessageTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageWithDescriptionView imageWithDescriptionView, @NonNull View listener, @NonNull TextView setDescription, @NonNull ImageView setImage, @NonNull ImageView setImageType, @NonNull TextView setTitle, @NonNull TextView text, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.imageWithDescriptionView = imageWithDescriptionView;
    this.listener = listener;
    this.setDescription = setDescription;
    this.setImage = setImage;
    this.setImageType = setImageType;
    this.setTitle = setTitle;
    this.text = text;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelneNorCooldownMessageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelneNorCooldownMessageTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_velne_nor_cooldown_message_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelneNorCooldownMessageTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageWithDescriptionView;
      ImageWithDescriptionView imageWithDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescriptionView == null) {
        break missingId;
      }

      id = R.id.listener;
      View listener = ViewBindings.findChildViewById(rootView, id);
      if (listener == null) {
        break missingId;
      }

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

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      return new FragmentVelneNorCooldownMessageTemplateBinding((LinearLayout) rootView, imageWithDescriptionView, listener, setDescription, setImage, setImageType, setTitle, text, buttonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
