/*
 * Data-binding wrapper for fragment_manual_bank_transferv2 that holds a Button, two RecyclerViews
 * and a TextView found by id. The constructor finds them through requireView, then records itself
 * on the root and requests a rebind. bind returns a binding of this class already stored on the
 * view instead of building a second one. There are no variables or observed fields, so a rebind
 * changes no view.
 */
package databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_manual_bank_transferv2.xml: the views the callers use, looked up by id.
 */
public class FragmentManualBankTransferv2Binding extends ViewDataBinding {
  @NonNull
  public final Button bDone;

  @NonNull
  public final RecyclerView bankDetailsList;

  @NonNull
  public final RecyclerView disclaimers;

  @NonNull
  public final TextView tvDescription;

  public FragmentManualBankTransferv2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The lookup order decides which id the error names: if both bDone and disclaimers are
    // missing, the exception names bDone.
    this.bDone = requireView(root, R.id.bDone);
    this.bankDetailsList = requireView(root, R.id.bankDetailsList);
    this.disclaimers = requireView(root, R.id.disclaimers);
    this.tvDescription = requireView(root, R.id.tvDescription);
    // The plain tag is cleared and the binding tag set, so later DataBindingUtil.getBinding calls
    // on this root find this object.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // A null result covers both an id absent from the tree and a root with no children.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentManualBankTransferv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualBankTransferv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and the addView below does the attaching, so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_manual_bank_transferv2, parent, false);
    // Passing true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualBankTransferv2Binding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    // A binding of any other class already on the view is passed over and replaced by a new one.
    if (existing instanceof FragmentManualBankTransferv2Binding) {
      return (FragmentManualBankTransferv2Binding) existing;
    }
    return new FragmentManualBankTransferv2Binding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Always false, because no layout variables exist to receive the value.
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
