/*
 * Binds the data preferences edit screen, a LinearLayout root holding a RecyclerView list and a
 * button group. inflate builds the layout and hands its root to bind, which looks up both views
 * and throws if either is absent.
 */
package com.fenretia.wallet.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_data_preferences_edit_v2.xml: the views the callers use, looked up by id.
 */
public final class ActivityDataPreferencesEditV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ButtonGroupView buttonGroup;

  private ActivityDataPreferencesEditV2Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull ButtonGroupView buttonGroup) {
    this.rootView = rootView;
    this.list = list;
    this.buttonGroup = buttonGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataPreferencesEditV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataPreferencesEditV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The root is added manually below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_preferences_edit_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataPreferencesEditV2Binding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up. If list is found but buttonGroup is not, the break carries
    // the id of buttonGroup and the message names it.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is another view type.
      return new ActivityDataPreferencesEditV2Binding((LinearLayout) rootView, list, buttonGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
