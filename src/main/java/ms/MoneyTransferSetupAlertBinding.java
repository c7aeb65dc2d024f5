/*
 * View binding for money_transfer_setup_alert, covering three input views for the amount and the
 * currency pair, two checkboxes, a title and a submit button. Each is required and looked up by id
 * under the root. bind() tries them in declaration order and throws, naming the first one it
 * cannot find. inflate() only builds the view tree and passes its root to bind().
 */
package ms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for money_transfer_setup_alert.xml: the views the callers use, looked up by id.
 */
public final class MoneyTransferSetupAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputView amountInput;

  @NonNull
  public final InputView baseCurrencyInput;

  @NonNull
  public final CheckboxView checkboxAbove;

  @NonNull
  public final CheckboxView checkboxBelow;

  @NonNull
  public final InputView quoteCurrencyInput;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button submitButton;

  private MoneyTransferSetupAlertBinding(@NonNull LinearLayout rootView, @NonNull InputView amountInput, @NonNull InputView baseCurrencyInput, @NonNull CheckboxView checkboxAbove, @NonNull CheckboxView checkboxBelow, @NonNull InputView quoteCurrencyInput, @NonNull TextView titleView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.baseCurrencyInput = baseCurrencyInput;
    this.checkboxAbove = checkboxAbove;
    this.checkboxBelow = checkboxBelow;
    this.quoteCurrencyInput = quoteCurrencyInput;
    this.titleView = titleView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind(), typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static MoneyTransferSetupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyTransferSetupAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, though the parent still gives layout params. When
    // attachToParent is true the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.money_transfer_setup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyTransferSetupAlertBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the error after the block names the absent view.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so these views may sit at any depth in
      // the layout.
      id = R.id.amountInput;
      InputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.baseCurrencyInput;
      InputView baseCurrencyInput = ViewBindings.findChildViewById(rootView, id);
      if (baseCurrencyInput == null) {
        break missingId;
      }

      id = R.id.checkboxAbove;
      CheckboxView checkboxAbove = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAbove == null) {
        break missingId;
      }

      id = R.id.checkboxBelow;
      CheckboxView checkboxBelow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBelow == null) {
        break missingId;
      }

      id = R.id.quoteCurrencyInput;
      InputView quoteCurrencyInput = ViewBindings.findChildViewById(rootView, id);
      if (quoteCurrencyInput == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // Button here is the imported corecomponents button, not android.widget.Button.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Built only after all seven views are non-null; a root that is not a LinearLayout fails the
      // cast.
      return new MoneyTransferSetupAlertBinding((LinearLayout) rootView, amountInput, baseCurrencyInput, checkboxAbove, checkboxBelow, quoteCurrencyInput, titleView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if checkboxBelow is absent, the three earlier lookups succeed and the exception
    // carries checkboxBelow's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
