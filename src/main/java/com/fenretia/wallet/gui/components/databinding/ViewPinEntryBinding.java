/*
 * Exposes the pin entry layout as fourteen final fields: six pin holders and six placeholders
 * numbered 1 to 6, plus an error text and a title text. Every field is found by id in the
 * constructor, and a missing id aborts construction. The binding carries no variables or observed
 * fields, so after creation it only gives typed access to these views. Callers reach each slot by
 * its numbered name.
 */
package com.fenretia.wallet.gui.components.databinding;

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
import com.fenretia.wallet.gui.components.input.pinentry.PinHolderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for view_pin_entry.xml: the views the callers use, looked up by id.
 */
public class ViewPinEntryBinding extends ViewDataBinding {
  /**
   * pinHolder1 to pinHolder6 are separate fields rather than an array, so code that walks the
   * slots must name each one; adding a seventh slot needs a new field, a new id and a new lookup.
   */
  @NonNull
  public final PinHolderView pinHolder1;

  @NonNull
  public final PinHolderView pinHolder2;

  @NonNull
  public final PinHolderView pinHolder3;

  @NonNull
  public final PinHolderView pinHolder4;

  @NonNull
  public final PinHolderView pinHolder5;

  @NonNull
  public final PinHolderView pinHolder6;

  @NonNull
  public final PinHolderView pinPlaceholder1;

  @NonNull
  public final PinHolderView pinPlaceholder2;

  @NonNull
  public final PinHolderView pinPlaceholder3;

  @NonNull
  public final PinHolderView pinPlaceholder4;

  @NonNull
  public final PinHolderView pinPlaceholder5;

  @NonNull
  public final PinHolderView pinPlaceholder6;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each requireView call casts the found view to the field's type; an id that points at a view of
   * another class fails with ClassCastException at that assignment.
   */
  public ViewPinEntryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.pinHolder1 = requireView(root, R.id.pinHolder1);
    this.pinHolder2 = requireView(root, R.id.pinHolder2);
    this.pinHolder3 = requireView(root, R.id.pinHolder3);
    this.pinHolder4 = requireView(root, R.id.pinHolder4);
    this.pinHolder5 = requireView(root, R.id.pinHolder5);
    this.pinHolder6 = requireView(root, R.id.pinHolder6);
    this.pinPlaceholder1 = requireView(root, R.id.pinPlaceholder1);
    this.pinPlaceholder2 = requireView(root, R.id.pinPlaceholder2);
    this.pinPlaceholder3 = requireView(root, R.id.pinPlaceholder3);
    this.pinPlaceholder4 = requireView(root, R.id.pinPlaceholder4);
    this.pinPlaceholder5 = requireView(root, R.id.pinPlaceholder5);
    this.pinPlaceholder6 = requireView(root, R.id.pinPlaceholder6);
    this.tvError = requireView(root, R.id.tvError);
    this.tvTitle = requireView(root, R.id.tvTitle);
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
  public static ViewPinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinEntryBinding bind(@NonNull View view) {
    // Returns the binding already stored on view when it is of this class; a binding of any other
    // class is not reused, and the new one is registered in its place.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ViewPinEntryBinding) {
      return (ViewPinEntryBinding) existing;
    }
    return new ViewPinEntryBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is refused with false, since the layout declares no variables.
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
