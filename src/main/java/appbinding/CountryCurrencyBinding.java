/*
 * Binds the country_currency layout: a LinearLayout root holding a currency-code text and two
 * images. inflate only inflates and then hands the root to bind, which looks up the three children
 * in a fixed order. PaymentAmountBinding also calls bind directly on an included copy of this
 * layout, so it must work on any root view, not only one it inflated itself.
 */
package appbinding;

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
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for country_currency.xml: the views the callers use, looked up by id.
 */
public final class CountryCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencyCode;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView selectorIcon;

  private CountryCurrencyBinding(@NonNull LinearLayout rootView, @NonNull TextView currencyCode, @NonNull ImageView currencyIcon, @NonNull ImageView selectorIcon) {
    this.rootView = rootView;
    this.currencyCode = currencyCode;
    this.currencyIcon = currencyIcon;
    this.selectorIcon = selectorIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is a separate step, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.country_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order: currencyCode, then currencyIcon, then selectorIcon. The
    // exception names the first one absent; if both icons are missing, it reports currencyIcon.
    missingId: {
      id = R.id.currencyCode;
      TextView currencyCode = ViewBindings.findChildViewById(rootView, id);
      if (currencyCode == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so selectorIcon can sit at any depth
      // below the root, not just as a direct child.
      id = R.id.selectorIcon;
      ImageView selectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectorIcon == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // given root is not a LinearLayout, which matters when a caller passes an included view.
      return new CountryCurrencyBinding((LinearLayout) rootView, currencyCode, currencyIcon, selectorIcon);
    }
    // Turns the failing id into its resource name for the message, for example the currencyIcon
    // entry, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
