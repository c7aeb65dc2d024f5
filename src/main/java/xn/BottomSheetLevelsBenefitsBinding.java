/*
 * Binds the root inflated from R.layout.bottom_sheet_levels_benefits and exposes two required
 * child views, a LinearLayout container and a Button. The constructor resolves both through
 * requireView before it tags the root. A layout missing either id therefore fails with a
 * NullPointerException and no binding is stored. bind reuses an existing
 * BottomSheetLevelsBenefitsBinding on the root, and inflate routes through bind.
 */
package xn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for bottom_sheet_levels_benefits.xml: the layout root.
 */
public class BottomSheetLevelsBenefitsBinding extends ViewDataBinding {
  /**
   * Resolved once in the constructor and never null afterwards; a view with this id that is not a
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llBenefitsContainer;

  @NonNull
  public final Button actionButton;

  public BottomSheetLevelsBenefitsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Both lookups run before setRootTag, so a failure leaves the root untagged.
    this.llBenefitsContainer = requireView(root, R.id.llBenefitsContainer);
    this.actionButton = requireView(root, R.id.actionButton);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // Searches beneath root for id; a null result becomes a NullPointerException carrying the
    // resource name.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static BottomSheetLevelsBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLevelsBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_levels_benefits, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLevelsBenefitsBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof BottomSheetLevelsBenefitsBinding) {
      return (BottomSheetLevelsBenefitsBinding) existing;
    }
    return new BottomSheetLevelsBenefitsBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Empty, so the requested rebind leaves both child views as inflated.
   */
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
