/*
 * Wraps the loyalty dashboard layout: an app bar include, a toolbar include and a ViewPager2, each
 * resolved by id once in the constructor, plus a nullable points value that callers store and read
 * back. The inflate overloads create the root and pass it to bind, which reuses the binding
 * already recorded on that root or else constructs one. Both includes become nested bindings, so
 * the toolbar include must itself hold the views its own bind looks up.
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
import androidx.viewpager2.widget.ViewPager2;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_loyalty_dashboard.xml: the views the callers use, looked up by id.
 */
public class ActivityLoyaltyDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarIncludeBinding appBarInclude;

  @NonNull
  public final ActivityLoyaltyDashboardToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Nullable
  protected Long mLoyaltyPoints;

  public ActivityLoyaltyDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // requireView runs before the nested bind, so a missing include fails here with this class's
    // message; an include that is present but lacks its inner views fails inside the nested bind
    // instead.
    this.appBarInclude = AppBarIncludeBinding.bind(requireView(root, R.id.appBarInclude));
    this.toolbarLayout = ActivityLoyaltyDashboardToolbarLayoutBinding.bind(requireView(root, R.id.toolbarLayout));
    this.viewPager = requireView(root, R.id.viewPager);
    root.setTag(null);
    // Records this instance on the root, which DataBindingUtil.getBinding reads in bind, so
    // binding the same root twice returns this object.
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    // For a missing viewPager the message reads "Missing required view with ID:
    // <package>:id/viewPager", since getResourceName returns the full package:type/entry form.
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityLoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoyaltyDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loyalty_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoyaltyDashboardBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityLoyaltyDashboardBinding) {
      return (ActivityLoyaltyDashboardBinding) existing;
    }
    return new ActivityLoyaltyDashboardBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setLoyaltyPoints(@Nullable Long loyaltyPoints) {
    this.mLoyaltyPoints = loyaltyPoints;
  }

  @Nullable
  public Long getLoyaltyPoints() {
    return mLoyaltyPoints;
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
