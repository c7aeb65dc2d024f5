/*
 * Inflates or wraps the prepaid card promo screen layout and exposes two of its views: an
 * ImageView and a LabeledTextView. inflate() builds the tree and routes the root through bind().
 * bind() returns any binding of this class already stored on the root; otherwise the constructor
 * finds both views by id and tags the root. No variables or observable fields take part, so
 * invalidation schedules work that updates no view.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.LabeledTextView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_google_pay_promo_screen.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardGooglePayPromoScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final LabeledTextView btnGetStarted;

  public ActivityPrepaidCardGooglePayPromoScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run in field order. The first id missing from the layout aborts construction with
    // that id in the message, and the later fields are never reached.
    this.secondaryIcon = requireView(root, R.id.secondaryIcon);
    this.btnGetStarted = requireView(root, R.id.btnGetStarted);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // findChildViewById searches beneath root and does not match root itself, so neither id may
    // belong to the layout's root view.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityPrepaidCardGooglePayPromoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardGooglePayPromoScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_google_pay_promo_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardGooglePayPromoScreenBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardGooglePayPromoScreenBinding) {
      // Returning the already-tagged binding keeps one binding per root, so repeated bind() calls
      // give the same secondaryIcon and btnGetStarted references.
      return (ActivityPrepaidCardGooglePayPromoScreenBinding) existing;
    }
    return new ActivityPrepaidCardGooglePayPromoScreenBinding(DataBindingUtil.getDefaultComponent(), view);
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
