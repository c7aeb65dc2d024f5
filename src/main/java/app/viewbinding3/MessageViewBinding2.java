/*
 * Binds a layout whose root is itself a MessageView, so no child lookups take place; getRoot and
 * messageView return the same object.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.templates.MessageView;

public final class MessageViewBinding2 implements ViewBinding {
  @NonNull
  private final MessageView rootView;

  @NonNull
  public final MessageView messageView;

  private MessageViewBinding2(@NonNull MessageView rootView, @NonNull MessageView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public MessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBinding2 bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding holding nulls, so null is rejected here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MessageView.
    MessageView messageView = (MessageView) rootView;

    // The same reference is passed twice, as root and as messageView.
    return new MessageViewBinding2((MessageView) rootView, messageView);
  }

  @NonNull
  public static MessageViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a MessageView for the cast in bind to succeed.
    View root = inflater.inflate(AppResources.Layout2.messageRoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
