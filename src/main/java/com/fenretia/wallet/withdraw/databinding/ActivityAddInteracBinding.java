/*
 * Holds the views of the activity_add_interac layout: a LinearLayout root, a toolbar sub-binding,
 * a checkbox, an input view and a button. It follows the plain view-binding contract rather than
 * the data-binding base, so it keeps no variables and no rebinding state, and its private
 * constructor is reached only through bind. bind looks the four views up in order and builds the
 * binding only when every one is found; inflate inflates detached, adds the root to the parent on
 * request, then binds.
 */
package com.fenretia.wallet.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_add_interac.xml: the views the callers use, looked up by id.
 */
public final class ActivityAddInteracBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final Button button;

  private ActivityAddInteracBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbar, @NonNull CheckboxView checkbox, @NonNull InputView inputView, @NonNull Button button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.checkbox = checkbox;
    this.inputView = inputView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInteracBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInteracBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets bind run on a detached root; the caller's flag then decides
    // whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_interac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInteracBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out it still holds the id of the view
    // that was missing.
    int id;
    // The labelled block sends every failed lookup to one shared error path after it instead of
    // throwing in four places.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is wrapped in its own binding before the
      // next lookup.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.checkbox;
      CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind expects the layout's root to be one; any other
      // root type throws ClassCastException here.
      return new ActivityAddInteracBinding((LinearLayout) rootView, binding_toolbar, checkbox, inputView, button);
    }
    // Reached only by a break. Example: with no checkbox in the layout, id is still R.id.checkbox,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
