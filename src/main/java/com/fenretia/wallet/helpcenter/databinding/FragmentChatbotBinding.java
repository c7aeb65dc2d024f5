/*
 * Binds the root LinearLayout of fragment_chatbot and its two MessageView children, which inflate
 * passes to bind and which bind either finds both of or reports the first missing one by throwing
 * NullPointerException.
 */
package com.fenretia.wallet.helpcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.templates.MessageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_chatbot.xml: the views the callers use, looked up by id.
 */
public final class FragmentChatbotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields share the MessageView type, so only the id tells them apart.
   */
  @NonNull
  public final MessageView emptyStateView;

  @NonNull
  public final MessageView message;

  private FragmentChatbotBinding(@NonNull LinearLayout rootView, @NonNull MessageView emptyStateView, @NonNull MessageView message) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachment, if requested, is the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatbotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // emptyStateView is looked up first, so when both views are absent the error names
      // emptyStateView.
      id = R.id.emptyStateView;
      MessageView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.message;
      MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root class throws ClassCastException.
      return new FragmentChatbotBinding((LinearLayout) rootView, emptyStateView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
