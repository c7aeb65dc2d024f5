package com.fenretia.wallet.elsato.databinding;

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
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for toolbar_dashboard.xml: the views the callers use, looked up by id.
 */
public final class ToolbarDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button com;

  @NonNull
  public final TextView navigationContentDescription;

  @NonNull
  public final ImageView navigationIcon;

  private ToolbarDashboardBinding(@NonNull LinearLayout rootView, @NonNull Button com, @NonNull TextView navigationContentDescription, @NonNull ImageView navigationIcon) {
    this.rootView = rootView;
    this.com = com;
    this.navigationContentDescription = navigationContentDescription;
    this.navigationIcon = navigationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.com;
      Button com = ViewBindings.findChildViewById(rootView, id);
      if (com == null) {
        break missingId;
      }

      id = R.id.navigationContentDescription;
      TextView navigationContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (navigationContentDescription == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      return new ToolbarDashboardBinding((LinearLayout) rootView, com, navigationContentDescription, navigationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
