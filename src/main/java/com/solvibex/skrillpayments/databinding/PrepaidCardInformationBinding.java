/*
 * Turns an inflated card-information layout into a holder of typed view references, each set once
 * and never changed. Both inflate methods end in bind, and callers may also call bind on a view
 * they already hold. bind looks each id up below the root in a fixed order and stops at the first
 * one absent. The included item's binding is built during that pass, so the constructor receives a
 * fully resolved tree.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_information.xml: the views the callers use, looked up by id.
 */
public final class PrepaidCardInformationBinding implements ViewBinding {
  /**
   * Handed out only through getRoot; bind casts the root it receives to FrameLayout, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardDetails;

  @NonNull
  public final TextView currencyText;

  /**
   * Built by ItemSkrillCardActivateNewCardBinding.bind from the view found under its id, so that
   * layout's own views are reached through this field rather than by id from this root.
   */
  @NonNull
  public final ItemSkrillCardActivateNewCardBinding itemSkrillCardActivateNewCard;

  @NonNull
  public final View limits;

  @NonNull
  public final CardView switchLockCard;

  @NonNull
  public final TextView tvCancelCard;

  @NonNull
  public final TextView tvLockCard;

  @NonNull
  public final TextView tvReplaceDamaged;

  @NonNull
  public final TextView tvShowPin;

  @NonNull
  public final View viewGreySeparator;

  @NonNull
  public final Button secondaryActionButton;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private PrepaidCardInformationBinding(@NonNull FrameLayout rootView, @NonNull CardView cardDetails, @NonNull TextView currencyText, @NonNull ItemSkrillCardActivateNewCardBinding itemSkrillCardActivateNewCard, @NonNull View limits, @NonNull CardView switchLockCard, @NonNull TextView tvCancelCard, @NonNull TextView tvLockCard, @NonNull TextView tvReplaceDamaged, @NonNull TextView tvShowPin, @NonNull View viewGreySeparator, @NonNull Button secondaryActionButton) {
    this.rootView = rootView;
    this.cardDetails = cardDetails;
    this.currencyText = currencyText;
    this.itemSkrillCardActivateNewCard = itemSkrillCardActivateNewCard;
    this.limits = limits;
    this.switchLockCard = switchLockCard;
    this.tvCancelCard = tvCancelCard;
    this.tvLockCard = tvLockCard;
    this.tvReplaceDamaged = tvReplaceDamaged;
    this.tvShowPin = tvShowPin;
    this.viewGreySeparator = viewGreySeparator;
    this.secondaryActionButton = secondaryActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCardInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so parent supplies
    // only layout params unless attachToParent is true; with attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_prepaid_card_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCardInformationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, break leaves the labelled block with id
    // still naming that view, so the message reports the first failure. For example, if
    // cardDetails and currencyText are found but the included item is not, id is
    // R.id.itemSkrillCardActivateNewCard when the exception is built.
    int id;
    missingId: {
      id = R.id.cardDetails;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type, so a view with the right id but another class throws
      // ClassCastException before reaching the null check.
      CardView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.itemSkrillCardActivateNewCard;
      View itemSkrillCardActivateNewCard = ViewBindings.findChildViewById(rootView, id);
      if (itemSkrillCardActivateNewCard == null) {
        break missingId;
      }
      // Runs before the later ids are checked, so a failure inside the nested bind surfaces ahead
      // of any view missing further down.
      ItemSkrillCardActivateNewCardBinding binding_itemSkrillCardActivateNewCard = ItemSkrillCardActivateNewCardBinding.bind(itemSkrillCardActivateNewCard);

      id = R.id.limits;
      View limits = ViewBindings.findChildViewById(rootView, id);
      if (limits == null) {
        break missingId;
      }

      id = R.id.switchLockCard;
      CardView switchLockCard = ViewBindings.findChildViewById(rootView, id);
      if (switchLockCard == null) {
        break missingId;
      }

      id = R.id.tvCancelCard;
      TextView tvCancelCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCard == null) {
        break missingId;
      }

      id = R.id.tvLockCard;
      TextView tvLockCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLockCard == null) {
        break missingId;
      }

      id = R.id.tvReplaceDamaged;
      TextView tvReplaceDamaged = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceDamaged == null) {
        break missingId;
      }

      id = R.id.tvShowPin;
      TextView tvShowPin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPin == null) {
        break missingId;
      }

      id = R.id.viewGreySeparator;
      View viewGreySeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewGreySeparator == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      return new PrepaidCardInformationBinding((FrameLayout) rootView, cardDetails, currencyText, binding_itemSkrillCardActivateNewCard, limits, switchLockCard, tvCancelCard, tvLockCard, tvReplaceDamaged, tvShowPin, viewGreySeparator, secondaryActionButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
