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
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_plaid_adding_account_image_with_description.xml: the views the callers use, looked up by id.
 */
public final class FragmentPlaidAddingAccountImageWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button arguments;

  @NonNull
  public final TextView setDescription;

  @NonNull
  public final ImageView setImage;

  @NonNull
  public final TextView setTitle;

  private FragmentPlaidAddingAccountImageWithDescriptionBinding(@NonNull LinearLayout rootView, @NonNull Button arguments, @NonNull TextView setDescription, @NonNull ImageView setImage, @NonNull TextView setTitle) {
    this.rootView = rootView;
    this.arguments = arguments;
    this.setDescription = setDescription;
    this.setImage = setImage;
    this.setTitle = setTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaidAddingAccountImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaidAddingAccountImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plaid_adding_account_image_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaidAddingAccountImageWithDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arguments;
      Button arguments = ViewBindings.findChildViewById(rootView, id);
      if (arguments == null) {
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

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      return new FragmentPlaidAddingAccountImageWithDescriptionBinding((LinearLayout) rootView, arguments, setDescription, setImage, setTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
