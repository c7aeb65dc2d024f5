/*
 * Binds the card-with-disclaimer layout: a CardView holding the content, an included disclaimer
 * section with its own CardDisclaimerBinding, and a ConstraintLayout container. The constructor
 * resolves these by id, then fills two alias fields that point at the same card and container
 * objects, so code using either name works on the same views. inflate and bind create or reuse the
 * binding, and the data-binding hooks do nothing.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.card.CardView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_card_with_disclaimer.xml: the views the callers use, looked up by id.
 */
public class ViewCardWithDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContentHolder;

  @NonNull
  public final CardDisclaimerBinding cardDisclaimer;

  @NonNull
  public final ConstraintLayout container;

  /** Same view as {@link #cardContentHolder}, under the name the view code uses. */
  @NonNull
  public final CardView card;

  /** Same view as {@link #container}, under the name the view code uses. */
  @NonNull
  public final ConstraintLayout touchTarget;

  public ViewCardWithDisclaimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.cardContentHolder = requireView(root, R.id.cardContentHolder);
    // The included view is first required by id and then passed to CardDisclaimerBinding.bind, so
    // the disclaimer's own views are resolved too. A missing include fails here, before that bind
    // runs.
    this.cardDisclaimer = CardDisclaimerBinding.bind(requireView(root, R.id.cardDisclaimer));
    this.container = requireView(root, R.id.container);
    // These alias assignments must come after the lookups they copy; placed earlier, they would
    // read the still-unassigned fields and store null.
    this.card = this.cardContentHolder;
    this.touchTarget = this.container;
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
  public static ViewCardWithDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardWithDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root from parent,
    // even though the view is added by hand below.
    View root = inflater.inflate(R.layout.view_card_with_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardWithDisclaimerBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewCardWithDisclaimerBinding) {
      return (ViewCardWithDisclaimerBinding) existing;
    }
    return new ViewCardWithDisclaimerBinding(DataBindingUtil.getDefaultComponent(), view);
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
