/*
 * Binds the delivery-options layout through the data binding runtime, exposing two card views, a
 * labelled text, a method selector, a prepaid card preview, a radio group and a button as final
 * fields. Construction resolves the seven ids in order and stops at the first missing one with a
 * NullPointerException. It then tags the root so bind on the same view returns this instance.
 * Nothing is bound from variables; the binding only hands out views.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.listitem.LabeledTextView;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_delivery_options.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardDeliveryOptionsBinding extends ViewDataBinding {
  /**
   * The app's CardView from components.card, not the androidx one; secondCard has the same type
   * under another id.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final LabeledTextView labeledText;

  @NonNull
  public final MethodInstrumentSelectionView methodSelection;

  @NonNull
  public final PrepaidCardConfigurableView prepaidCard;

  /**
   * The platform RadioGroup from android.widget.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final Button button;

  public ActivityPrepaidCardDeliveryOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means no observable local fields, consistent with onFieldChange always returning
    // false.
    super(bindingComponent, root, 0);
    this.card = requireView(root, R.id.card);
    this.labeledText = requireView(root, R.id.labeledText);
    this.methodSelection = requireView(root, R.id.methodSelection);
    this.prepaidCard = requireView(root, R.id.prepaidCard);
    this.radioGroup = requireView(root, R.id.radioGroup);
    this.secondCard = requireView(root, R.id.secondCard);
    this.button = requireView(root, R.id.button);
    // Calling setRootTag after clearing the tag lets DataBindingUtil.getBinding find this instance
    // in bind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityPrepaidCardDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent receives the root and must not be null.
    View root = inflater.inflate(R.layout.activity_prepaid_card_delivery_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardDeliveryOptionsBinding bind(@NonNull View view) {
    // A second bind on the same view returns the first binding instead of building another.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardDeliveryOptionsBinding) {
      return (ActivityPrepaidCardDeliveryOptionsBinding) existing;
    }
    return new ActivityPrepaidCardDeliveryOptionsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, as no binding expression can be pending.
    return false;
  }
}
