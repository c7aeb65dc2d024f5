package com.fenretia.wallet.obrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_obro_via_registration_step_list_item.xml: the views the callers use, looked up by id.
 */
public final class FragmentObroViaRegistrationStepListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView setImageDrawable;

  @NonNull
  public final TextView setSubtitle;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final Toolbar step;

  private FragmentObroViaRegistrationStepListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView setImageDrawable, @NonNull TextView setSubtitle, @NonNull TextView setTitle, @NonNull Toolbar step) {
    this.rootView = rootView;
    this.setImageDrawable = setImageDrawable;
    this.setSubtitle = setSubtitle;
    this.setTitle = setTitle;
    this.step = step;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObroViaRegistrationStepListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObroViaRegistrationStepListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_obro_via_registration_step_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentObroViaRegistrationStepListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.setImageDrawable;
      ImageView setImageDrawable = ViewBindings.findChildViewById(rootView, id);
      if (setImageDrawable == null) {
        break missingId;
      }

      id = R.id.setSubtitle;
      TextView setSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (setSubtitle == null) {
        break missingId;
      }

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      id = R.id.step;
      Toolbar step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      return new FragmentObroViaRegistrationStepListItemBinding((LinearLayout) rootView, setImageDrawable, setSubtitle, setTitle, step);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
