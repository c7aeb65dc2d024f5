/*
 * Inflates or wraps a message screen whose root is a ScrollView, exposing its message view and its
 * toolbar as a nested ToolbarLayoutBinding. bind looks up the message first and the toolbar
 * second, and stops at the first absent id. It builds the nested toolbar binding only after the
 * toolbar view has been found.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class MessageScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final MessageView message;

  /**
   * A nested binding, built in bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private MessageScreenBinding(@NonNull ScrollView root, @NonNull MessageView message,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.message = message;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static MessageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ScrollView root rather than parent, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.message_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If message is missing, the error names message even when toolbar is also missing, because
    // lookups stop at the first failure.
    missingId: {
      id = R.id.message;
      MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only reached with a non-null toolbar view.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new MessageScreenBinding((ScrollView) rootView, message, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
