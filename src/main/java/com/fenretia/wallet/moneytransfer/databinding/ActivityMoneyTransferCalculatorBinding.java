/*
 * Gives the money-transfer calculator screen typed access to its eighteen views. These include
 * four PaymentAmountCountryCurrencyView amount fields, two RecyclerViews, a ContentSwitcherView, a
 * checkbox and two buttons. Callers reach a binding through inflate, which delegates to bind, and
 * bind either reuses the binding stored on the root or constructs one. Construction looks up every
 * id in declaration order and stops at the first missing view, then tags the root so it can be
 * reused. No variables or observed fields exist, so the binding never writes to its views.
 */
package com.fenretia.wallet.moneytransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator.PaymentAmountCountryCurrencyView;

/**
 * Generated binding for activity_money_transfer_calculator.xml: the views the callers use, looked up by id.
 */
public class ActivityMoneyTransferCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout focusHolder;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final PaymentAmountCountryCurrencyView receiveAmount;

  @NonNull
  public final ContentSwitcherView rvAnnouncements;

  @NonNull
  public final RecyclerView rvDeliveryMethods;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final PaymentAmountCountryCurrencyView sendAmount;

  @NonNull
  public final RecyclerView targetList;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvFeeTotalPay;

  @NonNull
  public final TextView tvFxRate;

  @NonNull
  public final PaymentAmountCountryCurrencyView viewTheyReceive;

  @NonNull
  public final PaymentAmountCountryCurrencyView viewYouSend;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button button;

  /**
   * The eighteen requireView calls run in field order and the first absent id aborts construction.
   * For example, a layout lacking btnContinue throws after the sixteen views before it were found,
   * and no binding is tagged on the root.
   */
  public ActivityMoneyTransferCalculatorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.checkbox = requireView(root, R.id.checkbox);
    this.firstText = requireView(root, R.id.firstText);
    this.focusHolder = requireView(root, R.id.focusHolder);
    // The ConstraintLayout is looked up like any child, so it must carry the id layout below the
    // root; the root view itself is not searched by findChildViewById.
    this.layout = requireView(root, R.id.layout);
    this.receiveAmount = requireView(root, R.id.receiveAmount);
    this.rvAnnouncements = requireView(root, R.id.rvAnnouncements);
    this.rvDeliveryMethods = requireView(root, R.id.rvDeliveryMethods);
    this.secondText = requireView(root, R.id.secondText);
    this.sendAmount = requireView(root, R.id.sendAmount);
    this.targetList = requireView(root, R.id.targetList);
    this.thirdText = requireView(root, R.id.thirdText);
    this.tvArrivalTime = requireView(root, R.id.tvArrivalTime);
    this.tvFeeTotalPay = requireView(root, R.id.tvFeeTotalPay);
    this.tvFxRate = requireView(root, R.id.tvFxRate);
    this.viewTheyReceive = requireView(root, R.id.viewTheyReceive);
    this.viewYouSend = requireView(root, R.id.viewYouSend);
    this.btnContinue = requireView(root, R.id.btnContinue);
    this.button = requireView(root, R.id.button);
    // Clearing the plain tag and then calling setRootTag leaves this binding attached to the root,
    // which is how bind later recognises an already bound view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Returns the view found under root for id, cast to whatever type the assignment expects. A null
   * lookup becomes a NullPointerException whose message ends in the resource name from
   * getResourceName, so the log names the missing id rather than a number.
   */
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
  public static ActivityMoneyTransferCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only influences how the layout is inflated and the root
   * stays detached. When it is true, parent.addView is called, so parent must not be null.
   */
  @NonNull
  public static ActivityMoneyTransferCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money_transfer_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An existing binding of a different class on the view is ignored and a new binding of this
   * class is built over it, replacing the root tag in the constructor.
   */
  @NonNull
  public static ActivityMoneyTransferCalculatorBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMoneyTransferCalculatorBinding) {
      return (ActivityMoneyTransferCalculatorBinding) existing;
    }
    return new ActivityMoneyTransferCalculatorBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Every variable id is refused with false, so generic callers of setVariable learn that nothing
   * was set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Always reports no change; with zero observed fields the base class has nothing to register.
   */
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

  /**
   * Returns false even right after invalidateAll, since there is never binding work to run.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
