/*
 * Binds an education layout with a FrameLayout root holding eleven views. Most are plain View,
 * TextView, ImageView, CardView or Button children, and three included blocks are each wrapped in
 * their own binding class: FreeCardBinding, KnectBinding and WithdrawCashBinding. inflate builds
 * the layout and hands the root to bind, which walks the ids in field order and binds each
 * included block as soon as it is found. The instance is constructed only after all eleven lookups
 * succeed, and the first missing id ends the walk with a NullPointerException naming it.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_education_screen.xml: the views the callers use, looked up by id.
 */
public final class PrepaidCardEducationScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods even if the layout uses a richer
   * class. The same holds for instantAccess, noCreditChecks and notifications.
   */
  @NonNull
  public final View avoidOverspending;

  /**
   * Holds what FreeCardBinding.bind produced from the included view, not the view itself. knect
   * and withdrawCash follow the same pattern.
   */
  @NonNull
  public final FreeCardBinding freeCard;

  @NonNull
  public final View instantAccess;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final KnectBinding knect;

  @NonNull
  public final CardView lockCard;

  @NonNull
  public final View noCreditChecks;

  @NonNull
  public final TextView noMinimumBalance;

  @NonNull
  public final View notifications;

  @NonNull
  public final WithdrawCashBinding withdrawCash;

  @NonNull
  public final Button btnApply;

  private PrepaidCardEducationScreenBinding(@NonNull FrameLayout rootView, @NonNull View avoidOverspending, @NonNull FreeCardBinding freeCard, @NonNull View instantAccess, @NonNull ImageView ivCard, @NonNull KnectBinding knect, @NonNull CardView lockCard, @NonNull View noCreditChecks, @NonNull TextView noMinimumBalance, @NonNull View notifications, @NonNull WithdrawCashBinding withdrawCash, @NonNull Button btnApply) {
    this.rootView = rootView;
    this.avoidOverspending = avoidOverspending;
    this.freeCard = freeCard;
    this.instantAccess = instantAccess;
    this.ivCard = ivCard;
    this.knect = knect;
    this.lockCard = lockCard;
    this.noCreditChecks = noCreditChecks;
    this.noMinimumBalance = noMinimumBalance;
    this.notifications = notifications;
    this.withdrawCash = withdrawCash;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidCardEducationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCardEducationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only supplies layout params. addView below attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_prepaid_card_education_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCardEducationScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eleven searches, so on a break it holds the first
    // missing one. With avoidOverspending and freeCard present but instantAccess absent, the
    // message names instantAccess, and the FreeCardBinding already made is dropped.
    missingId: {
      id = R.id.avoidOverspending;
      View avoidOverspending = ViewBindings.findChildViewById(rootView, id);
      if (avoidOverspending == null) {
        break missingId;
      }

      id = R.id.freeCard;
      View freeCard = ViewBindings.findChildViewById(rootView, id);
      if (freeCard == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind gets a non-null view. Any exception
      // it raises propagates out of this bind, since nothing here catches it.
      FreeCardBinding binding_freeCard = FreeCardBinding.bind(freeCard);

      id = R.id.instantAccess;
      View instantAccess = ViewBindings.findChildViewById(rootView, id);
      if (instantAccess == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.knect;
      View knect = ViewBindings.findChildViewById(rootView, id);
      if (knect == null) {
        break missingId;
      }
      KnectBinding binding_knect = KnectBinding.bind(knect);

      id = R.id.lockCard;
      CardView lockCard = ViewBindings.findChildViewById(rootView, id);
      if (lockCard == null) {
        break missingId;
      }

      id = R.id.noCreditChecks;
      View noCreditChecks = ViewBindings.findChildViewById(rootView, id);
      if (noCreditChecks == null) {
        break missingId;
      }

      id = R.id.noMinimumBalance;
      TextView noMinimumBalance = ViewBindings.findChildViewById(rootView, id);
      if (noMinimumBalance == null) {
        break missingId;
      }

      id = R.id.notifications;
      View notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.withdrawCash;
      View withdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCash == null) {
        break missingId;
      }
      WithdrawCashBinding binding_withdrawCash = WithdrawCashBinding.bind(withdrawCash);

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // freeCard, knect and withdrawCash receive the nested bindings, not their raw views. The
      // cast needs a FrameLayout root.
      return new PrepaidCardEducationScreenBinding((FrameLayout) rootView, avoidOverspending, binding_freeCard, instantAccess, ivCard, binding_knect, lockCard, noCreditChecks, noMinimumBalance, notifications, binding_withdrawCash, btnApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
