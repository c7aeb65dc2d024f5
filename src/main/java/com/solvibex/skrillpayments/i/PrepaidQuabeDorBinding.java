/*
 * Wraps the inflated activity_prepaid_card_on_the_way layout so callers reach its header view,
 * title and two buttons through fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves each required child once and builds the binding only if all are present. If
 * one is absent, bind throws naming the first missing id.
 */
package com.solvibex.skrillpayments.i;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.levels.header.LevelHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_on_the_way.xml: the views the callers use, looked up by id.
 */
public final class PrepaidQuabeDorBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the given root to FrameLayout, so a
   * layout whose root is another type fails at that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LevelHeaderView deliveryProgressView;

  @NonNull
  public final TextView tvOnTheWayTitle;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  private PrepaidQuabeDorBinding(@NonNull FrameLayout rootView, @NonNull LevelHeaderView deliveryProgressView, @NonNull TextView tvOnTheWayTitle, @NonNull Button btnPrimary, @NonNull Button btnSecondary) {
    this.rootView = rootView;
    this.deliveryProgressView = deliveryProgressView;
    this.tvOnTheWayTitle = tvOnTheWayTitle;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidQuabeDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidQuabeDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. A given parent still supplies the root's
    // layout params, and attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prepaid_card_on_the_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidQuabeDorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that was not
    // found. Example: if tvOnTheWayTitle is absent, the break leaves id as R.id.tvOnTheWayTitle
    // and the two buttons are never looked up.
    missingId: {
      id = R.id.deliveryProgressView;
      LevelHeaderView deliveryProgressView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProgressView == null) {
        break missingId;
      }

      id = R.id.tvOnTheWayTitle;
      TextView tvOnTheWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTheWayTitle == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      return new PrepaidQuabeDorBinding((FrameLayout) rootView, deliveryProgressView, tvOnTheWayTitle, btnPrimary, btnSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
