/*
 * Wraps a footer layout with a LinearLayout root and four required views: two
 * CardWithDisclaimerView, a PaymentOptionView and a SectionHeaderView. bind looks them up in a
 * fixed order under the root, keeping the id of the current lookup. The first absent one exits the
 * labelled block and is reported; otherwise the root and all four views go to the private
 * constructor. The class uses view binding only, with no data-binding runtime state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.components.card.PaymentOptionView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for additional_options_footer.xml: the views the callers use, looked up by id.
 */
public final class AdditionalOptionsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardWithDisclaimerView disclaimerCard;

  /**
   * Same type as disclaimerCard; the two are told apart only by their ids.
   */
  @NonNull
  public final CardWithDisclaimerView footer;

  @NonNull
  public final PaymentOptionView paymentOption;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private AdditionalOptionsFooterBinding(@NonNull LinearLayout rootView, @NonNull CardWithDisclaimerView disclaimerCard, @NonNull CardWithDisclaimerView footer, @NonNull PaymentOptionView paymentOption, @NonNull SectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.disclaimerCard = disclaimerCard;
    this.footer = footer;
    this.paymentOption = paymentOption;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalOptionsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalOptionsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the footer's own root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.additional_options_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalOptionsFooterBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the message after the block names the failing view.
    int id;
    missingId: {
      id = R.id.disclaimerCard;
      CardWithDisclaimerView disclaimerCard = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCard == null) {
        break missingId;
      }

      id = R.id.footer;
      CardWithDisclaimerView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.paymentOption;
      PaymentOptionView paymentOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentOption == null) {
        break missingId;
      }

      // Last lookup: if only sectionHeader is absent, the first three succeed and the error names
      // sectionHeader.
      id = R.id.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout and throws
      // ClassCastException otherwise.
      return new AdditionalOptionsFooterBinding((LinearLayout) rootView, disclaimerCard, footer, paymentOption, sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
