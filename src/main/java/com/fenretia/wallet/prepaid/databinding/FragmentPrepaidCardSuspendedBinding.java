/*
 * Binds three views of fragment_prepaid_card_suspended to final fields: a card view, a status row
 * and a square label button. The ids differ from the other card screens. inflate inflates the
 * layout and passes the root to bind, which returns the binding already tagged on that view or
 * builds a new one. A missing id makes the constructor throw. With no variables or observed
 * fields, rebinding changes nothing.
 */
package com.fenretia.wallet.prepaid.databinding;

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
import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_prepaid_card_suspended.xml: the views the callers use, looked up by id.
 */
public class FragmentPrepaidCardSuspendedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final StatusActionListItemView statusActionListItem;

  @NonNull
  public final SquareLabelButtonView squareLabelButton;

  public FragmentPrepaidCardSuspendedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The ids are cardView, statusActionListItem and squareLabelButton, so a layout using card or
    // statusItem instead would fail at the first of these lookups.
    this.cardView = requireView(root, R.id.cardView);
    this.statusActionListItem = requireView(root, R.id.statusActionListItem);
    this.squareLabelButton = requireView(root, R.id.squareLabelButton);
    // Stored only after all three lookups pass, so bind never returns a binding whose construction
    // failed.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Finds id under root, throwing with the id's resource name when nothing matches. A view of an
   * unexpected class shows up as a ClassCastException at the assignment, since this cast is
   * unchecked.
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
  public static FragmentPrepaidCardSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaidCardSuspendedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent gives it layout parameters, and attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_prepaid_card_suspended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaidCardSuspendedBinding bind(@NonNull View view) {
    // Reuse happens only for a stored binding of this class; any other is replaced when the new
    // one tags the root.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentPrepaidCardSuspendedBinding) {
      return (FragmentPrepaidCardSuspendedBinding) existing;
    }
    return new FragmentPrepaidCardSuspendedBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Every variable id is refused, as none are declared.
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
   * The rebind reaches an empty executeBindings and updates no view.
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
