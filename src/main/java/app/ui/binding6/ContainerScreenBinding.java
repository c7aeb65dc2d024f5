/*
 * Binds a ConstraintLayout screen holding two nested bindings, an inline header and a toolbar, so
 * callers reach them through typed fields instead of repeated id lookups. Callers can inflate the
 * layout, which ends in bind, or call bind on a root they have already inflated. Both paths yield
 * the same kind of object, or fail with a NullPointerException naming the first absent child id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.prepaid.databinding.InlineHeaderBinding;

import resources.LayoutIds;
import resources.ViewIds;

public final class ContainerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InlineHeaderBinding inlineHeader;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ContainerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull InlineHeaderBinding inlineHeader, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.inlineHeader = inlineHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent
    // without attaching the view. Attaching is then left to addView, which runs only when asked,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.containerScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = ViewIds.inlineHeader;
      // findChildViewById searches the root's children, not the root itself, and returns null for
      // a root that is not a ViewGroup, so such a root fails here on the first id.
      View inlineHeader = ViewBindings.findChildViewById(rootView, id);
      if (inlineHeader == null) {
        break missingId;
      }
      InlineHeaderBinding binding_inlineHeader = InlineHeaderBinding.bind(inlineHeader);

      id = ViewIds.toolbarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ContainerScreenBinding((ConstraintLayout) rootView, binding_inlineHeader,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
