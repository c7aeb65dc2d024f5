/*
 * Wraps a layout whose root view is itself a MessageView, so bind needs no child lookups and only
 * checks and casts the view it is given. inflate builds the layout and passes its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.templates.MessageView;

public final class MessageBinding implements ViewBinding {
  @NonNull
  private final MessageView root;

  @NonNull
  public final MessageView message;

  private MessageBinding(@NonNull MessageView root, @NonNull MessageView message) {
    this.root = root;
    this.message = message;
  }

  @Override
  @NonNull
  public MessageView getRoot() {
    return root;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceLayouts.q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MessageView message = (MessageView) rootView;

    // root and message are the same MessageView, so getRoot and the message field return one
    // object.
    return new MessageBinding((MessageView) rootView, message);
  }
}
