/*
 * Holds the views of the incoming chat message layout: an AvatarView, the MessageView bubble and
 * its TextView, all under a LinearLayout root. inflate builds the tree and always ends in bind.
 * bind checks the ids in the order avatar, messageContainer, text and throws on the first one it
 * cannot find.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.chatbot.presentation.view.avatar.AvatarView;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for ingoing_text.xml: the views the callers use, looked up by id.
 */
public final class IngoingTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final MessageView messageContainer;

  @NonNull
  public final TextView text;

  private IngoingTextBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull MessageView messageContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageContainer = messageContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngoingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngoingTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and attaching is done afterwards. bind therefore runs on the
    // inflated root; attach-mode inflation would return the parent.
    View root = inflater.inflate(R.layout.ingoing_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngoingTextBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. After a break it holds the id whose lookup returned null.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      MessageView messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast, not checked; a root of another class throws ClassCastException.
      return new IngoingTextBinding((LinearLayout) rootView, avatar, messageContainer, text);
    }
    // Only a failed lookup reaches this point. The message carries id's full resource name, for
    // example a package:id/text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
