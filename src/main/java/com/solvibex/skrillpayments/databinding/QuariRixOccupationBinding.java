/*
 * Binds the occupation screen layout through data binding. The constructor resolves five views by
 * id below the root, registers itself on the root and requests a rebind. bind first returns any
 * binding of this class already registered on the view, so repeated calls for one root share an
 * instance. The presenter lives in a field that only its setter and getter touch, because
 * executeBindings is empty.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.v2.ui.quaririx.occupation.QuariRixOccupationPresenter;

/**
 * Generated binding for quari_rix_occupation.xml: the views the callers use, looked up by id.
 */
public class QuariRixOccupationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSsn;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView occupationField;

  @NonNull
  public final View tilSsn;

  @NonNull
  public final Button btnSaveDetails;

  @Nullable
  protected QuariRixOccupationPresenter mPresenter;

  public QuariRixOccupationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0);
    this.etSsn = requireView(root, R.id.etSsn);
    this.headerView = requireView(root, R.id.headerView);
    this.occupationField = requireView(root, R.id.occupationField);
    this.tilSsn = requireView(root, R.id.tilSsn);
    this.btnSaveDetails = requireView(root, R.id.btnSaveDetails);
    // Clears the root's plain tag before setRootTag stores this binding on the root; that stored
    // binding is what DataBindingUtil.getBinding finds in bind.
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
  public static QuariRixOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuariRixOccupationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quari_rix_occupation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuariRixOccupationBinding bind(@NonNull View view) {
    // A binding of another class on the same view is not reused; a new one is constructed instead.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof QuariRixOccupationBinding) {
      return (QuariRixOccupationBinding) existing;
    }
    return new QuariRixOccupationBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setPresenter(@Nullable QuariRixOccupationPresenter presenter) {
    this.mPresenter = presenter;
  }

  @Nullable
  public QuariRixOccupationPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable by id, so the presenter can be set only through setPresenter.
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
