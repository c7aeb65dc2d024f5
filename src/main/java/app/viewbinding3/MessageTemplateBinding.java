/*
 * Wraps the message_template layout, whose root is itself a MessageView, so bind does no child
 * lookups and rootView and messageView are the same object.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.templates.MessageView;

public final class MessageTemplateBinding implements ViewBinding {
  @NonNull
  private final MessageView rootView;

  @NonNull
  public final MessageView messageView;

  private MessageTemplateBinding(@NonNull MessageView rootView, @NonNull MessageView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public MessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView follows only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.message_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTemplateBinding bind(@NonNull View rootView) {
    // An explicit null check, since no id lookup here would touch the view; a null root fails with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException; there is no missing-id error in this
    // binding.
    MessageView messageView = (MessageView) rootView;

    return new MessageTemplateBinding((MessageView) rootView, messageView);
  }
}
