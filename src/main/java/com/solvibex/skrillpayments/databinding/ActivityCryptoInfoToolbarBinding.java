/*
 * Binds the activity_crypto_info_toolbar layout: a LinearLayout root holding a single title text
 * view. bind looks up the title by id and either builds the binding or throws a
 * NullPointerException naming the missing id. ActivityCryptoInfoBinding calls bind on its included
 * toolbar view, so that view must meet the same rules.
 */
package com.solvibex.skrillpayments.databinding;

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
 * Generated binding for activity_crypto_info_toolbar.xml: the views the callers use, looked up by id.
 */
public final class ActivityCryptoInfoToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind after the title has been found.
   */
  private ActivityCryptoInfoToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoInfoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoInfoToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crypto_info_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoInfoToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarTitle;
      // Searches below the root, so the title must be a descendant and not the root view itself.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; ActivityCryptoInfoBinding passes its included toolbar
      // view here, so that view must be one too.
      return new ActivityCryptoInfoToolbarBinding((LinearLayout) rootView, toolbarTitle);
    }
    // Reached only when the title lookup fails, and the message ends with that id's name, such as
    // ":id/toolbarTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
