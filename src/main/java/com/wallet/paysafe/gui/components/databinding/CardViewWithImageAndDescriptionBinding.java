/*
 * Wraps an inflated card_view_with_image_and_description layout, giving typed access to its holder
 * frame, image and two text views. inflate turns the layout resource into views and hands the root
 * to bind. bind looks up each required child in a fixed order and either builds the binding or
 * throws with the name of the first id it could not find.
 */
package com.wallet.paysafe.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for card_view_with_image_and_description.xml: the views the callers use, looked up by id.
 */
public final class CardViewWithImageAndDescriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so only a root of that type can
   * be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cvHolder;

  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final TextView tvCardSubtitle;

  @NonNull
  public final TextView tvCardTitle;

  private CardViewWithImageAndDescriptionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cvHolder, @NonNull ImageView ivCardImage, @NonNull TextView tvCardSubtitle, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.cvHolder = cvHolder;
    this.ivCardImage = ivCardImage;
    this.tvCardSubtitle = tvCardSubtitle;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewWithImageAndDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewWithImageAndDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_with_image_and_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewWithImageAndDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cvHolder, ivCardImage, tvCardSubtitle, tvCardTitle. A null
    // result breaks out with id still set to that view; for example, a missing ivCardImage skips
    // both text lookups and is the one reported.
    missingId: {
      id = R.id.cvHolder;
      FrameLayout cvHolder = ViewBindings.findChildViewById(rootView, id);
      if (cvHolder == null) {
        break missingId;
      }

      id = R.id.ivCardImage;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.tvCardSubtitle;
      TextView tvCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new CardViewWithImageAndDescriptionBinding((LinearLayout) rootView, cvHolder, ivCardImage, tvCardSubtitle, tvCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
