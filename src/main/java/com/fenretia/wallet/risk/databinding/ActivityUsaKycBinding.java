/*
 * Wraps the view tree of the activity_usa_kyc layout as a data-binding object. The constructor
 * resolves four children by id and binds three of them through their own row bindings. It then
 * tags the root, so a later bind on the same view returns this instance instead of building a new
 * one. A KycIdPresenter can be stored and read back, but executeBindings does nothing, so setting
 * it changes no view. Callers get instances through inflate or bind rather than the constructor.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.risk.ui.kyc.id.KycIdPresenter;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_usa_kyc.xml: the views the callers use, looked up by id.
 */
public class ActivityUsaKycBinding extends ViewDataBinding {
  @NonNull
  public final FirstRowBinding firstRow;

  @NonNull
  public final SecondRowBinding secondRow;

  @NonNull
  public final FrameLayout stepperContainer;

  @NonNull
  public final ThirdRowBinding thirdRow;

  @Nullable
  protected KycIdPresenter mPresenter;

  public ActivityUsaKycBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 0 declares no observable local fields, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0);
    // Each nested row binding looks up its own children, so a view missing inside a row is
    // reported by that row's bind, not by requireView here.
    this.firstRow = FirstRowBinding.bind(requireView(root, R.id.firstRow));
    this.secondRow = SecondRowBinding.bind(requireView(root, R.id.secondRow));
    this.stepperContainer = requireView(root, R.id.stepperContainer);
    this.thirdRow = ThirdRowBinding.bind(requireView(root, R.id.thirdRow));
    // The tag is cleared before setRootTag stores this binding on the root;
    // DataBindingUtil.getBinding in bind reads it back.
    root.setTag(null);
    setRootTag(root);
    // Schedules a rebind; since executeBindings is empty, the pass has no visible effect.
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
  public static ActivityUsaKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsaKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets parent supply layout params while
    // leaving the add to the next step; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_usa_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsaKycBinding bind(@NonNull View view) {
    // Returning the existing binding keeps one binding per root, so bind on an already bound view
    // does not look up the children again.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityUsaKycBinding) {
      return (ActivityUsaKycBinding) existing;
    }
    return new ActivityUsaKycBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Only stores the reference; no rebind is requested, and setVariable does not accept the
   * presenter either.
   */
  public void setPresenter(@Nullable KycIdPresenter presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public KycIdPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is handled, so generic callers of setVariable get false and must use
    // setPresenter.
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
