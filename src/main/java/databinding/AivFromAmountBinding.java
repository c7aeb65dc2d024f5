package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.currency.CurrencyView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for aiv_from_amount.xml: the views the callers use, looked up by id.
 */
public final class AivFromAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyView fromCurrency;

  @NonNull
  public final ImageView setCurrencyImageResource;

  @NonNull
  public final TextView setCurrencyText;

  @NonNull
  public final View setDropDownClickListener;

  @NonNull
  public final View setHasDropdown;

  @NonNull
  public final TextView setHint;

  private AivFromAmountBinding(@NonNull LinearLayout rootView, @NonNull CurrencyView fromCurrency, @NonNull ImageView setCurrencyImageResource, @NonNull TextView setCurrencyText, @NonNull View setDropDownClickListener, @NonNull View setHasDropdown, @NonNull TextView setHint) {
    this.rootView = rootView;
    this.fromCurrency = fromCurrency;
    this.setCurrencyImageResource = setCurrencyImageResource;
    this.setCurrencyText = setCurrencyText;
    this.setDropDownClickListener = setDropDownClickListener;
    this.setHasDropdown = setHasDropdown;
    this.setHint = setHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AivFromAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AivFromAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiv_from_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AivFromAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fromCurrency;
      CurrencyView fromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (fromCurrency == null) {
        break missingId;
      }

      id = R.id.setCurrencyImageResource;
      ImageView setCurrencyImageResource = ViewBindings.findChildViewById(rootView, id);
      if (setCurrencyImageResource == null) {
        break missingId;
      }

      id = R.id.setCurrencyText;
      TextView setCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (setCurrencyText == null) {
        break missingId;
      }

      id = R.id.setDropDownClickListener;
      View setDropDownClickListener = ViewBindings.findChildViewById(rootView, id);
      if (setDropDownClickListener == null) {
        break missingId;
      }

      id = R.id.setHasDropdown;
      View setHasDropdown = ViewBindings.findChildViewById(rootView, id);
      if (setHasDropdown == null) {
        break missingId;
      }

      id = R.id.setHint;
      TextView setHint = ViewBindings.findChildViewById(rootView, id);
      if (setHint == null) {
        break missingId;
      }

      return new AivFromAmountBinding((LinearLayout) rootView, fromCurrency, setCurrencyImageResource, setCurrencyText, setDropDownClickListener, setHasDropdown, setHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
