/*
 * Binds a layout with a content frame and an included toolbar. The inflate overloads inflate and
 * optionally attach the root, then call bind. bind finds the frame and then the toolbar view,
 * wraps the toolbar in its own binding, and stores both with the root. A missing child makes bind
 * throw a NullPointerException naming its resource.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ToolbarFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FrameLayout found under ResourceIdsPrimary.content_frame, not under an id named container.
   */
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
    // Passes no parent, so the caller must attach the detached root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but attaches only on request, which requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.toolbar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFrameBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. If the frame is missing, the break fires before the toolbar
    // lookup and the message names content_frame.
    missingId: {
      id = ResourceIdsPrimary.content_frame;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached once the toolbar view exists, so the nested bind always receives a view.
      ToolbarLayoutBinding binded_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ToolbarFrameBinding((ConstraintLayout) rootView, container, binded_toolbar);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
