/*
 * Wraps the inflated activity_crypto_consent layout in a data-binding object with direct
 * references to its seven text views, each found by id when the binding is built. inflate inflates
 * the layout and hands its root to bind, which reuses a binding already registered on the view or
 * builds a new one. A missing id ends construction with a NullPointerException naming it. The
 * presenter is only stored and read back; the binding hooks are empty, so it never reaches the
 * views.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_crypto_consent.xml: the views the callers use, looked up by id.
 */
public class ActivityCryptoConsentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFindMoreInfoDescription;

  @NonNull
  public final TextView tvRiskInvolvedFca;

  @NonNull
  public final TextView tvRiskInvolvedNotRegulated;

  @NonNull
  public final TextView tvRiskInvolvedVolatility;

  @NonNull
  public final TextView tvRiskInvolvedVulnerable;

  @NonNull
  public final TextView tvRiskWarningAccept;

  @NonNull
  public final TextView tvRiskWarningUnderstand;

  /**
   * Typed as Object, so setPresenter accepts any value; nothing here calls into it.
   */
  @Nullable
  protected Object mPresenter;

  public ActivityCryptoConsentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 declares no observable fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    // The seven lookups run in field order, and the first missing id throws before any later field
    // is set.
    this.tvFindMoreInfoDescription = requireView(root, R.id.tvFindMoreInfoDescription);
    this.tvRiskInvolvedFca = requireView(root, R.id.tvRiskInvolvedFca);
    this.tvRiskInvolvedNotRegulated = requireView(root, R.id.tvRiskInvolvedNotRegulated);
    this.tvRiskInvolvedVolatility = requireView(root, R.id.tvRiskInvolvedVolatility);
    this.tvRiskInvolvedVulnerable = requireView(root, R.id.tvRiskInvolvedVulnerable);
    this.tvRiskWarningAccept = requireView(root, R.id.tvRiskWarningAccept);
    this.tvRiskWarningUnderstand = requireView(root, R.id.tvRiskWarningUnderstand);
    root.setTag(null);
    // Registers the binding on its root so a later bind on the same view returns this instance
    // instead of a new one.
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Searches only below root, so an id carried by root itself is not found and counts as
    // missing.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      // The message carries the id's resource name, for example one ending in
      // ":id/tvRiskWarningAccept".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityCryptoConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to build layout params, and attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_crypto_consent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoConsentBinding bind(@NonNull View view) {
    // Reuse comes first, so repeated bind calls on one root share a single binding.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityCryptoConsentBinding) {
      return (ActivityCryptoConsentBinding) existing;
    }
    return new ActivityCryptoConsentBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPresenter(@Nullable Object presenter) {
    // Stores the presenter without requesting a rebind.
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false, so no variable is taken through the generic path.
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
