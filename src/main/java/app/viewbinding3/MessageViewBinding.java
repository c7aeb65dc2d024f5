/*
 * Wraps the message_view layout, whose root is itself a MessageView; bind only checks for null and
 * casts, so rootView and messageView are always the same object.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.templates.MessageView;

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
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; attachToParent true adds it to parent, which must then be
    // non-null.
    View root = inflater.inflate(AppResources.LayoutIds.message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    // Needed because no lookup touches rootView before the cast; a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of another class throws ClassCastException; no child ids are checked.
    MessageView messageView = (MessageView) rootView;

    return new MessageViewBinding((MessageView) rootView, messageView);
  }
}
