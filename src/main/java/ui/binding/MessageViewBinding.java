/*
 * Wraps a layout whose root is a single MessageView. bind casts the root and keeps the same object
 * in both fields. The one-argument inflate delegates with no parent and no attaching.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.templates.MessageView;

public final class MessageViewBinding implements ViewBinding {
  @NonNull
  private final MessageView root;

  @NonNull
  public final MessageView messageView;

  private MessageViewBinding(@NonNull MessageView root, @NonNull MessageView messageView) {
    this.root = root;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public MessageView getRoot() {
    return root;
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so null is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    MessageView messageView = (MessageView) rootView;
    return new MessageViewBinding((MessageView) rootView, messageView);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(resources.LayoutIds.message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
