/*
 * Binds header_section, a LinearLayout root holding five AppCompatTextView labels for title,
 * amount, date, note and status. Both inflate overloads end in bind, which resolves the labels one
 * by one and returns a binding only when all five exist, so callers may use every field without
 * null checks.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for header_section.xml: the views the callers use, looked up by id.
 */
public final class HeaderSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView amountLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView titleLabel;

  private HeaderSectionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView amountLabel, @NonNull AppCompatTextView dateLabel, @NonNull AppCompatTextView noteLabel, @NonNull AppCompatTextView statusLabel, @NonNull AppCompatTextView titleLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.dateLabel = dateLabel;
    this.noteLabel = noteLabel;
    this.statusLabel = statusLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSectionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can name the missing label.
    int id;
    missingId: {
      // Lookups stop at the first miss. If both amountLabel and titleLabel were missing, only
      // amountLabel would be named.
      id = R.id.amountLabel;
      AppCompatTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      AppCompatTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      AppCompatTextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // All five labels share one type, so the constructor matches them by position only. Swapping
      // two arguments here would still compile and mislabel the fields.
      return new HeaderSectionBinding((LinearLayout) rootView, amountLabel, dateLabel, noteLabel, statusLabel, titleLabel);
    }
    // getResourceName gives the full name in the form package:id/noteLabel, pointing at the layout
    // view that has to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
