/*
 * Inflates or wraps the layout for replacing a lost prepaid card and exposes six views. These are
 * a PrepaidCardConfigurableView, a RoundedListView, a DetailsListItemView, two InputViews and a
 * submit Button. inflate() builds the tree and passes the root to bind(). bind() returns a binding
 * of this class already stored on the root, or constructs one that resolves all six ids before
 * tagging the root. No variables or observable fields are declared, so the binding's rebind
 * machinery never alters these views.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_prepaid_card_replace_lost.xml: the views the callers use, looked up by id.
 */
public class ActivityPrepaidCardReplaceLostBinding extends ViewDataBinding {
  @NonNull
  public final PrepaidCardConfigurableView cardConfig;

  @NonNull
  public final RoundedListView cardList;

  @NonNull
  public final DetailsListItemView detailsItem;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  /**
   * Button here is the imported project Button, not android.widget.Button. The layout's
   * submitButton must be that class, or the assignment in the constructor throws
   * ClassCastException.
   */
  @NonNull
  public final Button submitButton;

  public ActivityPrepaidCardReplaceLostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Every lookup runs before the root is tagged. If one fails, getBinding(root) does not return
    // this binding, so a later bind() on that root constructs a new one.
    this.cardConfig = requireView(root, R.id.cardConfig);
    this.cardList = requireView(root, R.id.cardList);
    this.detailsItem = requireView(root, R.id.detailsItem);
    this.firstInput = requireView(root, R.id.firstInput);
    this.secondInput = requireView(root, R.id.secondInput);
    this.submitButton = requireView(root, R.id.submitButton);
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
  public static ActivityPrepaidCardReplaceLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidCardReplaceLostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prepaid_card_replace_lost, parent, false);
    if (attachToParent) {
      // addView runs after inflation and before bind, so the root is already inside parent when
      // its views are looked up. parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidCardReplaceLostBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityPrepaidCardReplaceLostBinding) {
      return (ActivityPrepaidCardReplaceLostBinding) existing;
    }
    return new ActivityPrepaidCardReplaceLostBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Refuses every variableId, since the binding declares no variables.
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

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
