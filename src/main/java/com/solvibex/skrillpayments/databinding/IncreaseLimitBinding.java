/*
 * Holds typed references to the increase-limit layout's payment method view, code edit text,
 * voucher code view and confirm button, plus a presenter slot. inflate creates the tree and passes
 * its root to bind. bind returns a binding of this class already stored on the root, or else
 * constructs one. The constructor finds each view or throws, then tags the root with the binding.
 * The presenter is stored and returned by its own setter and getter. No binding expression reads
 * it, so setting it triggers no view update.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.vouchercode.VoucherCodeView;
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitPresenter;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_increase_limit.xml: the views the callers use, looked up by id.
 */
public class IncreaseLimitBinding extends ViewDataBinding {
  @NonNull
  public final View cvPaymentMethod;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final VoucherCodeView tilCode;

  @NonNull
  public final Button btnConfirm;

  /**
   * Null until setPresenter is called. getPresenter returns it as stored, and nothing in this
   * class reads it during binding.
   */
  @Nullable
  protected IncreaseLimitPresenter mPresenter;

  public IncreaseLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 declares no observable fields, so onFieldChange is never needed and returns false.
    super(bindingComponent, root, 0);
    // cvPaymentMethod is typed only as View, so callers must cast it to use anything beyond View
    // methods.
    this.cvPaymentMethod = requireView(root, R.id.cvPaymentMethod);
    this.etCode = requireView(root, R.id.etCode);
    this.tilCode = requireView(root, R.id.tilCode);
    this.btnConfirm = requireView(root, R.id.btnConfirm);
    // The layout's plain tag is cleared first. setRootTag then records this binding, and that
    // record is what DataBindingUtil.getBinding in bind reads back.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // A null result aborts construction with the missing id's package:id/name resource name, so no
    // field of a built instance is null.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static IncreaseLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncreaseLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_increase_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncreaseLimitBinding bind(@NonNull View view) {
    // Reuses an existing binding of this class on the same view, presenter included, instead of
    // building a fresh one with no presenter.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof IncreaseLimitBinding) {
      return (IncreaseLimitBinding) existing;
    }
    return new IncreaseLimitBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPresenter(@Nullable IncreaseLimitPresenter presenter) {
    // Only replaces the reference, and accepts null. It neither notifies observers nor requests a
    // rebind.
    this.mPresenter = presenter;
  }

  @Nullable
  public IncreaseLimitPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the presenter cannot be set through the generic setter;
    // setPresenter is the way to store it.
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
    return false;
  }
}
