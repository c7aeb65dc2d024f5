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
 * Generated binding for section_two.xml: the views the callers use, looked up by id.
 */
public final class SectionTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivDetailFirst;

  @NonNull
  public final TextView ivDetailSecond;

  @NonNull
  public final TextView tvNote;

  private SectionTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView ivDetailFirst, @NonNull TextView ivDetailSecond, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.ivDetailFirst = ivDetailFirst;
    this.ivDetailSecond = ivDetailSecond;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDetailFirst;
      TextView ivDetailFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailFirst == null) {
        break missingId;
      }

      id = R.id.ivDetailSecond;
      TextView ivDetailSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailSecond == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new SectionTwoBinding((LinearLayout) rootView, ivDetailFirst, ivDetailSecond, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
