/*
 * Binds the four views of the fragment_prepaid_card_lost layout to final fields: a header text, a
 * status row, a details row and a button. inflate inflates the layout and passes its root to bind.
 * bind returns a binding already stored on that view or constructs a new one. The constructor
 * resolves each view by id and throws at the first one that is absent. The layout declares no
 * variables, so the rebind calls inherited from ViewDataBinding have nothing to apply.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_prepaid_card_lost.xml: the views the callers use, looked up by id.
 */
public class FragmentPrepaidCardLostBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelCardHeader;

  @NonNull
  public final StatusActionListItemView cancelCardItem;

  @NonNull
  public final DetailsListItemView replacementFeeItem;

  @NonNull
  public final Button replaceCardButton;

  public FragmentPrepaidCardLostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The zero is the count of observed local fields, which matches onFieldChange reporting no
    // change for any field.
    super(bindingComponent, root, 0);
    // All lookups run before setRootTag, so a missing view throws before the root is tagged and
    // bind never finds a half-built binding.
    this.cancelCardHeader = requireView(root, R.id.cancelCardHeader);
    this.cancelCardItem = requireView(root, R.id.cancelCardItem);
    this.replacementFeeItem = requireView(root, R.id.replacementFeeItem);
    this.replaceCardButton = requireView(root, R.id.replaceCardButton);
    // The root's tag is cleared, then setRootTag stores this binding on the root so a later bind
    // on the same view gets this instance back from DataBindingUtil.getBinding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Searches the views under root for id. An absent view throws here, with the resource name of
   * the id in the message. Because the cast is unchecked, a view of the wrong class fails only as
   * a ClassCastException at the field assignment.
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
  public static FragmentPrepaidCardLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaidCardLostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_prepaid_card_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaidCardLostBinding bind(@NonNull View view) {
    // A binding of another class on the same view is ignored; the new one built here then replaces
    // the stored tag.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentPrepaidCardLostBinding) {
      return (FragmentPrepaidCardLostBinding) existing;
    }
    return new FragmentPrepaidCardLostBinding(DataBindingUtil.getDefaultComponent(), view);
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
   * Schedules a rebind, but executeBindings is empty and hasPendingBindings is always false, so
   * nothing is applied.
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
