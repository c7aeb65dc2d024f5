/*
 * Binds the login-attempt approval layout and resolves eighteen required views by id in the
 * constructor. These are a header and title, subtitle and detail texts, three icons, date, device
 * and location rows each with a container and a text view, two checkbox views, approve and reject
 * buttons and a button group. Construction throws a NullPointerException naming the first id the
 * layout lacks, and a successful construction tags the root with this binding. inflate inflates
 * detached and calls bind, which reuses a matching binding already on the root. With no variables
 * or observed fields, the data binding hooks do nothing.
 */
package com.fenretia.wallet.activation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_sca_login_attempt.xml: the views the callers use, looked up by id.
 */
public class ActivityScaLoginAttemptBinding extends ViewDataBinding {
  /**
   * A project CheckboxLabelView, distinct from rememberCheckbox below, which is a platform
   * CheckBox.
   */
  @NonNull
  public final CheckboxLabelView checkbox;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TitleHeaderView header;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  /**
   * Typed as AppCompatImageView while the other two icons are ImageView, so the layout must
   * declare a compatible class for the cast to hold.
   */
  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final FrameLayout loginDateLayout;

  @NonNull
  public final TextView loginDateText;

  @NonNull
  public final FrameLayout loginDeviceLayout;

  @NonNull
  public final TextView loginDeviceText;

  @NonNull
  public final FrameLayout loginLocationLayout;

  @NonNull
  public final TextView loginLocationText;

  @NonNull
  public final CheckBox rememberCheckbox;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * A platform button, since this file imports android.widget.Button.
   */
  @NonNull
  public final Button approveButton;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final Button rejectButton;

  public ActivityScaLoginAttemptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.checkbox = requireView(root, R.id.checkbox);
    this.detailText = requireView(root, R.id.detailText);
    this.header = requireView(root, R.id.header);
    this.iconFirst = requireView(root, R.id.iconFirst);
    this.iconSecond = requireView(root, R.id.iconSecond);
    this.iconThird = requireView(root, R.id.iconThird);
    this.loginDateLayout = requireView(root, R.id.loginDateLayout);
    this.loginDateText = requireView(root, R.id.loginDateText);
    this.loginDeviceLayout = requireView(root, R.id.loginDeviceLayout);
    this.loginDeviceText = requireView(root, R.id.loginDeviceText);
    this.loginLocationLayout = requireView(root, R.id.loginLocationLayout);
    this.loginLocationText = requireView(root, R.id.loginLocationText);
    this.rememberCheckbox = requireView(root, R.id.rememberCheckbox);
    this.subtitleText = requireView(root, R.id.subtitleText);
    this.titleText = requireView(root, R.id.titleText);
    this.approveButton = requireView(root, R.id.approveButton);
    this.buttonGroup = requireView(root, R.id.buttonGroup);
    this.rejectButton = requireView(root, R.id.rejectButton);
    // Tagging happens only after all eighteen lookups succeed, so a failed construction leaves the
    // root without this binding.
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
  public static ActivityScaLoginAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScaLoginAttemptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_sca_login_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScaLoginAttemptBinding bind(@NonNull View view) {
    // Returning the stored binding keeps one binding per root, so a second bind call hands back
    // the same field references.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityScaLoginAttemptBinding) {
      return (ActivityScaLoginAttemptBinding) existing;
    }
    return new ActivityScaLoginAttemptBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is refused, since the layout declares no variables.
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
    // Requests a rebind pass, which runs the empty executeBindings and leaves the views unchanged.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
