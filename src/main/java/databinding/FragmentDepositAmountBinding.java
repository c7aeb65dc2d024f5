/*
 * Binds fragment_deposit_amount through the data binding runtime, holding ten views, among them an
 * amount input, a radio group with two labels, a disclaimer and a button. The constructor resolves
 * all ten with requireView, then tags the root with this binding and requests a rebind. bind
 * returns the binding already stored on the view when there is one and constructs a new one only
 * otherwise. No variables are accepted and executeBindings does nothing, so the rebind request
 * leads to no view updates.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_deposit_amount.xml: the views the callers use, looked up by id.
 */
public class FragmentDepositAmountBinding extends ViewDataBinding {
  @NonNull
  public final AmountInputView amountViewCurrency;

  @NonNull
  public final RecyclerView bwivSetUpTorviDex;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PaymentOptionView depositInstrumentView;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final RadioLabelView firstRadioLabel;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final Button button;

  public FragmentDepositAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Lookups run in field order, and the first missing id throws out of the constructor, so no
    // partly built binding is returned; if contentLayout were absent, the error would name it even
    // if later views were present.
    this.amountViewCurrency = requireView(root, R.id.amountViewCurrency);
    this.bwivSetUpTorviDex = requireView(root, R.id.bwivSetUpTorviDex);
    this.contentLayout = requireView(root, R.id.contentLayout);
    this.depositInstrumentView = requireView(root, R.id.depositInstrumentView);
    this.disclaimer = requireView(root, R.id.disclaimer);
    this.firstRadioLabel = requireView(root, R.id.firstRadioLabel);
    this.radioGroup = requireView(root, R.id.radioGroup);
    this.secondRadioLabel = requireView(root, R.id.secondRadioLabel);
    this.summaryText = requireView(root, R.id.summaryText);
    this.button = requireView(root, R.id.button);
    // The tag is cleared so that setRootTag can store this binding on root; bind relies on that
    // tag through DataBindingUtil.getBinding.
    root.setTag(null);
    setRootTag(root);
    // Requests a rebind through invalidateAll, which has no visible effect on the views because
    // executeBindings is empty.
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
  public static FragmentDepositAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositAmountBinding bind(@NonNull View view) {
    // Reusing a binding already tagged on the view avoids a second round of lookups and a second
    // binding object for the same tree.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentDepositAmountBinding) {
      return (FragmentDepositAmountBinding) existing;
    }
    return new FragmentDepositAmountBinding(DataBindingUtil.getDefaultComponent(), view);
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
    // Reports nothing pending whatever requestRebind calls were made, since there are no variables
    // to flush.
    return false;
  }
}
