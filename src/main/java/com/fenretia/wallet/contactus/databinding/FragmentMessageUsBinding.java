/*
 * Turns the inflated fragment_message_us layout into typed references to its chat link,
 * empty-state image, loading spinner, cases list, waiting-time text and submit button. bind
 * searches the six ids in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names that resource. When all six are found it builds an object whose
 * fields never change; inflate only adds the inflating step in front of bind.
 */
package com.fenretia.wallet.contactus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.chatbot.internal.presentation.view.chat.ChatView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_message_us.xml: the views the callers use, looked up by id.
 */
public final class FragmentMessageUsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatLink;

  @NonNull
  public final EmptyStateImageView emptyState;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RecyclerView myCasesRecyclerView;

  @NonNull
  public final TextView typicalWaitingTime;

  @NonNull
  public final Button submitButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private FragmentMessageUsBinding(@NonNull LinearLayout rootView, @NonNull ChatView chatLink, @NonNull EmptyStateImageView emptyState, @NonNull ProgressBar loadingProgress, @NonNull RecyclerView myCasesRecyclerView, @NonNull TextView typicalWaitingTime, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.chatLink = chatLink;
    this.emptyState = emptyState;
    this.loadingProgress = loadingProgress;
    this.myCasesRecyclerView = myCasesRecyclerView;
    this.typicalWaitingTime = typicalWaitingTime;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Detached inflation keeps the return value the layout's root. With attachToParent true the root
   * is added to parent, which must then be non-null.
   */
  @NonNull
  public static FragmentMessageUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageUsBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before findChildViewById, so when a break leaves the block, id holds the
    // id that was not found. For example, a layout lacking typicalWaitingTime reaches the throw
    // with id equal to R.id.typicalWaitingTime, even though the first four views were found.
    missingId: {
      id = R.id.chatLink;
      ChatView chatLink = ViewBindings.findChildViewById(rootView, id);
      if (chatLink == null) {
        break missingId;
      }

      id = R.id.emptyState;
      EmptyStateImageView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.myCasesRecyclerView;
      RecyclerView myCasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.typicalWaitingTime;
      TextView typicalWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (typicalWaitingTime == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMessageUsBinding((LinearLayout) rootView, chatLink, emptyState, loadingProgress, myCasesRecyclerView, typicalWaitingTime, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
