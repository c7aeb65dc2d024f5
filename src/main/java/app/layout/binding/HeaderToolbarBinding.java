/*
 * Binds the header-and-toolbar layout: a ConstraintLayout root holding two included sub-layouts,
 * each wrapped in its own nested binding rather than kept as a raw view. inflate funnels into
 * bind, which resolves the header first and the toolbar second and throws on the first one absent.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class HeaderToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetailsScreenBinding header;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private HeaderToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailsScreenBinding header, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is inflated detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.headerToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderToolbarBinding bind(@NonNull View rootView) {
    // Id of the view currently looked up; reported when it is missing
    int id;
    missingId: {
      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the toolbar lookup,
      // so an exception from DetailsScreenBinding.bind surfaces ahead of a missing toolbar.
      DetailsScreenBinding binding_header = DetailsScreenBinding.bind(header);

      // The toolbar field is filled from the toolbarLayout id, not the plain toolbar id used by
      // some sibling layouts here.
      id = ViewIds.toolbarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new HeaderToolbarBinding((ConstraintLayout) rootView, binding_header, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
