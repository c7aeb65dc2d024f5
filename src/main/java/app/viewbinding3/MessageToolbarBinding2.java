/*
 * Binds a ConstraintLayout root that holds a message view and a toolbar include to typed fields.
 * bind looks up the message view, then the toolbar root, wraps the toolbar in a
 * ToolbarLayoutBinding, and throws a NullPointerException naming the first missing id. The inflate
 * overloads inflate the layout and delegate to bind.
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

import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class MessageToolbarBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MessageView messageView;

  /**
   * Unlike the other toolbar bindings in this package, it uses ToolbarLayoutBinding and the
   * toolbar id rather than transparentToolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarBinding;

  private MessageToolbarBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MessageView messageView, @NonNull ToolbarLayoutBinding toolbarBinding) {
    this.rootLayout = rootView;
    this.messageView = messageView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MessageToolbarBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If the message view is missing, the search stops before the toolbar is checked, so only
    // messageView is reported.
    missingId: {
      id = AppResources.Id.messageView;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = AppResources.Id.toolbar;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Wraps the toolbar root so its children are reached through this nested binding rather than
      // through lookups on the outer root.
      ToolbarLayoutBinding binding_toolbarBinding = ToolbarLayoutBinding.bind(toolbarBinding);

      // The cast of the root happens after both lookups; a root of another class fails with
      // ClassCastException.
      return new MessageToolbarBinding2((ConstraintLayout) rootView, messageView,
          binding_toolbarBinding);
    }
    // id is whichever lookup failed last, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind gets the layout root.
    View root = inflater.inflate(AppResources.Layout2.messageToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
