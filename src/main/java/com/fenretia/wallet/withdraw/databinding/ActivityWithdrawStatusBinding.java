/*
 * Resolves the activity_withdraw_status layout into three views: an image-with-description view, a
 * fragment container and a button group. The inflate overloads hand the new root to bind. bind
 * returns a binding already attached to that view, or else calls the constructor. The constructor
 * looks up the three ids in declaration order and throws on the first one missing. It then
 * attaches itself to the root and requests a rebind, which has nothing to execute because this
 * binding has no variables or observed fields.
 */
package com.fenretia.wallet.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_withdraw_status.xml: the views the callers use, looked up by id.
 */
public class ActivityWithdrawStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageWithDescriptionView descriptionImage;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ButtonGroupView buttonGroup;

  public ActivityWithdrawStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 declares no observed fields, which is why onFieldChange can return false
    // unconditionally.
    super(bindingComponent, root, 0);
    this.descriptionImage = requireView(root, R.id.descriptionImage);
    // The container is only located here; whichever fragment it hosts is added outside this class.
    this.fragmentContainer = requireView(root, R.id.fragmentContainer);
    this.buttonGroup = requireView(root, R.id.buttonGroup);
    // setRootTag must follow the lookups so the root only carries a binding whose fields are all
    // set, and bind later finds that binding through DataBindingUtil.getBinding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The search covers the subtree of each child of root. If descriptionImage is missing, the
    // message names that resource and the two later ids are never searched.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityWithdrawStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent without being attached. It is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawStatusBinding bind(@NonNull View view) {
    // Reusing the stored instance means a second bind on the same root returns the object whose
    // fields were resolved the first time.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityWithdrawStatusBinding) {
      return (ActivityWithdrawStatusBinding) existing;
    }
    return new ActivityWithdrawStatusBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is rejected.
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
