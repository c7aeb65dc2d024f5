/*
 * Wraps a layout inflated from LayoutIds.messageView whose root is a MessageView. With no children
 * to look up, bind only casts the root and stores it twice, once as the root and once as the
 * messageView field.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.templates.MessageView;

import resources.LayoutIds;

public final class MessageViewBinding implements ViewBinding {
  @NonNull
  private final MessageView rootView;

  @NonNull
  public final MessageView messageView;

  private MessageViewBinding(@NonNull MessageView rootView, @NonNull MessageView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public MessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.messageView, parent, false);
    // When attachToParent is true, addView is called on parent, so parent must then be non-null.
    // The earlier inflate call passes false, so the view is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MessageView fails here with a ClassCastException, not with a
    // missing-view error.
    MessageView messageView = (MessageView) rootView;

    return new MessageViewBinding((MessageView) rootView, messageView);
  }
}
