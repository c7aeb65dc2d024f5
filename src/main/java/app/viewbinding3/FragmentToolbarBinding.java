/*
 * Binds a layout that holds a fragment container and a transparent toolbar to typed fields. bind
 * finds the two children by id, container first, and wraps the toolbar root in its own nested
 * binding. It throws a NullPointerException naming the first missing id. The inflate overloads
 * inflate the layout and pass its root to bind.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class FragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Nested binding built from the view with the transparentToolbar id, exposing that included
   * layout's children.
   */
  @NonNull
  public final ToolbarTransparentLayoutBinding toolbarBinding;

  private FragmentToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ToolbarTransparentLayoutBinding toolbarBinding) {
    this.rootLayout = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The container is checked first, so if both views are missing, the message names
   * fragmentContainer.
   */
  @NonNull
  public static FragmentToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.Id.transparentToolbar;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Built only after the toolbar root is known to be non-null, and before the root cast below.
      ToolbarTransparentLayoutBinding binding_toolbarBinding = ToolbarTransparentLayoutBinding.bind(toolbarBinding);

      // The cast of the root happens after both lookups succeed; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentToolbarBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_toolbarBinding);
    }
    // id still holds whichever lookup returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(AppResources.Layout2.fragmentToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
