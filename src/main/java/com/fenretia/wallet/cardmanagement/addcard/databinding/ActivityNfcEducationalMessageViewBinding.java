package com.fenretia.wallet.cardmanagement.addcard.databinding;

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
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_nfc_educational_message_view.xml: the views the callers use, looked up by id.
 */
public final class ActivityNfcEducationalMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setDescription;

  @NonNull
  public final ImageView setImage;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private ActivityNfcEducationalMessageViewBinding(@NonNull LinearLayout rootView, @NonNull TextView setDescription, @NonNull ImageView setImage, @NonNull TextView setTitle, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.setDescription = setDescription;
    this.setImage = setImage;
    this.setTitle = setTitle;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcEducationalMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcEducationalMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfc_educational_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcEducationalMessageViewBinding bind(@NonNull View rootView) {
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

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      return new ActivityNfcEducationalMessageViewBinding((LinearLayout) rootView, setDescription, setImage, setTitle, buttonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
