/*
 * Wraps the chat modal layout. inflate builds the tree, and bind looks up the background overlay
 * and then the bottom sheet container beneath the LinearLayout root. Lookups stop at the first
 * miss, so a layout lacking both reports only the overlay.
 */
package com.fenretia.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for chatbot_fragment_chat_modal.xml: the views the callers use, looked up by id.
 */
public final class ChatbotFragmentChatModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  /**
   * Private, so each instance comes from bind with both child views found.
   */
  private ChatbotFragmentChatModalBinding(@NonNull LinearLayout rootView, @NonNull View backgroundOverlay, @NonNull FrameLayout bottomSheetContainer) {
    this.rootView = rootView;
    this.backgroundOverlay = backgroundOverlay;
    this.bottomSheetContainer = bottomSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotFragmentChatModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotFragmentChatModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. Attaching is a separate addView,
    // which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.chatbot_fragment_chat_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotFragmentChatModalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundOverlay;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // returns null when none of them has the id.
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      return new ChatbotFragmentChatModalBinding((LinearLayout) rootView, backgroundOverlay, bottomSheetContainer);
    }
    // Reached only through a break, so id is the first missing one. getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
