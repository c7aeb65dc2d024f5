package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.moneytransfer.ui.calculator.PaymentAmountCountryCurrencyView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for title_header_view.xml: the views the callers use, looked up by id.
 */
public final class TitleHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentAmountCountryCurrencyView segregationPaymentInstrument;

  @NonNull
  public final TextView setAmount;

  @NonNull
  public final TextView setDate;

  @NonNull
  public final TextView setDateVisibility;

  @NonNull
  public final TextView setSubTitleVisibility;

  @NonNull
  public final View setTagVisibility;

  @NonNull
  public final TextView setTitle;

  private TitleHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull PaymentAmountCountryCurrencyView segregationPaymentInstrument, @NonNull TextView setAmount, @NonNull TextView setDate, @NonNull TextView setDateVisibility, @NonNull TextView setSubTitleVisibility, @NonNull View setTagVisibility, @NonNull TextView setTitle) {
    this.rootView = rootView;
    this.segregationPaymentInstrument = segregationPaymentInstrument;
    this.setAmount = setAmount;
    this.setDate = setDate;
    this.setDateVisibility = setDateVisibility;
    this.setSubTitleVisibility = setSubTitleVisibility;
    this.setTagVisibility = setTagVisibility;
    this.setTitle = setTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.segregationPaymentInstrument;
      PaymentAmountCountryCurrencyView segregationPaymentInstrument = ViewBindings.findChildViewById(rootView, id);
      if (segregationPaymentInstrument == null) {
        break missingId;
      }

      id = R.id.setAmount;
      TextView setAmount = ViewBindings.findChildViewById(rootView, id);
      if (setAmount == null) {
        break missingId;
      }

      id = R.id.setDate;
      TextView setDate = ViewBindings.findChildViewById(rootView, id);
      if (setDate == null) {
        break missingId;
      }

      id = R.id.setDateVisibility;
      TextView setDateVisibility = ViewBindings.findChildViewById(rootView, id);
      if (setDateVisibility == null) {
        break missingId;
      }

      id = R.id.setSubTitleVisibility;
      TextView setSubTitleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (setSubTitleVisibility == null) {
        break missingId;
      }

      id = R.id.setTagVisibility;
      View setTagVisibility = ViewBindings.findChildViewById(rootView, id);
      if (setTagVisibility == null) {
        break missingId;
      }

      id = R.id.setTitle;
      TextView setTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTitle == null) {
        break missingId;
      }

      return new TitleHeaderViewBinding((LinearLayout) rootView, segregationPaymentInstrument, setAmount, setDate, setDateVisibility, setSubTitleVisibility, setTagVisibility, setTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
