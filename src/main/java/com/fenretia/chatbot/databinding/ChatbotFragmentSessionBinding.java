/*
 * Wraps the chatbot session layout. inflate builds the tree, and bind finds seven children beneath
 * the LinearLayout root in field order, failing on the first absent id. One child is passed to
 * LoadingBindingBinding.bind, so that field holds a nested binding rather than a view.
 */
package com.fenretia.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.chatbot.internal.presentation.view.chat.ChatView;
import com.fenretia.chatbot.internal.presentation.view.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for chatbot_fragment_session.xml: the views the callers use, looked up by id.
 */
public final class ChatbotFragmentSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final InputView chatbotInputView;

  @NonNull
  public final ProgressBar chatbotProgressBar;

  @NonNull
  public final ConstraintLayout divider;

  @NonNull
  public final LoadingBindingBinding loadingBinding;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageButton sendButton;

  /**
   * Private, and only bind calls it, passing the views and the nested binding it has already
   * resolved.
   */
  private ChatbotFragmentSessionBinding(@NonNull LinearLayout rootView, @NonNull ChatView chatView, @NonNull InputView chatbotInputView, @NonNull ProgressBar chatbotProgressBar, @NonNull ConstraintLayout divider, @NonNull LoadingBindingBinding loadingBinding, @NonNull AppCompatTextView statusText, @NonNull AppCompatImageButton sendButton) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.chatbotInputView = chatbotInputView;
    this.chatbotProgressBar = chatbotProgressBar;
    this.divider = divider;
    this.loadingBinding = loadingBinding;
    this.statusText = statusText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotFragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing resolves the root's layout params and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotFragmentSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chatbot_fragment_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotFragmentSessionBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that the id that failed is still set when control reaches
    // the throw.
    int id;
    missingId: {
      id = R.id.chatView;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.chatbotInputView;
      InputView chatbotInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatbotInputView == null) {
        break missingId;
      }

      id = R.id.chatbotProgressBar;
      ProgressBar chatbotProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (chatbotProgressBar == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider id must belong to a ConstraintLayout. A view of another class with that id
      // fails the assignment cast rather than the null check.
      ConstraintLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loadingBinding;
      // Found as a plain View, because the nested binding gives it its type rather than this
      // class.
      View loadingBinding = ViewBindings.findChildViewById(rootView, id);
      if (loadingBinding == null) {
        break missingId;
      }
      // The nested bind runs before statusText is looked up, so whatever it does with the found
      // view happens ahead of the remaining checks here.
      LoadingBindingBinding binding_loadingBinding = LoadingBindingBinding.bind(loadingBinding);

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      // For example, when only sendButton is missing, all earlier lookups and the nested bind
      // succeed, and the message names sendButton's resource.
      AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ChatbotFragmentSessionBinding((LinearLayout) rootView, chatView, chatbotInputView, chatbotProgressBar, divider, binding_loadingBinding, statusText, sendButton);
    }
    // getResourceName gives the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
