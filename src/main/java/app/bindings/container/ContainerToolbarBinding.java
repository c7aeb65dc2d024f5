/*
 * Binds a constraint-layout root that holds a fragment container and an included toolbar, either
 * by inflating ContainerLayouts.containerToolbar or by wrapping an existing view. bind looks up
 * each required child and fails with the missing ID's resource name.
 */
package app.bindings.container;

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

import containerres.ContainerIds;
import containerres.ContainerLayouts;

/**
 * A binding class for a layout with a fragment container and a toolbar.
 */
public final class ContainerToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ContainerToolbarBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContainerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not the parent, is returned; adding
    // it by hand afterwards still attaches it when asked.
    View root = inflater.inflate(ContainerLayouts.containerToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerToolbarBinding bind(@NonNull View view) {
    // Holds the ID last looked up, so a break out of the labelled block leaves it naming exactly
    // the view that was missing: if the container is found but the toolbar is not, id ends as
    // ContainerIds.toolbar.
    int id;
    missingId: {
      id = ContainerIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ContainerIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so it is wrapped in its own binding rather than kept as
      // a plain view.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ContainerToolbarBinding((ConstraintLayout) view, fragmentContainer,
          binding_toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
