/*
 * Binds the message_template layout, whose root view is the MessageView itself. bind needs no id
 * lookup: it rejects null, casts the root and stores it twice.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.templates.MessageView;


public final class MessageTemplateBinding implements ViewBinding {
  @NonNull
  private final MessageView root;

  @NonNull
  public final MessageView messageView;

  private MessageTemplateBinding(@NonNull MessageView root, @NonNull MessageView messageView) {
    this.root = root;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public MessageView getRoot() {
    return root;
  }

  @NonNull
  public static MessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is added to parent separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(app.fxrate.LayoutIds2.message_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTemplateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MessageView throws ClassCastException here.
    MessageView messageView = ((MessageView) rootView);
    return new MessageTemplateBinding(messageView, messageView);
  }
}
