/*
 * Data-binding class for the activity_personal_details layout, holding a toolbar and two
 * phone-number text views, plus presenter and userDetails variables typed as Object. The
 * constructor resolves all three views eagerly in order, throwing at the first missing id, and
 * then registers itself on the root view. bind returns that registered instance when the view
 * already has one. Variables are only stored: setVariable rejects every id and executeBindings
 * writes nothing, so this class never copies them into the views.
 */
package com.solvibex.skrillpayments.i;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_personal_details.xml: the views the callers use, looked up by id.
 */
public class PersonalDetailsBinding extends ViewDataBinding {
  /**
   * Typed as androidx Toolbar; the view at id collapsingHeaderLayout must be that class or the
   * constructor fails with ClassCastException.
   */
  @NonNull
  public final Toolbar collapsingHeaderLayout;

  @NonNull
  public final TextView tvLabelPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumber;

  @Nullable
  protected Object mPresenter;

  @Nullable
  protected Object mUserDetails;

  public PersonalDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Looked up in field order; if both the toolbar and tvPhoneNumber were absent, the exception
    // would name collapsingHeaderLayout.
    this.collapsingHeaderLayout = requireView(root, R.id.collapsingHeaderLayout);
    this.tvLabelPhoneNumber = requireView(root, R.id.tvLabelPhoneNumber);
    this.tvPhoneNumber = requireView(root, R.id.tvPhoneNumber);
    root.setTag(null);
    // Registers this binding on the root, which is what lets bind later return it instead of
    // constructing a second one.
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
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDetailsBinding bind(@NonNull View view) {
    // Reuse check: a view already bound to this class keeps its instance and its stored presenter
    // and user details.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof PersonalDetailsBinding) {
      return (PersonalDetailsBinding) existing;
    }
    return new PersonalDetailsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPresenter(@Nullable Object presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public Object getPresenter() {
    return mPresenter;
  }

  public void setUserDetails(@Nullable Object userDetails) {
    this.mUserDetails = userDetails;
  }

  @Nullable
  public Object getUserDetails() {
    return mUserDetails;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, since the constructor passes 0, so there is never a change to
    // handle.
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
