/*
 * Turns a layout made of a message view and a transparent toolbar into a holder with a
 * LinearLayout root. inflate delegates to bind, which finds the message view, then the toolbar
 * view, and hands the toolbar to its own binding class so its children are reached through a
 * nested binding rather than a raw view. A missing view stops the lookup and throws with that
 * view's resource name.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class MessageToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView message;

  /**
   * Nested binding for the included toolbar, built from the view found under
   * ViewIds.transparentToolbar.
   */
  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  private MessageToolbarBinding(@NonNull LinearLayout rootView, @NonNull MessageView message,
      @NonNull ToolbarTransparentLayoutBinding toolbar) {
    this.rootView = rootView;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.messageToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.messageView;
      MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.transparentToolbar;
      // Typed as plain View because it only serves as the root handed to the nested binding's
      // bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTransparentLayoutBinding binding = ToolbarTransparentLayoutBinding.bind(toolbar);

      return new MessageToolbarBinding((LinearLayout) rootView, message, binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
