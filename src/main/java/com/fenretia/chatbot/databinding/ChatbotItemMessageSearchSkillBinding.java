/*
 * Wraps the search skill message layout. inflate builds the tree, and bind looks up six views
 * beneath the LinearLayout root in order: avatar, caption, content, message container, subtitle
 * and title. The first id not found ends the lookups and is named in the thrown exception, so the
 * later views are never checked.
 */
package com.fenretia.chatbot.databinding;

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
 * Generated binding for chatbot_item_message_search_skill.xml: the views the callers use, looked up by id.
 */
public final class ChatbotItemMessageSearchSkillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * Caption, subtitle and title are typed TextView, so any TextView subclass with the matching id
   * is accepted.
   */
  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MessageView messageContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, and only bind calls it, with every view already found.
   */
  private ChatbotItemMessageSearchSkillBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar, @NonNull TextView caption, @NonNull LinearLayout content, @NonNull MessageView messageContainer, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.caption = caption;
    this.content = content;
    this.messageContainer = messageContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotItemMessageSearchSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params go unused and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotItemMessageSearchSkillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent only supplies layout params. addView attaches on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.chatbot_item_message_search_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotItemMessageSearchSkillBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The content id must name a LinearLayout. Another view class with this id fails the
      // assignment cast instead of the null check.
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // For example, if only title is absent, five lookups succeed and the exception names title's
      // resource.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, which no lookup checks.
      return new ChatbotItemMessageSearchSkillBinding((LinearLayout) rootView, avatar, caption, content, messageContainer, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
