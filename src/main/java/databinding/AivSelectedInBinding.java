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
 * Generated binding for aiv_selected_in.xml: the views the callers use, looked up by id.
 */
public final class AivSelectedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CurrencyView selectedInCurrency;

  @NonNull
  public final ImageView setCurrencyImageResource;

  @NonNull
  public final TextView setCurrencyText;

  private AivSelectedInBinding(@NonNull LinearLayout rootView, @NonNull CurrencyView selectedInCurrency, @NonNull ImageView setCurrencyImageResource, @NonNull TextView setCurrencyText) {
    this.rootView = rootView;
    this.selectedInCurrency = selectedInCurrency;
    this.setCurrencyImageResource = setCurrencyImageResource;
    this.setCurrencyText = setCurrencyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AivSelectedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AivSelectedInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiv_selected_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AivSelectedInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectedInCurrency;
      CurrencyView selectedInCurrency = ViewBindings.findChildViewById(rootView, id);
      if (selectedInCurrency == null) {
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

      return new AivSelectedInBinding((LinearLayout) rootView, selectedInCurrency, setCurrencyImageResource, setCurrencyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
