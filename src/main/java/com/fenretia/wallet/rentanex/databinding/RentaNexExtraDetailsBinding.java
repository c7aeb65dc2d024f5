/*
 * Gives typed access to the promo_calendar_extra_details layout: a FrameLayout root with a header
 * image, three TextViews and an androidx Toolbar, all required. bind resolves them in constructor
 * order and returns a binding only when all five exist; the first missing id ends the search and
 * is named in the thrown exception.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for promo_calendar_extra_details.xml: the views the callers use, looked up by id.
 */
public final class RentaNexExtraDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView infoRow;

  /**
   * Typed as the appcompat Toolbar, so the view under R.id.promoBonusRow must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final Toolbar promoBonusRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RentaNexExtraDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView headerImage, @NonNull TextView infoRow, @NonNull Toolbar promoBonusRow, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.infoRow = infoRow;
    this.promoBonusRow = promoBonusRow;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaNexExtraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaNexExtraDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching; the root is added to
    // the parent below only when requested.
    View root = inflater.inflate(R.layout.promo_calendar_extra_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaNexExtraDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, read after the block only when a lookup came back null.
    int id;
    missingId: {
      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.infoRow;
      TextView infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.promoBonusRow;
      // The generic lookup result is cast to Toolbar on assignment, throwing ClassCastException if
      // the view there is of another type.
      Toolbar promoBonusRow = ViewBindings.findChildViewById(rootView, id);
      if (promoBonusRow == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RentaNexExtraDetailsBinding((FrameLayout) rootView, headerImage, infoRow, promoBonusRow, subtitleText, titleText);
    }
    // Example: with headerImage and infoRow found but no promoBonusRow, id stays
    // R.id.promoBonusRow and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
