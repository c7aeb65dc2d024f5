/*
 * Binds the app-bar include layout as a plain view binding that holds its root LinearLayout and
 * the account-balance text view. bind looks the text view up under the root and either returns a
 * new binding or throws NullPointerException naming the missing id. Nothing is cached, so each
 * call builds a new object.
 */
package com.solvibex.skrillpayments.databinding;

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
 * Generated binding for app_bar_include.xml: the views the callers use, looked up by id.
 */
public final class AppBarIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAccountBalance;

  private AppBarIncludeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAccountBalance) {
    this.rootView = rootView;
    this.tvAccountBalance = tvAccountBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarIncludeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break to the single throw below, with id still
    // holding the id that was missing.
    missingId: {
      id = R.id.tvAccountBalance;
      AppCompatTextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AppBarIncludeBinding((LinearLayout) rootView, tvAccountBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
