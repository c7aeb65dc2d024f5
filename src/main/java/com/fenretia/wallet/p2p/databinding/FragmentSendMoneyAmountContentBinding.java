/*
 * Binds the seventeen views of the send-money amount content layout: the amount input, two input
 * fields, the disclaimer, the status image, two containers, eight buttons and two
 * image-with-description notices. The constructor resolves them all by id and fails on the first
 * one missing. inflate and bind follow the same reuse-or-construct path as the other bindings in
 * this package. No variables or observable fields are declared, so the binding never updates the
 * views after construction.
 */
package com.fenretia.wallet.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_send_money_amount_content.xml: the views the callers use, looked up by id.
 */
public class FragmentSendMoneyAmountContentBinding extends ViewDataBinding {
  @NonNull
  public final AmountInputView amountInput;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * inputField and messageBox share the InputView type, so at call sites only the field name tells
   * them apart.
   */
  @NonNull
  public final InputView inputField;

  @NonNull
  public final InputView messageBox;

  @NonNull
  public final StatusImageView statusImage;

  /**
   * The five ordinal buttons are declared in alphabetical order of their names, not in numeric
   * order, so match them by name and not by position.
   */
  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final Button btnVerifyAccount;

  /** The currency-maintenance notice of the crypto amount (shown instead of clContainer's input). */
  @NonNull
  public final ImageWithDescriptionView firstImageItem;

  /** The general maintenance notice of the crypto amount. */
  @NonNull
  public final ImageWithDescriptionView secondImageItem;

  /**
   * Every view must exist in the layout, including any that is hidden in some screen state,
   * because each lookup throws on a missing id. The exception names the resource, which shows
   * which of the seventeen failed.
   */
  public FragmentSendMoneyAmountContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.amountInput = requireView(root, R.id.amountInput);
    this.clContainer = requireView(root, R.id.clContainer);
    this.disclaimer = requireView(root, R.id.disclaimer);
    this.footerLayout = requireView(root, R.id.footerLayout);
    this.inputField = requireView(root, R.id.inputField);
    this.messageBox = requireView(root, R.id.messageBox);
    this.statusImage = requireView(root, R.id.statusImage);
    this.fifthButton = requireView(root, R.id.fifthButton);
    this.firstButton = requireView(root, R.id.firstButton);
    this.fourthButton = requireView(root, R.id.fourthButton);
    this.secondButton = requireView(root, R.id.secondButton);
    this.thirdButton = requireView(root, R.id.thirdButton);
    this.btnAddCard = requireView(root, R.id.btnAddCard);
    this.btnDeposit = requireView(root, R.id.btnDeposit);
    this.btnVerifyAccount = requireView(root, R.id.btnVerifyAccount);
    this.firstImageItem = requireView(root, R.id.second_image_item);
    this.secondImageItem = requireView(root, R.id.third_image_item);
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
  public static FragmentSendMoneyAmountContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMoneyAmountContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and is attached by hand only when asked, so the
    // returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_send_money_amount_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendMoneyAmountContentBinding bind(@NonNull View view) {
    // Repeated bind calls on one root return the first binding, so the seventeen lookups happen
    // once per view tree.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentSendMoneyAmountContentBinding) {
      return (FragmentSendMoneyAmountContentBinding) existing;
    }
    return new FragmentSendMoneyAmountContentBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells data binding that no variable with this id exists.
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
    // requestRebind schedules executeBindings, which has no body here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
