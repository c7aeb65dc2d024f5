/*
 * Data-binding wrapper for the transfer container layout, holding four disclaimer cards, a loading
 * container and a two-way skeleton view. The constructor resolves all six views or throws on the
 * first absent one, then stores itself on the root so bind can return it again. There are no
 * variables or observed fields, so the binding only supplies references.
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
import com.fenretia.wallet.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_transfer_container.xml: the views the callers use, looked up by id.
 */
public class ActivityTransferContainerBinding extends ViewDataBinding {
  @NonNull
  public final CardWithDisclaimerView firstCard;

  @NonNull
  public final CardWithDisclaimerView fourthCard;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final CardWithDisclaimerView secondCard;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  @NonNull
  public final CardWithDisclaimerView thirdCard;

  public ActivityTransferContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups follow field order rather than the cards' numbering: firstCard, fourthCard,
    // loadingContainer, secondCard, skeletonView, then thirdCard. This order decides which absent
    // id the exception names.
    this.firstCard = requireView(root, R.id.firstCard);
    this.fourthCard = requireView(root, R.id.fourthCard);
    this.loadingContainer = requireView(root, R.id.loadingContainer);
    this.secondCard = requireView(root, R.id.secondCard);
    this.skeletonView = requireView(root, R.id.skeletonView);
    this.thirdCard = requireView(root, R.id.thirdCard);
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
  public static ActivityTransferContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller must add it to a container, since nothing here
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_container, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferContainerBinding bind(@NonNull View view) {
    // If getBinding returns null or a binding of another type, the instanceof test fails and a
    // fresh binding is constructed.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityTransferContainerBinding) {
      return (ActivityTransferContainerBinding) existing;
    }
    return new ActivityTransferContainerBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is recognised, so every call returns false and stores nothing.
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
    // Always reports false because no field records a pending change.
    return false;
  }
}
