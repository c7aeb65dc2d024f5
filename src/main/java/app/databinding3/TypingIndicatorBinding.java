/*
 * Binds the typing indicator row: an AvatarView and an ImageView icon under a LinearLayout root,
 * found by id after inflation. bind checks avatar and then icon. When one is missing, it throws a
 * NullPointerException carrying that id's resource name.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.chatbot.presentation.view.avatar.AvatarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for typing_indicator.xml: the views the callers use, looked up by id.
 */
public final class TypingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ImageView icon;

  private TypingIndicatorBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; it is added to the parent afterwards, so the
    // returned root is the row itself.
    View root = inflater.inflate(R.layout.typing_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break carries the missing view's id out of the block.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new TypingIndicatorBinding((LinearLayout) rootView, avatar, icon);
    }
    // Only a null lookup leads here. getResourceName gives the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
