/*
 * Gives typed access to a ConstraintLayout layout holding a fragment container and an included
 * toolbar. inflate inflates the layout detached and passes the root to bind. bind finds the
 * container at ResourceIds.fragmentContainer, then the toolbar, wraps the toolbar in its own
 * binding and returns the immutable instance. Any missing view stops bind with an exception naming
 * the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

public final class FragmentToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Holds the toolbar's own binding, so its child views are reached through this object rather
   * than through the root.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FragmentToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching, when requested, happens by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.fragmentToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // On a break, id still holds the failed lookup's id; if both views are missing, only the
    // fragment container is reported because it is checked first.
    missingId: {
      id = ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      // A toolbar view of the wrong layout still passes this null check; it reaches
      // ToolbarLayoutBinding.bind as a plain View.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after both
      // lookups have passed.
      return new FragmentToolbarBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
