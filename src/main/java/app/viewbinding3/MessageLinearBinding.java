/*
 * Binds a linear layout that wraps a message view. bind needs only one lookup, for the message
 * view. The root itself serves as both the binding root and contentLayout, so both refer to one
 * object.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.templates.MessageView;

public final class MessageLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * Same object as the one getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final MessageView messageView;

  private MessageLinearBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MessageView messageView, @NonNull LinearLayoutCompat contentLayout) {
    this.rootLayout = rootView;
    this.messageView = messageView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  /**
   * Only the message view can be missing, so any failure message names messageView.
   */
  @NonNull
  public static MessageLinearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.messageView;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // Reuses the root instead of looking it up, since the container is the layout root itself. A
      // root that is not a LinearLayoutCompat fails here with ClassCastException.
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

      return new MessageLinearBinding((LinearLayoutCompat) rootView, messageView, contentLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a LinearLayoutCompat, or the cast in bind fails.
    View root = inflater.inflate(AppResources.Layout2.messageLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
