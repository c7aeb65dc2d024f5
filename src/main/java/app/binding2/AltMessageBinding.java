/*
 * Gives typed access to a layout whose root view is itself a MessageView. Either inflate overload
 * builds the view tree and passes it to bind, which casts the root. The root and messageView
 * therefore end up as the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fxrate.LayoutIds2;
import com.fenretia.wallet.components.templates.MessageView;

public final class AltMessageBinding implements ViewBinding {
  @NonNull
  private final MessageView root;

  @NonNull
  public final MessageView messageView;

  private AltMessageBinding(@NonNull MessageView root, @NonNull MessageView messageView) {
    this.root = root;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public MessageView getRoot() {
    return root;
  }

  @NonNull
  public static AltMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AltMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view to it; attaching, if asked for, happens separately below.
    View root = inflater.inflate(LayoutIds2.altMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AltMessageBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with an
    // exception that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MessageView messageView = (MessageView) rootView;

    return new AltMessageBinding((MessageView) rootView, messageView);
  }
}
