/*
 * Data-binding wrapper for activity_data_preferences. It holds a constraint layout, a frame layout
 * and two buttons of different classes, all found by the constructor, which throws if any is
 * absent. No variables, observed fields or binding expressions exist, so the binding only gives
 * view access. The constructor tags the root with it, so a later bind on the same view returns
 * this instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_data_preferences.xml: the views the callers use, looked up by id.
 */
public class ActivityDataPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout preferencesLayout;

  @NonNull
  public final Button continueButton;

  /**
   * The full class name is needed because the name Button already refers to the imported platform
   * widget used by continueButton. The submitButton element must be of this library class.
   */
  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button submitButton;

  public ActivityDataPreferencesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 passed up is the count of observable local fields; none are tracked.
    super(bindingComponent, root, 0);
    this.contentLayout = requireView(root, R.id.contentLayout);
    this.preferencesLayout = requireView(root, R.id.preferencesLayout);
    this.continueButton = requireView(root, R.id.continueButton);
    // Lookups run in field order, so a layout missing both buttons reports continueButton.
    this.submitButton = requireView(root, R.id.submitButton);
    root.setTag(null);
    // Stores this binding on the root after its plain tag is cleared. bind relies on this to
    // return the existing instance.
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // T is inferred from the assigned field, so a view of another class under the id fails at the
    // assignment, and a missing one throws here.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityDataPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataPreferencesBinding bind(@NonNull View view) {
    // Reuse happens only when the existing binding is of this class. Otherwise a new one is built,
    // which repeats every lookup and re-tags the root.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityDataPreferencesBinding) {
      return (ActivityDataPreferencesBinding) existing;
    }
    return new ActivityDataPreferencesBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells callers that no variable id is accepted, since the layout declares
    // none.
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
    // executeBindings has no work, so this rebind request applies nothing.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
