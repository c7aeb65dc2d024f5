/*
 * Wraps the view_send_card layout, whose LinearLayout root holds three ch-prefixed text views, an
 * image, a title and a description. inflate delegates to bind, which checks six ids in a fixed
 * order, stops at the first missing one and throws with its resource name; only when all six are
 * found is the binding built. Because the class is final and its constructor private, bind is the
 * sole way to obtain an instance.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;
import android.widget.ImageView;

/**
 * Generated binding for view_send_card.xml: the views the callers use, looked up by id.
 */
public final class ViewSendCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ch fields are looked up in the order One, Three, Two, so if both chTextThree and
   * chTextTwo are missing the error names chTextThree.
   */
  @NonNull
  public final TextView chTextOne;

  @NonNull
  public final TextView chTextThree;

  @NonNull
  public final TextView chTextTwo;

  /**
   * The only non-TextView child; the view at this id must be an ImageView.
   */
  @NonNull
  public final ImageView ivCardImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ViewSendCardBinding(@NonNull LinearLayout rootView, @NonNull TextView chTextOne, @NonNull TextView chTextThree, @NonNull TextView chTextTwo, @NonNull ImageView ivCardImage, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chTextOne = chTextOne;
    this.chTextThree = chTextThree;
    this.chTextTwo = chTextTwo;
    this.ivCardImage = ivCardImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root must be a LinearLayout, since bind casts it to one.
    View root = inflater.inflate(R.layout.view_send_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit to one shared throw, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.chTextOne;
      TextView chTextOne = ViewBindings.findChildViewById(rootView, id);
      if (chTextOne == null) {
        break missingId;
      }

      id = R.id.chTextThree;
      TextView chTextThree = ViewBindings.findChildViewById(rootView, id);
      if (chTextThree == null) {
        break missingId;
      }

      id = R.id.chTextTwo;
      TextView chTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (chTextTwo == null) {
        break missingId;
      }

      id = R.id.ivCardImage;
      ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCardImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewSendCardBinding((LinearLayout) rootView, chTextOne, chTextThree, chTextTwo, ivCardImage, tvDescription, tvTitle);
    }
    // For example, a layout lacking only tvTitle fails here after the five earlier lookups
    // succeed, and the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
