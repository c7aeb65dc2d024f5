/*
 * Binds the message_template_alt layout, whose root is itself the MessageView, so there are no
 * child lookups and no missing-view error. inflate builds the tree and hands it to bind, which
 * only checks for null and casts.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.templates.MessageView;


public final class MessageTemplateAltBinding implements ViewBinding {
  @NonNull
  private final MessageView root;

  @NonNull
  public final MessageView messageView;

  private MessageTemplateAltBinding(@NonNull MessageView root, @NonNull MessageView messageView) {
    this.root = root;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public MessageView getRoot() {
    return root;
  }

  @NonNull
  public static MessageTemplateAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.fxrate.LayoutIds2.message_template_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTemplateAltBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException; root and messageView end up the same
    // object.
    MessageView messageView = ((MessageView) rootView);
    return new MessageTemplateAltBinding(messageView, messageView);
  }
}
