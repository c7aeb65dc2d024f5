/*
 * Wraps the activity_lite_welcome layout, whose FrameLayout root holds five card views. bind looks
 * each id up in declaration order, leaves the labeled block at the first miss and throws
 * NullPointerException with that id's resource name; when all five are found it builds the
 * binding. getRoot returns the root typed as FrameLayout.
 */
package com.solvibex.skrillpayments.i;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_lite_welcome.xml: the views the callers use, looked up by id.
 */
public final class LiteWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewBuyCrypto;

  /**
   * Unlike the other four cards this one is typed View, so the id may resolve to any view class,
   * and callers get no CardView methods without a cast.
   */
  @NonNull
  public final View cardViewPayOnline;

  @NonNull
  public final CardView cardViewSendGetCard;

  @NonNull
  public final CardView cardViewSendMoney;

  @NonNull
  public final CardView cardViewTransferInternationally;

  private LiteWelcomeBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewBuyCrypto, @NonNull View cardViewPayOnline, @NonNull CardView cardViewSendGetCard, @NonNull CardView cardViewSendMoney, @NonNull CardView cardViewTransferInternationally) {
    this.rootView = rootView;
    this.cardViewBuyCrypto = cardViewBuyCrypto;
    this.cardViewPayOnline = cardViewPayOnline;
    this.cardViewSendGetCard = cardViewSendGetCard;
    this.cardViewSendMoney = cardViewSendMoney;
    this.cardViewTransferInternationally = cardViewTransferInternationally;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiteWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiteWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lite_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiteWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewBuyCrypto;
      // The CardView type comes from the generic return; a view of another class at this id throws
      // ClassCastException here rather than the missing-view error.
      CardView cardViewBuyCrypto = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBuyCrypto == null) {
        break missingId;
      }

      id = R.id.cardViewPayOnline;
      View cardViewPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPayOnline == null) {
        break missingId;
      }

      id = R.id.cardViewSendGetCard;
      CardView cardViewSendGetCard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSendGetCard == null) {
        break missingId;
      }

      id = R.id.cardViewSendMoney;
      CardView cardViewSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSendMoney == null) {
        break missingId;
      }

      id = R.id.cardViewTransferInternationally;
      CardView cardViewTransferInternationally = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransferInternationally == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast is the last check.
      return new LiteWelcomeBinding((FrameLayout) rootView, cardViewBuyCrypto, cardViewPayOnline, cardViewSendGetCard, cardViewSendMoney, cardViewTransferInternationally);
    }
    // For example, a layout lacking cardViewSendMoney reports that name after the first three
    // lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
