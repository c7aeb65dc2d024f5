/*
 * Inflates a ConstraintLayout containing a message view and a transparent toolbar, and binds both.
 * bind requires the message view first and then the toolbar container. The container is handed to
 * ToolbarTransparentLayoutBinding, so the toolbar's own children are reached through that nested
 * binding. The first missing view ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class MessageToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MessageView messageView;

  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  private MessageToolbarBinding(@NonNull ConstraintLayout root, @NonNull MessageView messageView,
      @NonNull ToolbarTransparentLayoutBinding toolbar) {
    this.root = root;
    this.messageView = messageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means the same new view is passed to bind in
    // both cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.message_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageToolbarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.message_view;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // Only the presence of the toolbar container is checked here, so it is held as a plain View.
      // Its inner views are resolved by the nested binding's bind.
      id = ViewIds.toolbar_transparent;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentLayoutBinding binding_toolbar = ToolbarTransparentLayoutBinding.bind(toolbar);

      // The cast assumes a ConstraintLayout root.
      return new MessageToolbarBinding((ConstraintLayout) rootView, messageView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
