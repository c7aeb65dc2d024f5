/*
 * View binding for the card payment layout: inflate loads the layout and bind resolves each
 * required child by resource ID, failing fast on the first one that is absent. bind checks the
 * nineteen children in a fixed order, turns the toolbar view into a nested ToolbarLayoutBinding,
 * and only when every lookup succeeds constructs the binding with the root cast to
 * ConstraintLayout. The public final fields then give typed access to those views for as long as
 * the binding is kept.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class CardPaymentBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; it sets visibility on the views it references
   * as one unit.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final CardWithDisclaimerView cardView;

  @NonNull
  public final DetailsListItemView detailsItem;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final DisclaimerView disclaimerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final PaymentOptionView paymentOption;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not a view but the toolbar's own binding, built in bind from the view found under the toolbar
   * ID.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Private so instances come only from bind, which has already null-checked every child passed
   * in.
   */
  private CardPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull Group contentGroup, @NonNull CardWithDisclaimerView cardView,
      @NonNull DetailsListItemView detailsItem, @NonNull DividerView divider,
      @NonNull DisclaimerView disclaimerView, @NonNull View separatorView,
      @NonNull GenericListItemView listItem, @NonNull ImageView iconImage,
      @NonNull PaymentOptionView paymentOption, @NonNull SectionHeaderView sectionHeader,
      @NonNull ScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.contentGroup = contentGroup;
    this.cardView = cardView;
    this.detailsItem = detailsItem;
    this.divider = divider;
    this.disclaimerView = disclaimerView;
    this.separatorView = separatorView;
    this.listItem = listItem;
    this.iconImage = iconImage;
    this.paymentOption = paymentOption;
    this.sectionHeader = sectionHeader;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's XML
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are generated for it, but attachToRoot stays false so
    // the inflater returns the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(ResourceIds.LayoutIds.cardPayment, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPaymentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the error names exactly the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below; the
    // block is otherwise left only through the return at its end.
    missingId: {
      id = ResourceIds.ViewIds.primaryButton;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.secondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.contentGroup;
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.cardView;
      CardWithDisclaimerView cardView = (CardWithDisclaimerView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.detailsItem;
      DetailsListItemView detailsItem = (DetailsListItemView) ViewBindings.findChildViewById(rootView, id);
      if (detailsItem == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.divider;
      DividerView divider = (DividerView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.disclaimerView;
      DisclaimerView disclaimerView = (DisclaimerView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.separatorView;
      // Looked up as a plain View, so any view type carrying this ID satisfies the check.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.listItem;
      GenericListItemView listItem = (GenericListItemView) ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.paymentOption;
      PaymentOptionView paymentOption = (PaymentOptionView) ViewBindings.findChildViewById(rootView, id);
      if (paymentOption == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.sectionHeader;
      SectionHeaderView sectionHeader = (SectionHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding always receives a real view.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ResourceIds.ViewIds.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.thirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The fourth text is bound from ResourceIds.ViewIds.textView, the same ID
      // GenericListItemsBinding uses for its label.
      id = ResourceIds.ViewIds.textView;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; bind on any other root throws
      // ClassCastException here, after all lookups have passed.
      return new CardPaymentBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          contentLayout, contentGroup, cardView, detailsItem, divider, disclaimerView,
          separatorView, listItem, iconImage, paymentOption, sectionHeader, scrollView,
          binding_toolbar, firstText, secondText, thirdText, fourthText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // primaryButton gives a message ending in id/primaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
