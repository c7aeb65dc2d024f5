/*
 * Holds typed references to the chat layout's views. inflate builds the layout and hands its root
 * to bind. bind finds each required child by id, wraps the loading child in its own
 * ProgressBinding, and either returns a complete binding or throws naming the first missing id.
 * The constructor is private, so bind is the only way a binding is made.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.chat.res.LayoutIds;
import app.chat.res.ViewIds;

import com.fenretia.chatbot.internal.presentation.view.chat.ChatView;
import com.fenretia.chatbot.internal.presentation.view.input.InputView;

public final class ChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Nested binding for the loadingLayout child, whose progress bar is resolved by
   * ProgressBinding.bind.
   */
  @NonNull
  public final ProgressBinding loadingBinding;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final View divider;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView statusText;

  private ChatBinding(@NonNull final FrameLayout root, @NonNull final ProgressBinding loadingBinding,
      @NonNull final ChatView chatView, @NonNull final AppCompatImageButton sendButton,
      @NonNull final View divider, @NonNull final InputView inputView,
      @NonNull final ProgressBar progressBar, @NonNull final AppCompatTextView statusText) {
    this.root = root;
    this.loadingBinding = loadingBinding;
    this.chatView = chatView;
    this.sendButton = sendButton;
    this.divider = divider;
    this.inputView = inputView;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater derive layout params from it
    // without adding the view; addView below attaches it only on request and needs a non-null
    // parent.
    final View root = inflater.inflate(LayoutIds.chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull final View rootView) {
    // id is set before every lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      id = ViewIds.loadingLayout;
      final View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws its own exception if the loading layout lacks a progress bar, before the other chat
      // views are checked.
      final ProgressBinding loadingBinding = ProgressBinding.bind(loadingView);

      id = ViewIds.chatView;
      final ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = ViewIds.iconButton;
      final AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.inputDivider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.inputView;
      final InputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.chatStatus;
      final AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a FrameLayout throws ClassCastException,
      // but only after all lookups succeed.
      return new ChatBinding((FrameLayout) rootView, loadingBinding, chatView,
          sendButton, divider, inputView, progressBar, statusText);
    }
    // Reached only via a break; if the send button is absent, id equals ViewIds.iconButton and the
    // message ends with that id's resource name.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
