/*
 * Holds the views of the feedback message screen: the text input, the image-with-description
 * header, the send button and the root LinearLayout. Callers either inflate the layout or bind an
 * existing tree, and both routes end in bind. bind resolves the three children in a fixed order
 * and throws a NullPointerException as soon as one is absent. The fields are final, so a binding
 * always reflects the tree it was built from.
 */
package com.fenretia.wallet.customerfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for cfb_fragment_customer_feedback_message.xml: the views the callers use, looked up by id.
 */
public final class CfbFragmentCustomerFeedbackMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final AppCompatImageButton sendButton;

  private CfbFragmentCustomerFeedbackMessageBinding(@NonNull LinearLayout rootView, @NonNull EditText feedbackInput, @NonNull ImageWithDescriptionView imageWithDescription, @NonNull AppCompatImageButton sendButton) {
    this.rootView = rootView;
    this.feedbackInput = feedbackInput;
    this.imageWithDescription = imageWithDescription;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfbFragmentCustomerFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfbFragmentCustomerFeedbackMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfb_fragment_customer_feedback_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfbFragmentCustomerFeedbackMessageBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order, and the first missing one breaks out with id set to
    // it; for example, a tree lacking only sendButton reports that id, not feedbackInput.
    missingId: {
      id = R.id.feedbackInput;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CfbFragmentCustomerFeedbackMessageBinding((LinearLayout) rootView, feedbackInput, imageWithDescription, sendButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
