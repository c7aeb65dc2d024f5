/*
 * Wraps the prepaid card education fragment layout in a data binding that exposes an extra info
 * text, a footer, an items list, a status label and a button, with no bindable variables. inflate
 * inflates the layout unattached and hands the root to bind, which returns the binding already
 * tagged on that root or constructs one. Construction looks up the five views by id in order and
 * throws NullPointerException naming the first missing id before any binding is returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_prepaid_card_education.xml: the views the callers use, looked up by id.
 */
public class FragmentPrepaidCardEducationBinding extends ViewDataBinding {
  @NonNull
  public final TextView extraInfo;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final RecyclerView itemsList;

  /**
   * AppCompatTextView here, while extraInfo is a plain TextView; the view in the layout must be of
   * a compatible class for the assignment to succeed.
   */
  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final Button educationButton;

  public FragmentPrepaidCardEducationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.extraInfo = requireView(root, R.id.extraInfo);
    this.footer = requireView(root, R.id.footer);
    this.itemsList = requireView(root, R.id.itemsList);
    this.statusLabel = requireView(root, R.id.statusLabel);
    this.educationButton = requireView(root, R.id.educationButton);
    // Tagging the root with this binding lets a later bind on the same view return this instance
    // instead of looking the views up again.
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
  public static FragmentPrepaidCardEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaidCardEducationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from adding the root; parent only supplies layout
    // parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_prepaid_card_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaidCardEducationBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentPrepaidCardEducationBinding) {
      return (FragmentPrepaidCardEducationBinding) existing;
    }
    return new FragmentPrepaidCardEducationBinding(DataBindingUtil.getDefaultComponent(), view);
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
