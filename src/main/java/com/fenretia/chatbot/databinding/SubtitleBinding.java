package com.fenretia.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.vouchercode.VoucherCodeView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for subtitle.xml: the views the callers use, looked up by id.
 */
public final class SubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View compoundDrawablePadding;

  @NonNull
  public final VoucherCodeView item;

  @NonNull
  public final ImageView paintFlags;

  @NonNull
  public final CheckBox setCompoundDrawablesWithIntrinsicBounds;

  @NonNull
  public final TextView text;

  private SubtitleBinding(@NonNull LinearLayout rootView, @NonNull View compoundDrawablePadding, @NonNull VoucherCodeView item, @NonNull ImageView paintFlags, @NonNull CheckBox setCompoundDrawablesWithIntrinsicBounds, @NonNull TextView text) {
    this.rootView = rootView;
    this.compoundDrawablePadding = compoundDrawablePadding;
    this.item = item;
    this.paintFlags = paintFlags;
    this.setCompoundDrawablesWithIntrinsicBounds = setCompoundDrawablesWithIntrinsicBounds;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compoundDrawablePadding;
      View compoundDrawablePadding = ViewBindings.findChildViewById(rootView, id);
      if (compoundDrawablePadding == null) {
        break missingId;
      }

      id = R.id.item;
      VoucherCodeView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.paintFlags;
      ImageView paintFlags = ViewBindings.findChildViewById(rootView, id);
      if (paintFlags == null) {
        break missingId;
      }

      id = R.id.setCompoundDrawablesWithIntrinsicBounds;
      CheckBox setCompoundDrawablesWithIntrinsicBounds = ViewBindings.findChildViewById(rootView, id);
      if (setCompoundDrawablesWithIntrinsicBounds == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SubtitleBinding((LinearLayout) rootView, compoundDrawablePadding, item, paintFlags, setCompoundDrawablesWithIntrinsicBounds, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
