/*
 * Wraps the chatbot image viewer layout. inflate builds the tree, and bind finds six typed views
 * beneath the LinearLayout root: the bottom and top panels, the counter, the image viewer, the
 * title and the close button. Each lookup sets id before searching and breaks out on null, so the
 * missing-view exception names the first absent view in that order.
 */
package com.fenretia.chatbot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.chatbot.internal.presentation.view.imageviewer.ImageViewerLayout;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.helpcenter.ui.mycases.widget.MyCasesBottomSheet;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for chatbot_fragment_image_viewer.xml: the views the callers use, looked up by id.
 */
public final class ChatbotFragmentImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCasesBottomSheet chatbotBottomPanel;

  @NonNull
  public final Button chatbotTopPanel;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final ImageViewerLayout imageViewer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Private, and bind is its only caller, passing only views it has found.
   */
  private ChatbotFragmentImageViewerBinding(@NonNull LinearLayout rootView, @NonNull MyCasesBottomSheet chatbotBottomPanel, @NonNull Button chatbotTopPanel, @NonNull AppCompatTextView counterText, @NonNull ImageViewerLayout imageViewer, @NonNull TextView titleText, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.chatbotBottomPanel = chatbotBottomPanel;
    this.chatbotTopPanel = chatbotTopPanel;
    this.counterText = counterText;
    this.imageViewer = imageViewer;
    this.titleText = titleText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotFragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout params set on the root in the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotFragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout params. addView then
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.chatbot_fragment_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotFragmentImageViewerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and reaches
    // the throw.
    int id;
    missingId: {
      id = R.id.chatbotBottomPanel;
      // The result is cast to the variable's type, so a view with this id but of another class
      // raises ClassCastException, not the missing-view error.
      MyCasesBottomSheet chatbotBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatbotBottomPanel == null) {
        break missingId;
      }

      id = R.id.chatbotTopPanel;
      Button chatbotTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (chatbotTopPanel == null) {
        break missingId;
      }

      id = R.id.counterText;
      AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.imageViewer;
      ImageViewerLayout imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // For example, when only the close button is absent, the first five lookups pass and the
      // message names the close button's resource.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, and no id lookup checks that.
      return new ChatbotFragmentImageViewerBinding((LinearLayout) rootView, chatbotBottomPanel, chatbotTopPanel, counterText, imageViewer, titleText, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
