/*
 * Binds a ConstraintLayout payment-method screen holding a button, two cards, a labeled text, a
 * method selection view, a prepaid card view, two radio labels, a radio group, a section header
 * and a nested toolbar binding. Callers either inflate from LayoutIds.paymentMethodScreen or pass
 * an inflated root to bind. Either way, bind resolves the eleven children one by one in a fixed
 * order and constructs the binding only once all are present. A missing child aborts with a
 * NullPointerException carrying that child's resource name.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView;
import com.fenretia.wallet.components.listitem.LabeledTextView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;

import resources.LayoutIds;
import resources.ViewIds;

public final class PaymentMethodScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView card;

  @NonNull
  public final LabeledTextView labeledText;

  @NonNull
  public final MethodInstrumentSelectionView methodSelection;

  @NonNull
  public final PrepaidCardConfigurableView prepaidCard;

  @NonNull
  public final RadioLabelView radioLabel;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * The parameters put secondRadioLabel before radioGroup, unlike the field order. card and
   * secondCard share a type, as do the two radio labels, so swapping arguments of the same type
   * would compile yet bind the wrong views.
   */
  private PaymentMethodScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CardView card, @NonNull LabeledTextView labeledText,
      @NonNull MethodInstrumentSelectionView methodSelection,
      @NonNull PrepaidCardConfigurableView prepaidCard, @NonNull RadioLabelView radioLabel,
      @NonNull RadioLabelView secondRadioLabel, @NonNull RadioGroupView radioGroup,
      @NonNull CardView secondCard, @NonNull SectionHeaderView sectionHeader,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.labeledText = labeledText;
    this.methodSelection = methodSelection;
    this.prepaidCard = prepaidCard;
    this.radioLabel = radioLabel;
    this.secondRadioLabel = secondRadioLabel;
    this.radioGroup = radioGroup;
    this.secondCard = secondCard;
    this.sectionHeader = sectionHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params. Attaching waits
    // for the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.paymentMethodScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported. If both prepaidCard and secondCard
      // are absent, the block is left at ViewIds.prepaidCard, the fifth check, and secondCard is
      // never looked up.
      id = ViewIds.paymentMethodButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.paymentMethodCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.paymentMethodLabeledText;
      LabeledTextView labeledText = ViewBindings.findChildViewById(rootView, id);
      if (labeledText == null) {
        break missingId;
      }

      id = ViewIds.methodSelection;
      MethodInstrumentSelectionView methodSelection = ViewBindings.findChildViewById(rootView, id);
      if (methodSelection == null) {
        break missingId;
      }

      id = ViewIds.prepaidCard;
      PrepaidCardConfigurableView prepaidCard = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCard == null) {
        break missingId;
      }

      id = ViewIds.radioLabel;
      RadioLabelView radioLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel == null) {
        break missingId;
      }

      id = ViewIds.secondRadioLabel;
      RadioLabelView secondRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.radioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // card and secondCard are both CardView and differ only by id, so the id constant alone
      // decides which view fills which field.
      id = ViewIds.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ViewIds.paymentMethodSectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.toolbarLayout;
      // Unlike the other children, the toolbar is fetched as a plain View, and the field stores
      // its ToolbarLayoutBinding.bind result rather than the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // This line is reached only with all eleven children non-null. The root is cast last, so a
      // ViewGroup root that is not a ConstraintLayout fails with a ClassCastException after every
      // lookup has run.
      return new PaymentMethodScreenBinding((ConstraintLayout) rootView, button, card, labeledText,
          methodSelection, prepaidCard, radioLabel, secondRadioLabel, radioGroup, secondCard,
          sectionHeader, binding_toolbar);
    }
    // getResourceName turns the held id into its package:type/name form for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
