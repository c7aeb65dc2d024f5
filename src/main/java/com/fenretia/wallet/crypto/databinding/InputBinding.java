package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imageview.CoinNetworkImageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for input.xml: the views the callers use, looked up by id.
 */
public final class InputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View currentNetwork;

  @NonNull
  public final EditText etInputText;

  @NonNull
  public final CoinNetworkImageView selectedNetwork;

  @NonNull
  public final TextView setContainerHint;

  @NonNull
  public final ImageView setEndIconMode;

  @NonNull
  public final TextView setHelperText;

  @NonNull
  public final ImageView setImageEnd;

  private InputBinding(@NonNull LinearLayout rootView, @NonNull View currentNetwork, @NonNull EditText etInputText, @NonNull CoinNetworkImageView selectedNetwork, @NonNull TextView setContainerHint, @NonNull ImageView setEndIconMode, @NonNull TextView setHelperText, @NonNull ImageView setImageEnd) {
    this.rootView = rootView;
    this.currentNetwork = currentNetwork;
    this.etInputText = etInputText;
    this.selectedNetwork = selectedNetwork;
    this.setContainerHint = setContainerHint;
    this.setEndIconMode = setEndIconMode;
    this.setHelperText = setHelperText;
    this.setImageEnd = setImageEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentNetwork;
      View currentNetwork = ViewBindings.findChildViewById(rootView, id);
      if (currentNetwork == null) {
        break missingId;
      }

      id = R.id.etInputText;
      EditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.selectedNetwork;
      CoinNetworkImageView selectedNetwork = ViewBindings.findChildViewById(rootView, id);
      if (selectedNetwork == null) {
        break missingId;
      }

      id = R.id.setContainerHint;
      TextView setContainerHint = ViewBindings.findChildViewById(rootView, id);
      if (setContainerHint == null) {
        break missingId;
      }

      id = R.id.setEndIconMode;
      ImageView setEndIconMode = ViewBindings.findChildViewById(rootView, id);
      if (setEndIconMode == null) {
        break missingId;
      }

      id = R.id.setHelperText;
      TextView setHelperText = ViewBindings.findChildViewById(rootView, id);
      if (setHelperText == null) {
        break missingId;
      }

      id = R.id.setImageEnd;
      ImageView setImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (setImageEnd == null) {
        break missingId;
      }

      return new InputBinding((LinearLayout) rootView, currentNetwork, etInputText, selectedNetwork, setContainerHint, setEndIconMode, setHelperText, setImageEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
