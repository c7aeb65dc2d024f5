/*
 * Binds a layout whose root is itself a MessageView, so there are no children to look up. bind
 * checks the root for null, casts it, and stores the same object as both the root and the
 * messageView field.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;

import com.fenretia.wallet.components.templates.MessageView;

public final class MessageViewBinding2 implements ViewBinding {
  @NonNull
  private final MessageView rootView;

  /**
   * Always the same object that getRoot returns.
   */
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
  public static MessageViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is explicit and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBinding2 bind(@NonNull View rootView) {
    // Fails early with a NullPointerException carrying the parameter name, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a MessageView.
    MessageView messageView = (MessageView) rootView;
    return new MessageViewBinding2(messageView, messageView);
  }
}
