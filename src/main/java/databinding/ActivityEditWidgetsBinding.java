/*
 * Holds the views of activity_edit_widgets: two cards, four recycler views and two buttons, both
 * of the imported library Button class. The constructor resolves each view with requireView, which
 * throws naming the first missing id, then stores this binding on the root and requests a rebind
 * that has nothing to apply. bind returns the binding already stored on a view when it is of this
 * class, so inflate and bind can run again on one view without new lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_edit_widgets.xml: the views the callers use, looked up by id.
 */
public class ActivityEditWidgetsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDisabledWidgets;

  @NonNull
  public final CardView cardEnabledWidgets;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView recyclerDisabledWidgets;

  @NonNull
  public final RecyclerView recyclerEnabledWidgets;

  @NonNull
  public final RecyclerView secondList;

  /**
   * Both button fields use the imported library Button, not the platform widget, so the layout
   * must use that class for both ids.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonSave;

  public ActivityEditWidgetsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 means no observable local fields are registered, matching onFieldChange always
    // returning false.
    super(bindingComponent, root, 0);
    // Order matters only for the error. With cardDisabledWidgets and button both absent, the
    // exception names cardDisabledWidgets because it is looked up first.
    this.cardDisabledWidgets = requireView(root, R.id.cardDisabledWidgets);
    this.cardEnabledWidgets = requireView(root, R.id.cardEnabledWidgets);
    this.firstList = requireView(root, R.id.firstList);
    this.recyclerDisabledWidgets = requireView(root, R.id.recyclerDisabledWidgets);
    this.recyclerEnabledWidgets = requireView(root, R.id.recyclerEnabledWidgets);
    this.secondList = requireView(root, R.id.secondList);
    this.button = requireView(root, R.id.button);
    this.buttonSave = requireView(root, R.id.buttonSave);
    // The root's plain tag is cleared, then setRootTag records this binding on the root, where
    // DataBindingUtil.getBinding finds it in bind.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // An unchecked cast: the view's class is checked only when it is assigned to the typed field,
    // where a mismatch throws ClassCastException.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityEditWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWidgetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_edit_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWidgetsBinding bind(@NonNull View view) {
    // Returns the same instance for repeated binds of one view. A binding of another class is not
    // reused.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityEditWidgetsBinding) {
      return (ActivityEditWidgetsBinding) existing;
    }
    return new ActivityEditWidgetsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every variable id is rejected.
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
