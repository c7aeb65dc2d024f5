/*
 * Binds the activity_crypto_info layout, whose only looked-up child is an included toolbar that
 * gets its own nested binding. bind finds the toolbar view by id, hands it to
 * ActivityCryptoInfoToolbarBinding.bind, and stores the result next to the LinearLayout root. A
 * missing toolbar id throws here, while a missing title inside the toolbar throws from the nested
 * bind.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_info.xml: the views the callers use, looked up by id.
 */
public final class ActivityCryptoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so the toolbar title is reached as toolbar.toolbarTitle.
   */
  @NonNull
  public final ActivityCryptoInfoToolbarBinding toolbar;

  private ActivityCryptoInfoBinding(@NonNull LinearLayout rootView, @NonNull ActivityCryptoInfoToolbarBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crypto_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View, because only the nested bind needs its concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout and looks up its title, so a toolbar that
      // fails either check fails the whole binding.
      ActivityCryptoInfoToolbarBinding binding_toolbar = ActivityCryptoInfoToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCryptoInfoBinding((LinearLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
