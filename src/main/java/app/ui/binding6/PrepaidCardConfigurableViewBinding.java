/*
 * Binds the fourteen child views of a configurable prepaid card layout. Six are ImageViews:
 * background, brand logo, scheme, chip, contactless and overlay. Eight are TextViews: card number,
 * valid-date and valid-thru texts, holder name, CVV and CVV digits, limited-use and overlay text.
 * inflate adds the inflated views to the given parent and binds that parent, so the card's views
 * sit directly inside the caller's container. bind searches the ids in field order and returns a
 * binding only when every one is found; the first absent id ends the search and is named in a
 * NullPointerException.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for prepaid_card_configurable_view.xml: the views the callers use, looked up by id.
 */
public final class PrepaidCardConfigurableViewBinding implements ViewBinding {
  /**
   * rootView is typed View rather than a specific layout, because inflate binds whatever ViewGroup
   * the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivCardScheme;

  @NonNull
  public final ImageView ivChip;

  @NonNull
  public final ImageView ivContactless;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardValidDate;

  @NonNull
  public final TextView tvCardholderName;

  @NonNull
  public final TextView tvCvv;

  @NonNull
  public final TextView tvCvvDigits;

  @NonNull
  public final TextView tvLimitedUse;

  @NonNull
  public final TextView tvOverlayText;

  @NonNull
  public final TextView tvValidThru;

  /**
   * The constructor only stores its arguments; bind has already checked that all fourteen are
   * non-null before calling it.
   */
  private PrepaidCardConfigurableViewBinding(@NonNull View rootView, @NonNull ImageView ivBrandLogo, @NonNull ImageView ivCardBackground, @NonNull ImageView ivCardScheme, @NonNull ImageView ivChip, @NonNull ImageView ivContactless, @NonNull ImageView ivOverlay, @NonNull TextView tvCardNumber, @NonNull TextView tvCardValidDate, @NonNull TextView tvCardholderName, @NonNull TextView tvCvv, @NonNull TextView tvCvvDigits, @NonNull TextView tvLimitedUse, @NonNull TextView tvOverlayText, @NonNull TextView tvValidThru) {
    this.rootView = rootView;
    this.ivBrandLogo = ivBrandLogo;
    this.ivCardBackground = ivCardBackground;
    this.ivCardScheme = ivCardScheme;
    this.ivChip = ivChip;
    this.ivContactless = ivContactless;
    this.ivOverlay = ivOverlay;
    this.tvCardNumber = tvCardNumber;
    this.tvCardValidDate = tvCardValidDate;
    this.tvCardholderName = tvCardholderName;
    this.tvCvv = tvCvv;
    this.tvCvvDigits = tvCvvDigits;
    this.tvLimitedUse = tvLimitedUse;
    this.tvOverlayText = tvOverlayText;
    this.tvValidThru = tvValidThru;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidCardConfigurableViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException named "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent, not a new view,
    // is what bind searches and what getRoot returns.
    inflater.inflate(R.layout.view_prepaid_card_configurable, parent);
    return bind(parent);
  }

  @NonNull
  public static PrepaidCardConfigurableViewBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen lookups in a row, the labeled block lets any one of them abort with a single
    // break, and id still holds the failed lookup. For example, if tvCvv is missing after nine
    // earlier hits, id equals R.id.tvCvv.
    missingId: {
      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivCardBackground;
      ImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBackground == null) {
        break missingId;
      }

      id = R.id.ivCardScheme;
      ImageView ivCardScheme = ViewBindings.findChildViewById(rootView, id);
      if (ivCardScheme == null) {
        break missingId;
      }

      id = R.id.ivChip;
      ImageView ivChip = ViewBindings.findChildViewById(rootView, id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.ivContactless;
      ImageView ivContactless = ViewBindings.findChildViewById(rootView, id);
      if (ivContactless == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardValidDate;
      TextView tvCardValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardValidDate == null) {
        break missingId;
      }

      id = R.id.tvCardholderName;
      TextView tvCardholderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardholderName == null) {
        break missingId;
      }

      id = R.id.tvCvv;
      TextView tvCvv = ViewBindings.findChildViewById(rootView, id);
      if (tvCvv == null) {
        break missingId;
      }

      id = R.id.tvCvvDigits;
      TextView tvCvvDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvCvvDigits == null) {
        break missingId;
      }

      id = R.id.tvLimitedUse;
      TextView tvLimitedUse = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedUse == null) {
        break missingId;
      }

      id = R.id.tvOverlayText;
      TextView tvOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlayText == null) {
        break missingId;
      }

      id = R.id.tvValidThru;
      TextView tvValidThru = ViewBindings.findChildViewById(rootView, id);
      if (tvValidThru == null) {
        break missingId;
      }

      // Built only after every lookup above returned non-null, which is what allows all the fields
      // to be @NonNull.
      return new PrepaidCardConfigurableViewBinding(rootView, ivBrandLogo, ivCardBackground, ivCardScheme, ivChip, ivContactless, ivOverlay, tvCardNumber, tvCardValidDate, tvCardholderName, tvCvv, tvCvvDigits, tvLimitedUse, tvOverlayText, tvValidThru);
    }
    // getResourceName gives the package:type/entry form, so the message shows, for example,
    // id/tvCvv rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
