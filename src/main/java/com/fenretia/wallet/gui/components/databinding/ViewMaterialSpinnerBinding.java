/*
 * Binds a dropdown built from a TextInputLayout root that contains an AutoCompleteTextView, and
 * gives typed access to both. The inflate methods build the tree and pass it to bind. bind first
 * finds the text view by id and only then casts the root, so the holder is built only when both
 * steps succeed. A missing text view produces a NullPointerException naming its id.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenretia.wallet.gui.components.ComponentResources;
import com.fenretia.wallet.gui.components.ComponentResources.ViewIds;

public final class ViewMaterialSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvSpinner;

  /**
   * Refers to the same object that getRoot returns, because bind fills both from the one root.
   */
  @NonNull
  public final TextInputLayout tilContainer;

  private ViewMaterialSpinnerBinding(@NonNull TextInputLayout rootView,
      @NonNull AutoCompleteTextView actvSpinner, @NonNull TextInputLayout tilContainer) {
    this.rootView = rootView;
    this.actvSpinner = actvSpinner;
    this.tilContainer = tilContainer;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent is used only for layout params. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(ComponentResources.layout.view_material_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so on failure the message always names actv_spinner.
      id = ViewIds.actv_spinner;
      AutoCompleteTextView actvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (actvSpinner == null) {
        break missingId;
      }

      // Cast only after the lookup succeeds, so a missing text view is reported before a root of
      // the wrong type can throw ClassCastException.
      TextInputLayout tilContainer = (TextInputLayout) rootView;

      return new ViewMaterialSpinnerBinding((TextInputLayout) rootView, actvSpinner, tilContainer);
    }
    // The message gives the id's full resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
