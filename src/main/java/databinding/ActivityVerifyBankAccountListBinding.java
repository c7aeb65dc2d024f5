/*
 * Binds eight required views from one layout into the data-binding runtime with no variables:
 * containers, two RecyclerViews, a label, an image-with-description view and two buttons. The
 * inflate overloads lead to bind, which reuses a binding already attached to the view when it is
 * of this class and otherwise constructs one. The constructor resolves every view with requireView
 * in declaration order, then attaches itself to the root. Requested rebinds run an empty
 * executeBindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.LegacyImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_verify_bank_account_list.xml: the views the callers use, looked up by id.
 */
public class ActivityVerifyBankAccountListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LegacyImageWithDescriptionView iwdVerifyBankAccount;

  @NonNull
  public final FrameLayout layoutBankAccounts;

  @NonNull
  public final LinksLabelView linksLabel;

  /**
   * recyclerView and rvBankAccounts share a type but are found under separate ids.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvBankAccounts;

  @NonNull
  public final Button btnConnectBank;

  @NonNull
  public final Button button;

  public ActivityVerifyBankAccountListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0);
    // Lookups run top to bottom and stop at the first missing id. For example, a layout without
    // linksLabel throws after three successful lookups and names linksLabel.
    this.contentLayout = requireView(root, R.id.contentLayout);
    this.iwdVerifyBankAccount = requireView(root, R.id.iwdVerifyBankAccount);
    this.layoutBankAccounts = requireView(root, R.id.layoutBankAccounts);
    this.linksLabel = requireView(root, R.id.linksLabel);
    this.recyclerView = requireView(root, R.id.recyclerView);
    this.rvBankAccounts = requireView(root, R.id.rvBankAccounts);
    this.btnConnectBank = requireView(root, R.id.btnConnectBank);
    this.button = requireView(root, R.id.button);
    // The layout tag is cleared before setRootTag stores this binding on the root, which later
    // bind calls read through DataBindingUtil.getBinding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    // The cast to T happens where the result is assigned, so a view of the wrong class under an id
    // throws ClassCastException in the constructor.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static ActivityVerifyBankAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBankAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_bank_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBankAccountListBinding bind(@NonNull View view) {
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof ActivityVerifyBankAccountListBinding) {
      return (ActivityVerifyBankAccountListBinding) existing;
    }
    return new ActivityVerifyBankAccountListBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, so nothing can be pushed into this binding that way.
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
