/*
 * Binds the items_container layout: inflate loads it detached and can add it to a parent, then
 * bind looks up nine child views by id, each checked for null in a fixed order, and wraps them
 * with the LinearLayout root. Callers then read the public fields for the payment option view, the
 * three ItemsContainerView slots, the icon and the four labels. Any missing child stops binding
 * with a NullPointerException that names the first missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.freeatoms.itemscontainer.ItemsContainerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for items_container.xml: the views the callers use, looked up by id.
 */
public final class ItemsContainerBinding implements ViewBinding {
  /**
   * The root returned by getRoot: the view given to bind, not one of the nine children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentOptionView clPaymentMethodDetails;

  /**
   * icvPaymentMethodAcceptedInstruments, icvPaymentMethodTags and itemsFrame are all
   * ItemsContainerView fields but have separate ids, so each must be present in the layout.
   */
  @NonNull
  public final ItemsContainerView icvPaymentMethodAcceptedInstruments;

  @NonNull
  public final ItemsContainerView icvPaymentMethodTags;

  @NonNull
  public final ItemsContainerView itemsFrame;

  @NonNull
  public final ImageView ivPaymentMethodIcon;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  private ItemsContainerBinding(@NonNull LinearLayout rootView, @NonNull PaymentOptionView clPaymentMethodDetails, @NonNull ItemsContainerView icvPaymentMethodAcceptedInstruments, @NonNull ItemsContainerView icvPaymentMethodTags, @NonNull ItemsContainerView itemsFrame, @NonNull ImageView ivPaymentMethodIcon, @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelThree, @NonNull TextView labelTwo) {
    this.rootView = rootView;
    this.clPaymentMethodDetails = clPaymentMethodDetails;
    this.icvPaymentMethodAcceptedInstruments = icvPaymentMethodAcceptedInstruments;
    this.icvPaymentMethodTags = icvPaymentMethodTags;
    this.itemsFrame = itemsFrame;
    this.ivPaymentMethodIcon = ivPaymentMethodIcon;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the new root is returned rather than the parent, then
    // adds it by hand; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.items_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order and stop at the first miss, so if both labelFour and
    // labelOne are absent, the message names labelFour only.
    missingId: {
      id = R.id.clPaymentMethodDetails;
      PaymentOptionView clPaymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentMethodDetails == null) {
        break missingId;
      }

      id = R.id.icvPaymentMethodAcceptedInstruments;
      ItemsContainerView icvPaymentMethodAcceptedInstruments = ViewBindings.findChildViewById(rootView, id);
      if (icvPaymentMethodAcceptedInstruments == null) {
        break missingId;
      }

      id = R.id.icvPaymentMethodTags;
      ItemsContainerView icvPaymentMethodTags = ViewBindings.findChildViewById(rootView, id);
      if (icvPaymentMethodTags == null) {
        break missingId;
      }

      id = R.id.itemsFrame;
      ItemsContainerView itemsFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemsFrame == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethodIcon;
      ImageView ivPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethodIcon == null) {
        break missingId;
      }

      // The label fields are checked Four, One, Three, Two, following name order rather than
      // number order.
      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast to LinearLayout is where a root of
      // another type fails, with a ClassCastException.
      return new ItemsContainerBinding((LinearLayout) rootView, clPaymentMethodDetails, icvPaymentMethodAcceptedInstruments, icvPaymentMethodTags, itemsFrame, ivPaymentMethodIcon, labelFour, labelOne, labelThree, labelTwo);
    }
    // Reached only through a break: id still holds the failing lookup's id, and getResourceName
    // turns it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
