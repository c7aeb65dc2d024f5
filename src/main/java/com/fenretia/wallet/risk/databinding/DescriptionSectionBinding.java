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
 * Generated binding for description_section.xml: the views the callers use, looked up by id.
 */
public final class DescriptionSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoNote;

  @NonNull
  public final TextView taDescription;

  private DescriptionSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView infoNote, @NonNull TextView taDescription) {
    this.rootView = rootView;
    this.infoNote = infoNote;
    this.taDescription = taDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.description_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoNote;
      TextView infoNote = ViewBindings.findChildViewById(rootView, id);
      if (infoNote == null) {
        break missingId;
      }

      id = R.id.taDescription;
      TextView taDescription = ViewBindings.findChildViewById(rootView, id);
      if (taDescription == null) {
        break missingId;
      }

      return new DescriptionSectionBinding((LinearLayout) rootView, infoNote, taDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
