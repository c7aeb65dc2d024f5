package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for opening_vote_button.xml: the views the callers use, looked up by id.
 */
public final class OpeningVoteButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button openingVoteUiModel;

  @NonNull
  public final TextView buttonTitle;

  private OpeningVoteButtonBinding(@NonNull LinearLayout rootView, @NonNull Button openingVoteUiModel, @NonNull TextView buttonTitle) {
    this.rootView = rootView;
    this.openingVoteUiModel = openingVoteUiModel;
    this.buttonTitle = buttonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningVoteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningVoteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opening_vote_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningVoteButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.openingVoteUiModel;
      Button openingVoteUiModel = ViewBindings.findChildViewById(rootView, id);
      if (openingVoteUiModel == null) {
        break missingId;
      }

      id = R.id.buttonTitle;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      return new OpeningVoteButtonBinding((LinearLayout) rootView, openingVoteUiModel, buttonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
