/*
 * Gives the rating screen typed access to its header image-with-description, the negative and
 * positive rate labels, the ratingList RecyclerView and the root LinearLayout. inflate produces
 * the view tree from the layout and hands it to bind. bind looks up the four children one by one
 * and constructs the binding only once all of them are found. The constructor is private, so bind
 * is the only way an instance is made.
 */
package com.fenretia.wallet.customerfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for cfb_fragment_customer_feedback_rate.xml: the views the callers use, looked up by id.
 */
public final class CfbFragmentCustomerFeedbackRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final TextView negativeRateText;

  @NonNull
  public final TextView positiveRateText;

  @NonNull
  public final RecyclerView ratingList;

  private CfbFragmentCustomerFeedbackRateBinding(@NonNull LinearLayout rootView, @NonNull ImageWithDescriptionView imageWithDescription, @NonNull TextView negativeRateText, @NonNull TextView positiveRateText, @NonNull RecyclerView ratingList) {
    this.rootView = rootView;
    this.imageWithDescription = imageWithDescription;
    this.negativeRateText = negativeRateText;
    this.positiveRateText = positiveRateText;
    this.ratingList = ratingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfbFragmentCustomerFeedbackRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfbFragmentCustomerFeedbackRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here, and addView below does the
    // attaching, so the call returns the layout's own root rather than the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cfb_fragment_customer_feedback_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfbFragmentCustomerFeedbackRateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id naming the absent view; lookups go in the
    // order imageWithDescription, negativeRateText, positiveRateText, ratingList, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = R.id.negativeRateText;
      TextView negativeRateText = ViewBindings.findChildViewById(rootView, id);
      if (negativeRateText == null) {
        break missingId;
      }

      id = R.id.positiveRateText;
      TextView positiveRateText = ViewBindings.findChildViewById(rootView, id);
      if (positiveRateText == null) {
        break missingId;
      }

      id = R.id.ratingList;
      RecyclerView ratingList = ViewBindings.findChildViewById(rootView, id);
      if (ratingList == null) {
        break missingId;
      }

      return new CfbFragmentCustomerFeedbackRateBinding((LinearLayout) rootView, imageWithDescription, negativeRateText, positiveRateText, ratingList);
    }
    // Reached only through a break, and id is assigned before every break, so it always holds the
    // failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
