/*
 * Binds a message screen made of one message view and an included toolbar, under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds the message
 * view and then the toolbar, wraps the toolbar in its own binding and builds the instance; the
 * first missing child stops it with an exception naming that view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class MessageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MessageView message;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private MessageBinding2(@NonNull ConstraintLayout rootLayout, @NonNull MessageView message,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootLayout = rootLayout;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MessageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. Adding getRoot to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds2.messageScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Because id is set before the lookup, a break leaves it naming the failed view. If both
      // children are missing, only the message view is reported.
      id = ViewIds.message;
      MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside ToolbarLayoutBinding.bind is thrown from that call, not through the
      // missing-id report.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new MessageBinding2((ConstraintLayout) rootView, message, binding_toolbar);
    }
    // Converts the remembered id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
