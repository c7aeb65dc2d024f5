/*
 * Wraps the inflated acknowledgement screen so callers get its LinearLayout root and its one
 * MessageView as typed fields. Both inflate overloads end in bind, which finds the MessageView by
 * id and builds the holder, or throws with the name of the id it could not find. The constructor
 * is private, so bind is the only way an instance is made.
 */
package com.fenretia.wallet.crypto.databinding;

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
 * Generated binding for fragment_crypto_assessment_completed_acknowledgement.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoAssessmentCompletedAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView imageWithDescriptionLayout;

  private FragmentCryptoAssessmentCompletedAcknowledgementBinding(@NonNull LinearLayout rootView, @NonNull MessageView imageWithDescriptionLayout) {
    this.rootView = rootView;
    this.imageWithDescriptionLayout = imageWithDescriptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoAssessmentCompletedAcknowledgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoAssessmentCompletedAcknowledgementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent only lets it build layout params
    // for the root, and the optional attach below adds the root exactly once. When attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crypto_assessment_completed_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoAssessmentCompletedAcknowledgementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. After a break out of this labelled block it still holds the id
    // that was not found, so the code after the block can report it.
    missingId: {
      id = R.id.imageWithDescriptionLayout;
      MessageView imageWithDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescriptionLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout. A missing
      // child id gives a NullPointerException instead.
      return new FragmentCryptoAssessmentCompletedAcknowledgementBinding((LinearLayout) rootView, imageWithDescriptionLayout);
    }
    // This line is reached only through the break above. getResourceName turns the numeric id into
    // its resource name, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
