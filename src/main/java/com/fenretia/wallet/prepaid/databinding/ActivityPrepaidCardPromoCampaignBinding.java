/*
 * Inflates or wraps the prepaid card promo campaign layout and exposes three views: a
 * PrepaidCardConfigurableView, a TextView and a CardView button. inflate() creates the tree and
 * routes the root through bind(). bind() either returns the binding already stored on the root or
 * constructs one that looks up all three ids and tags the root. No variables or observable fields
 * are declared, so invalidation never changes what the views show.
 */
package com.fenretia.wallet.prepaid.databinding;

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
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_promo_campaign.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardPromoCampaignBinding extends ViewDataBinding {
  @NonNull
  public final PrepaidCardConfigurableView prepaidCardView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final CardView btnGetYourCard;

  public ActivityPrepaidCardPromoCampaignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.prepaidCardView = requireView(root, R.id.prepaidCardView);
    this.primaryText = requireView(root, R.id.primaryText);
    // btnGetYourCard is typed as the project's CardView. If the layout's btnGetYourCard is some
    // other class, the cast inferred inside requireView throws ClassCastException at this
    // assignment.
    this.btnGetYourCard = requireView(root, R.id.btnGetYourCard);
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
  public static ActivityPrepaidCardPromoCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardPromoCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) reaches this line with a null parent. With no parent, the XML root's
    // layout_ attributes are not turned into layout params, so a caller who adds the view later
    // supplies them.
    View root = inflater.inflate(R.layout.activity_prepaid_card_promo_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardPromoCampaignBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardPromoCampaignBinding) {
      return (ActivityPrepaidCardPromoCampaignBinding) existing;
    }
    return new ActivityPrepaidCardPromoCampaignBinding(DataBindingUtil.getDefaultComponent(), view);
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

  /**
   * requestRebind schedules a pass that ends in executeBindings. That method is empty here, so
   * invalidating changes no view.
   */
  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
