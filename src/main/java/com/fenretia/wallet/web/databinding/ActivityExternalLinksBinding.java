/*
 * Binds the activity_external_links layout, whose LinearLayout root includes a toolbar layout.
 * bind finds the included layout's root by R.id.toolbar and wraps it with
 * ToolbarLayoutBinding.bind, so callers get the toolbar's own binding instead of a bare View. Both
 * inflate overloads end in that same bind.
 */
package com.fenretia.wallet.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_external_links.xml: the views the callers use, looked up by id.
 */
public final class ActivityExternalLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityExternalLinksBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_external_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalLinksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Found as a plain View because its children are resolved by ToolbarLayoutBinding, not here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root is cast without a check, so bind expects a view inflated from this layout, whose
      // top element is a LinearLayout.
      return new ActivityExternalLinksBinding((LinearLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a missing toolbar is reported here, named by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
