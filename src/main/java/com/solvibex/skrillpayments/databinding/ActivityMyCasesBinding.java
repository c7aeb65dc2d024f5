/*
 * Wraps the my-cases layout: a ContentSwitcherImageView under the toolbarLayout id and a
 * ViewPager, both resolved by id in the constructor, plus a presenter held as a plain Object. bind
 * reuses the binding already recorded on the root or constructs one, and construction throws
 * NullPointerException naming the first missing id.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherImageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_my_cases.xml: the views the callers use, looked up by id.
 */
public class ActivityMyCasesBinding extends ViewDataBinding {
  /**
   * Despite its name this field is typed as ContentSwitcherImageView, so the view under
   * R.id.toolbarLayout must be that class or construction fails with ClassCastException.
   */
  @NonNull
  public final ContentSwitcherImageView toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as Object, so any value is accepted and callers must cast what getPresenter returns.
   */
  @Nullable
  protected Object mPresenter;

  public ActivityMyCasesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.toolbarLayout = requireView(root, R.id.toolbarLayout);
    this.viewPager = requireView(root, R.id.viewPager);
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
  public static ActivityMyCasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters but is not attached to here; attachToParent true requires
    // a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_my_cases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCasesBinding bind(@NonNull View view) {
    // getBinding reads the binding the constructor recorded through setRootTag; a binding of
    // another class on the same view is not reused, and a new one is built.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityMyCasesBinding) {
      return (ActivityMyCasesBinding) existing;
    }
    return new ActivityMyCasesBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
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
    return false;
  }
}
