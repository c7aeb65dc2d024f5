/*
 * Holds the views of the enrollment-with-rewards layout, a RecyclerView and an enroll button, each
 * found once by id when the binding is built. A binding that already belongs to a root view is
 * handed back instead of a new one. inflate creates the view tree without attaching it, adds it to
 * the parent only when asked, and then goes through bind. bind reuses a stored binding or runs the
 * constructor, and the constructor tags the root with the binding so later bind calls on that root
 * return it. There are no layout variables or observable fields, so the data-binding hooks do
 * nothing.
 */
package com.fenretia.wallet.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_loyalty_enrollment_with_rewards.xml: the views the callers use, looked up by id.
 */
public class EnrollmentWithRewardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rewardsRecyclerView;

  @NonNull
  public final Button enrollButton;

  /**
   * Looks up both views before it tags the root, so if either id is absent, requireView throws and
   * the root is left without a binding tag.
   */
  public EnrollmentWithRewardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class there are no observable fields to track, which is why
    // onFieldChange never has work.
    super(bindingComponent, root, 0);
    this.rewardsRecyclerView = requireView(root, R.id.rewardsRecyclerView);
    this.enrollButton = requireView(root, R.id.enrollButton);
    // Drops any plain tag the layout set on the root; setRootTag then records this binding on the
    // root, and that record is what DataBindingUtil.getBinding in bind reads back.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Returns the view with this id under root, cast to whatever type the field expects; a missing
   * id fails at once with a NullPointerException whose message ends with the id's resource name.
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
  public static EnrollmentWithRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnrollmentWithRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the root's layout params come from parent while the
    // attach itself stays under this method's control.
    View root = inflater.inflate(R.layout.activity_loyalty_enrollment_with_rewards, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnrollmentWithRewardsBinding bind(@NonNull View view) {
    // Calling bind twice on the same root returns the first instance, because the constructor
    // tagged the root with it.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof EnrollmentWithRewardsBinding) {
      return (EnrollmentWithRewardsBinding) existing;
    }
    return new EnrollmentWithRewardsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * No variables are handled here, so every id is rejected with false.
   */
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

  /**
   * requestRebind schedules a binding pass, but executeBindings is empty, so the pass updates
   * nothing.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }

  /**
   * Always false, as there is never binding work to flush.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
