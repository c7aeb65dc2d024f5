/*
 * Wraps the message score item layout. inflate builds the tree, and bind finds the avatar, the
 * content LinearLayout, the message container and the recycler beneath the root, in that order.
 * The first one missing stops the search and is named in the thrown exception.
 */
package com.fenretia.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.chatbot.presentation.view.avatar.AvatarView;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for chatbot_item_message_score.xml: the views the callers use, looked up by id.
 */
public final class ChatbotItemMessageScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * A second LinearLayout inside the root. Unlike the private root field it is public, and the
   * root itself is reached through getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MessageView messageContainer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ChatbotItemMessageScoreBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull LinearLayout content, @NonNull MessageView messageContainer, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.messageContainer = messageContainer;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotItemMessageScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotItemMessageScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, sets the root's layout params. addView attaches only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.chatbot_item_message_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotItemMessageScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // Searches the children's subtrees and not the root, so this id on the root itself would
      // count as missing.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      MessageView messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // For example, a layout with every view but the recycler passes three lookups and then
      // throws naming the recycler's id.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ChatbotItemMessageScoreBinding((LinearLayout) rootView, avatar, content, messageContainer, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
