/*
 * Binds a ConstraintLayout screen that holds a FrameLayout container and an included toolbar
 * layout. inflate, with or without a parent, builds the tree and delegates to bind. bind resolves
 * the container, then the toolbar view, and wraps the toolbar in a nested ToolbarLayoutBinding. If
 * a lookup fails, it throws a NullPointerException naming the ID that was not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ToolbarFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ToolbarFrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params; the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root rather than parent. For the
    // manual addView, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.toolbar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFrameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar;
      // The toolbar is looked up as a plain View because it is stored only through the nested
      // ToolbarLayoutBinding built from it on the next lines.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ToolbarFrameBinding((ConstraintLayout) rootView, container, binding_toolbar);
    }
    // getResourceName turns the failing numeric ID into package:type/name form. When both views
    // are absent, the message names container, because it is checked before toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
