/*
 * Binds the KYC mascot content layout: a LinearLayout root with body text, an image, title text
 * and a button. bind checks those four in order, breaks out of the labeled block at the first one
 * missing and throws NullPointerException naming that id. With all four present it returns a new
 * binding. FragmentKycMascotBinding uses this bind on its content child, so changing the required
 * ids here also affects that outer binding.
 */
package com.solvibex.skrillpayments.databinding;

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
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_kyc_mascot_content.xml: the views the callers use, looked up by id.
 */
public final class FragmentKycMascotContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button button;

  private FragmentKycMascotContentBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyText, @NonNull ImageView image, @NonNull TextView titleText, @NonNull Button button) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.image = image;
    this.titleText = titleText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycMascotContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycMascotContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kyc_mascot_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycMascotContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both bodyText and button reports bodyText.
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.button;
      // Button is the imported component class; a view of another class under this id causes
      // ClassCastException here.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a wrong root type shows up
      // as ClassCastException rather than as a missing-view error.
      return new FragmentKycMascotContentBinding((LinearLayout) rootView, bodyText, image, titleText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
