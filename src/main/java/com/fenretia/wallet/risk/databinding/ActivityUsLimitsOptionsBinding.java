/*
 * Inflates or wraps the activity_us_limits_options layout and exposes eight of its views: a
 * ConstraintLayout, a CardWithDisclaimerView, a TextView, a RecyclerView and four skeleton views
 * of two types. bind reuses a binding already tagged on the root. Otherwise the constructor
 * resolves all eight ids, tags the root with the new binding and requests a rebind. Any absent id
 * ends construction with a NullPointerException naming it, so a built binding never has a null
 * field. The layout declares no variables, so the data-binding hooks do nothing.
 */
package com.fenretia.wallet.risk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenretia.wallet.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_us_limits_options.xml: the views the callers use, looked up by id.
 */
public class ActivityUsLimitsOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardWithDisclaimerView disclaimerView;

  @NonNull
  public final SkeletonBaseItemView firstSkeleton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TwoWaySkeletonView fourthSkeleton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SkeletonBaseItemView secondSkeleton;

  @NonNull
  public final TwoWaySkeletonView thirdSkeleton;

  public ActivityUsLimitsOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run in the order written: if only footerText is missing, contentLayout,
    // disclaimerView and firstSkeleton are found first, the exception names footerText, and the
    // rest are not looked up.
    this.contentLayout = requireView(root, R.id.contentLayout);
    this.disclaimerView = requireView(root, R.id.disclaimerView);
    this.firstSkeleton = requireView(root, R.id.firstSkeleton);
    this.footerText = requireView(root, R.id.footerText);
    // fourthSkeleton is resolved before recyclerView and secondSkeleton, so a missing fourth
    // skeleton is reported even if those two are missing too.
    this.fourthSkeleton = requireView(root, R.id.fourthSkeleton);
    this.recyclerView = requireView(root, R.id.recyclerView);
    this.secondSkeleton = requireView(root, R.id.secondSkeleton);
    this.thirdSkeleton = requireView(root, R.id.thirdSkeleton);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Each requireView call searches the root's descendants again; the unchecked cast lets one
    // helper serve all eight field types.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityUsLimitsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsLimitsOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_us_limits_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsLimitsOptionsBinding bind(@NonNull View view) {
    // Returns the same binding for a root that is already bound, so repeated bind calls do not
    // re-run the eight lookups.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityUsLimitsOptionsBinding) {
      return (ActivityUsLimitsOptionsBinding) existing;
    }
    return new ActivityUsLimitsOptionsBinding(DataBindingUtil.getDefaultComponent(), view);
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
