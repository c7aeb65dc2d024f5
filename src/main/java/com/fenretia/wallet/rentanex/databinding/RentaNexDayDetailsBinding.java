/*
 * Gives typed access to the promo_calendar_day_details layout: a FrameLayout root with two
 * ImageViews, a TagView, four TextViews and a Button, all required. bind looks them up in
 * constructor order and stops at the first id that is missing, throwing an exception that names
 * it; a returned binding has all eight views set.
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
 * Generated binding for promo_calendar_day_details.xml: the views the callers use, looked up by id.
 */
public final class RentaNexDayDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final TagView tag;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnAction;

  private RentaNexDayDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivMainImage, @NonNull TagView tag, @NonNull TextView tvDescription, @NonNull TextView tvFooter, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMainImage = ivMainImage;
    this.tag = tag;
    this.tvDescription = tvDescription;
    this.tvFooter = tvFooter;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaNexDayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaNexDayDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that attaching is decided only by attachToParent.
    View root = inflater.inflate(R.layout.promo_calendar_day_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaNexDayDetailsBinding bind(@NonNull View rootView) {
    // id names the lookup under way; it is read after the labelled block only when a lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself,
      // returning null when the id is absent.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMainImage;
      ImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.tag;
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnAction;
      // btnAction is the last lookup, so it is reported missing only after the seven views before
      // it have all been found.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is cast to FrameLayout, which throws
      // ClassCastException for any other root type.
      return new RentaNexDayDetailsBinding((FrameLayout) rootView, ivIcon, ivMainImage, tag, tvDescription, tvFooter, tvSubtitle, tvTitle, btnAction);
    }
    // Example: with ivIcon and ivMainImage present but no R.id.tag view, the break leaves id at
    // R.id.tag and the message names that resource; the five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
