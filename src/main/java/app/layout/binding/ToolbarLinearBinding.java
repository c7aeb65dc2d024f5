/*
 * Holds a toolbar binding and a LinearLayout found inside a ConstraintLayout root. bind looks up
 * the toolbar first and wraps it in ToolbarLayoutBinding, then looks up the linear layout; either
 * lookup failing throws with that id's resource name. inflate adds the inflated root to the parent
 * only when asked and then binds it.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class ToolbarLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final LinearLayout layout;

  private ToolbarLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here; it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(LayoutIds.toolbarLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLinearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Made before the layout lookup, so if ViewIds.toolbarLinearLayout is missing the nested
      // binding has already been created when the exception is thrown.
      ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.toolbarLinearLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ToolbarLinearBinding((ConstraintLayout) rootView, binding, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
