/*
 * Turns the create-crypto-order layout into typed references. These are an included collapsed
 * toolbar, the from and to amount inputs, three currency spinners, the exchange-rate input, the
 * exchange-rate, fee and total rows, an info icon, two text views and the continue button. bind
 * looks them up in a fixed order and throws at the first one absent, naming its resource; only
 * when all fourteen are found does it build a binding with final fields. inflate inflates
 * detached, optionally attaches, then calls bind.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarCollapsedLayoutBinding;
import com.fenretia.wallet.gui.components.input.InputView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_create_crypto_order.xml: the views the callers use, looked up by id.
 */
public final class ActivityCreateCryptoOrderBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding made from the included toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarCollapsedLayoutBinding toolbarLayout;

  @NonNull
  public final InputView exchangeRateInput;

  @NonNull
  public final DetailsListItemView exchangeRateRow;

  @NonNull
  public final DetailsListItemView feeRow;

  @NonNull
  public final ImageView feesInfoIcon;

  @NonNull
  public final InputView fromAmountInput;

  @NonNull
  public final Spinner fromCurrencySpinner;

  @NonNull
  public final Spinner inCurrencySpinner;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextView summary;

  @NonNull
  public final InputView toAmountInput;

  @NonNull
  public final Spinner toCurrencySpinner;

  @NonNull
  public final DetailsListItemView totalRow;

  @NonNull
  public final Button continueButton;

  /**
   * Called only from bind once every view is found, with arguments in the same order as the
   * lookups there.
   */
  private ActivityCreateCryptoOrderBinding(@NonNull LinearLayout rootView, @NonNull ToolbarCollapsedLayoutBinding toolbarLayout, @NonNull InputView exchangeRateInput, @NonNull DetailsListItemView exchangeRateRow, @NonNull DetailsListItemView feeRow, @NonNull ImageView feesInfoIcon, @NonNull InputView fromAmountInput, @NonNull Spinner fromCurrencySpinner, @NonNull Spinner inCurrencySpinner, @NonNull TextView infoMessage, @NonNull TextView summary, @NonNull InputView toAmountInput, @NonNull Spinner toCurrencySpinner, @NonNull DetailsListItemView totalRow, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.exchangeRateInput = exchangeRateInput;
    this.exchangeRateRow = exchangeRateRow;
    this.feeRow = feeRow;
    this.feesInfoIcon = feesInfoIcon;
    this.fromAmountInput = fromAmountInput;
    this.fromCurrencySpinner = fromCurrencySpinner;
    this.inCurrencySpinner = inCurrencySpinner;
    this.infoMessage = infoMessage;
    this.summary = summary;
    this.toAmountInput = toAmountInput;
    this.toCurrencySpinner = toCurrencySpinner;
    this.totalRow = totalRow;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCryptoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Detached inflation returns the layout root itself. With attachToParent true the root is added
   * to parent, so parent must not be null then.
   */
  @NonNull
  public static ActivityCreateCryptoOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_crypto_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it holds every required id.
   */
  @NonNull
  public static ActivityCreateCryptoOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first view not found. For
    // example, if feeRow is absent, exchangeRateRow and those before it were found, and the
    // exception names R.id.feeRow.
    missingId: {
      id = R.id.toolbarLayout;
      // The include is looked up as a plain View and wrapped by ToolbarCollapsedLayoutBinding.bind
      // before the remaining lookups.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // This wrap runs before the other lookups, so whatever that bind throws leaves this method
      // before the remaining ids are checked.
      ToolbarCollapsedLayoutBinding binding_toolbarLayout = ToolbarCollapsedLayoutBinding.bind(toolbarLayout);

      id = R.id.exchangeRateInput;
      InputView exchangeRateInput = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateInput == null) {
        break missingId;
      }

      id = R.id.exchangeRateRow;
      DetailsListItemView exchangeRateRow = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateRow == null) {
        break missingId;
      }

      id = R.id.feeRow;
      DetailsListItemView feeRow = ViewBindings.findChildViewById(rootView, id);
      if (feeRow == null) {
        break missingId;
      }

      id = R.id.feesInfoIcon;
      ImageView feesInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (feesInfoIcon == null) {
        break missingId;
      }

      id = R.id.fromAmountInput;
      InputView fromAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (fromAmountInput == null) {
        break missingId;
      }

      id = R.id.fromCurrencySpinner;
      Spinner fromCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromCurrencySpinner == null) {
        break missingId;
      }

      id = R.id.inCurrencySpinner;
      Spinner inCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (inCurrencySpinner == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.toAmountInput;
      InputView toAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (toAmountInput == null) {
        break missingId;
      }

      id = R.id.toCurrencySpinner;
      Spinner toCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (toCurrencySpinner == null) {
        break missingId;
      }

      id = R.id.totalRow;
      DetailsListItemView totalRow = ViewBindings.findChildViewById(rootView, id);
      if (totalRow == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException; the arguments
      // follow the constructor's order.
      return new ActivityCreateCryptoOrderBinding((LinearLayout) rootView, binding_toolbarLayout, exchangeRateInput, exchangeRateRow, feeRow, feesInfoIcon, fromAmountInput, fromCurrencySpinner, inCurrencySpinner, infoMessage, summary, toAmountInput, toCurrencySpinner, totalRow, continueButton);
    }
    // getResourceName turns the stored id into its full resource name for the message. The
    // exception type is NullPointerException, so a caller catching that type also catches a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
