/*
 * Gives typed access to the activity_promo_calendar_details layout: a FrameLayout root holding two
 * ImageViews, five TextViews, a TagView and a Button, all required. inflate builds the tree and
 * bind fetches the nine views in constructor order, quitting at the first id with no matching
 * view. Callers thus get either a binding whose fields are all non-null or an exception naming the
 * one view that was missing.
 */
package com.fenretia.wallet.rentanex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.tag.TagView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_promo_calendar_details.xml: the views the callers use, looked up by id.
 */
public final class RentaNexDetailsBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView knectInfoItem;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final TagView promoTag;

  @NonNull
  public final TextView remarksText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  private RentaNexDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull TextView descriptionText, @NonNull TextView disclaimerText, @NonNull TextView knectInfoItem, @NonNull ImageView promoImage, @NonNull TagView promoTag, @NonNull TextView remarksText, @NonNull TextView titleText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.descriptionText = descriptionText;
    this.disclaimerText = disclaimerText;
    this.knectInfoItem = knectInfoItem;
    this.promoImage = promoImage;
    this.promoTag = promoTag;
    this.remarksText = remarksText;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaNexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaNexDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root, but the inflater does not
    // attach it; that happens only on attachToParent.
    View root = inflater.inflate(R.layout.activity_promo_calendar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaNexDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the error path after the block can name the view
    // that failed.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      // findChildViewById looks only below the root, so a root carrying this id would not count,
      // and null means not found.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.knectInfoItem;
      // knectInfoItem is looked up and stored as a TextView; a view of another class under this id
      // would throw ClassCastException on assignment.
      TextView knectInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (knectInfoItem == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoTag;
      TagView promoTag = ViewBindings.findChildViewById(rootView, id);
      if (promoTag == null) {
        break missingId;
      }

      id = R.id.remarksText;
      TextView remarksText = ViewBindings.findChildViewById(rootView, id);
      if (remarksText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Only reached after all nine lookups returned non-null views.
      return new RentaNexDetailsBinding((FrameLayout) rootView, backgroundImage, descriptionText, disclaimerText, knectInfoItem, promoImage, promoTag, remarksText, titleText, actionButton);
    }
    // Example: if backgroundImage, descriptionText and disclaimerText are found but knectInfoItem
    // is not, id is R.id.knectInfoItem and its resource name ends the message; the last five views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
