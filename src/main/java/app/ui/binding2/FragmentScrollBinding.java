/*
 * Gives typed access to a layout whose root is a NestedScrollView holding two
 * FragmentContainerViews. inflate builds the tree and passes it to bind. bind finds the primary
 * container and then the secondary one by ID, returns a binding only when both exist, and
 * otherwise throws with the missing ID's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

public final class FragmentScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final FragmentContainerView primaryFragment;

  @NonNull
  public final FragmentContainerView secondaryFragment;

  private FragmentScrollBinding(@NonNull NestedScrollView root,
      @NonNull FragmentContainerView primaryFragment,
      @NonNull FragmentContainerView secondaryFragment) {
    this.root = root;
    this.primaryFragment = primaryFragment;
    this.secondaryFragment = secondaryFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here rather than by the inflater, so the value passed to bind is
    // always the inflated NestedScrollView. attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The primary container is checked first, so when both are missing the message names only
      // its ID.
      id = ResourceIds.z;
      FragmentContainerView primaryFragment = ViewBindings.findChildViewById(rootView, id);
      if (primaryFragment == null) {
        break missingId;
      }

      id = ResourceIds.A;
      FragmentContainerView secondaryFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFragment == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a NestedScrollView.
      return new FragmentScrollBinding((NestedScrollView) rootView, primaryFragment, secondaryFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
