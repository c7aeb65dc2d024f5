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
import com.fenretia.wallet.moneytransfer.ui.calculator.PaymentAmountCountryCurrencyView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for title_header.xml: the views the callers use, looked up by id.
 */
public final class TitleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentAmountCountryCurrencyView model;

  @NonNull
  public final TextView setAmount;

  @NonNull
  public final TextView setDate;

  @NonNull
  public final ImageView setIcon;

  @NonNull
  public final View setTagVisibility;

  @NonNull
  public final TextView setTitle;

  private TitleHeaderBinding(@NonNull LinearLayout rootView, @NonNull PaymentAmountCountryCurrencyView model, @NonNull TextView setAmount, @NonNull TextView setDate, @NonNull ImageView setIcon, @NonNull View setTagVisibility, @NonNull TextView setTitle) {
    this.rootView = rootView;
    this.model = model;
    this.setAmount = setAmount;
    this.setDate = setDate;
    this.setIcon = setIcon;
    this.setTagVisibility = setTagVisibility;
    this.setTitle = setTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.model;
      PaymentAmountCountryCurrencyView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.setAmount;
      TextView setAmount = ViewBindings.findChildViewById(rootView, id);
      if (setAmount == null) {
        break missingId;
      }

      id = R.id.setDate;
      TextView setDate = ViewBindings.findChildViewById(rootView, id);
      if (setDate == null) {
        break missingId;
      }

      id = R.id.setIcon;
      ImageView setIcon = ViewBindings.findChildViewById(rootView, id);
      if (setIcon == null) {
        break missingId;
      }

      id = R.id.setTagVisibility;
      View setTagVisibility = ViewBindings.findChildViewById(rootView, id);
      if (setTagVisibility == null) {
        break missingId;
      }

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      return new TitleHeaderBinding((LinearLayout) rootView, model, setAmount, setDate, setIcon, setTagVisibility, setTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
