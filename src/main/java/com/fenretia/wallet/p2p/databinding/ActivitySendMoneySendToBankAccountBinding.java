/*
 * Binds the send-money send-to-bank-account screen, exposing twelve views: two plain Views, two
 * ImageViews, six TextViews, the module's Button and an android.widget.Button. inflate creates the
 * layout and hands its root to bind, which reuses the binding already registered on that root or
 * constructs a new one. The constructor requires every id to be present, resolving them in field
 * order, before it tags the root and requests a rebind.
 */
package com.fenretia.wallet.p2p.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_send_money_send_to_bank_account.xml: the views the callers use, looked up by id.
 */
public class ActivitySendMoneySendToBankAccountBinding extends ViewDataBinding {
  /**
   * Plain View type: the lookup accepts whatever widget carries this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View addBankAccountClose;

  @NonNull
  public final View btCreatePlan;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSendToBankAccountDescription;

  @NonNull
  public final TextView tvSendToBankAccountTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button button;

  /**
   * Written fully qualified because the simple name Button already refers to the imported
   * corecomponents class; the two button fields are different types.
   */
  @NonNull
  public final android.widget.Button buttonAddBankAccount;

  @NonNull
  public final ImageView ivCloseButton;

  public ActivitySendMoneySendToBankAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Each call walks the root's children again; with twelve lookups, the first missing id in this
    // order is the one the exception names.
    this.addBankAccountClose = requireView(root, R.id.addBankAccountClose);
    this.btCreatePlan = requireView(root, R.id.btCreatePlan);
    this.firstImage = requireView(root, R.id.firstImage);
    this.firstText = requireView(root, R.id.firstText);
    this.secondText = requireView(root, R.id.secondText);
    this.tvDescription = requireView(root, R.id.tvDescription);
    this.tvSendToBankAccountDescription = requireView(root, R.id.tvSendToBankAccountDescription);
    this.tvSendToBankAccountTitle = requireView(root, R.id.tvSendToBankAccountTitle);
    this.tvTitle = requireView(root, R.id.tvTitle);
    this.button = requireView(root, R.id.button);
    this.buttonAddBankAccount = requireView(root, R.id.buttonAddBankAccount);
    this.ivCloseButton = requireView(root, R.id.ivCloseButton);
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
  public static ActivitySendMoneySendToBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneySendToBankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; with attach
    // true the inflater would return parent and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_send_money_send_to_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneySendToBankAccountBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivitySendMoneySendToBankAccountBinding) {
      // The same instance the constructor registered through setRootTag, so its fields are those
      // resolved at first construction.
      return (ActivitySendMoneySendToBankAccountBinding) existing;
    }
    return new ActivitySendMoneySendToBankAccountBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this callback has no field id to handle.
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
    // Nothing is ever pending, since executeBindings sets no values.
    return false;
  }
}
