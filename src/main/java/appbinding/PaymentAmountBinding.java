/*
 * Binds the payment_amount layout: the amount input, a label, an error text, a help icon, a
 * country name and a country-and-currency block. inflate ends in bind. bind checks seven ids in
 * order and, for the included country_currency block, hands that subview to
 * CountryCurrencyBinding.bind. The outer binding therefore holds an inner binding, and
 * payment_amount binds only if both the outer and the nested views exist. A missing view ends in a
 * NullPointerException naming its id rather than a partly filled binding.
 */
package appbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for payment_amount.xml: the views the callers use, looked up by id.
 */
public final class PaymentAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountInput;

  /**
   * A nested binding, not a view. Reach the included block's root through
   * countryCurrency.getRoot() and its children through its fields.
   */
  @NonNull
  public final CountryCurrencyBinding countryCurrency;

  /**
   * Typed as a plain View, so any view class in the layout is accepted for this id; callers can
   * only use View methods on it without a cast.
   */
  @NonNull
  public final View countryCurrencyClickArea;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView label;

  private PaymentAmountBinding(@NonNull LinearLayout rootView, @NonNull EditText amountInput, @NonNull CountryCurrencyBinding countryCurrency, @NonNull View countryCurrencyClickArea, @NonNull TextView countryName, @NonNull TextView errorMessage, @NonNull ImageView helpIcon, @NonNull TextView label) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.countryCurrency = countryCurrency;
    this.countryCurrencyClickArea = countryCurrencyClickArea;
    this.countryName = countryName;
    this.errorMessage = errorMessage;
    this.helpIcon = helpIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind runs the same way whether or not it is then added to
    // parent.
    View root = inflater.inflate(R.layout.payment_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAmountBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is amountInput, countryCurrency, countryCurrencyClickArea, countryName,
    // errorMessage, helpIcon, label. The message names the first one that is missing. For example,
    // with both helpIcon and label absent, it names helpIcon.
    missingId: {
      id = R.id.amountInput;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.countryCurrency;
      View countryCurrency = ViewBindings.findChildViewById(rootView, id);
      if (countryCurrency == null) {
        break missingId;
      }
      // The inner bind runs before the later outer lookups. If a child of the included block is
      // missing, the exception comes from CountryCurrencyBinding and names that child's id, even
      // when outer views below are also missing.
      CountryCurrencyBinding binding_countryCurrency = CountryCurrencyBinding.bind(countryCurrency);

      id = R.id.countryCurrencyClickArea;
      View countryCurrencyClickArea = ViewBindings.findChildViewById(rootView, id);
      if (countryCurrencyClickArea == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast assumes payment_amount's top element is a LinearLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new PaymentAmountBinding((LinearLayout) rootView, amountInput, binding_countryCurrency, countryCurrencyClickArea, countryName, errorMessage, helpIcon, label);
    }
    // id still holds the last id tried, the one that failed, since each step assigns id before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
