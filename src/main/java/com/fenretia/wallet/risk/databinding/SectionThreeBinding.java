package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for section_three.xml: the views the callers use, looked up by id.
 */
public final class SectionThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivSecondaryFirst;

  @NonNull
  public final TextView ivSecondarySecond;

  @NonNull
  public final TextView tvSecondaryLabel;

  private SectionThreeBinding(@NonNull LinearLayout rootView, @NonNull TextView ivSecondaryFirst, @NonNull TextView ivSecondarySecond, @NonNull TextView tvSecondaryLabel) {
    this.rootView = rootView;
    this.ivSecondaryFirst = ivSecondaryFirst;
    this.ivSecondarySecond = ivSecondarySecond;
    this.tvSecondaryLabel = tvSecondaryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSecondaryFirst;
      TextView ivSecondaryFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryFirst == null) {
        break missingId;
      }

      id = R.id.ivSecondarySecond;
      TextView ivSecondarySecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondarySecond == null) {
        break missingId;
      }

      id = R.id.tvSecondaryLabel;
      TextView tvSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryLabel == null) {
        break missingId;
      }

      return new SectionThreeBinding((LinearLayout) rootView, ivSecondaryFirst, ivSecondarySecond, tvSecondaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
