/*
 * Binds a screen made of a FragmentContainerView and a transparent toolbar inside a
 * ConstraintLayout root. inflate produces the layout and passes its root to bind. bind finds the
 * fragment container first, then the toolbar root, and wraps the toolbar in its own
 * ToolbarTransparentLayoutBinding. It throws, naming the first id it fails to find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class FragmentToolbarBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * This is a nested binding over the transparent toolbar; its root is the view found under
   * ViewIds.transparentToolbar.
   */
  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  private FragmentToolbarBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ToolbarTransparentLayoutBinding toolbar) {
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
  public static FragmentToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.fragmentToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This id differs from the ViewIds.toolbar used by the form and list section bindings, so a
      // layout for this binding must give its toolbar the transparentToolbar id.
      id = ViewIds.transparentToolbar;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarTransparentLayoutBinding toolbar = ToolbarTransparentLayoutBinding.bind(toolbarLayout);

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // raise ClassCastException.
      return new FragmentToolbarBinding2((ConstraintLayout) rootView, fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
