/*
 * Wraps the fragment-container layout and exposes its fragment host and nested toolbar binding as
 * final fields. Both inflate methods end in bind. bind looks up each required child and builds the
 * nested toolbar binding from the found view. It then either returns a filled instance or throws
 * naming the missing id.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root; attaching is left
    // to the next step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragmentContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Id of the view currently looked up; reported when it is missing
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the missing view. The
    // throw below turns that id into a resource name, and when several views are missing only the
    // first in this order is reported.
    missingId: {
      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentContainerBinding((LinearLayout) rootView, fragmentContainer, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
