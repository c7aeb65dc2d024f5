/*
 * Binds the fragment_with_toolbar layout, a LinearLayoutCompat root holding a fragment container
 * and an included app bar. bind looks them up in order, container first, and wraps the app bar in
 * an AppBarToolbarBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resource.ids.IdResources;
import resource.LayoutResources;

public final class FragmentWithToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppBarToolbarBinding toolbarLayout;

  private FragmentWithToolbarBinding(@NonNull LinearLayoutCompat root,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull AppBarToolbarBinding toolbarLayout) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutResources.fragment_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout's container uses the toolbar_fragment_container id, not fragment_container,
      // and a missing one is reported before the app bar is checked.
      id = IdResources.toolbar_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = IdResources.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binding the include checks its toolbar child too, so a missing toolbar throws from there
      // with the toolbar's id.
      AppBarToolbarBinding binding_toolbarLayout = AppBarToolbarBinding.bind(toolbarLayout);

      // A root that is not a LinearLayoutCompat throws ClassCastException on this cast.
      return new FragmentWithToolbarBinding((LinearLayoutCompat) rootView, fragmentContainer,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
