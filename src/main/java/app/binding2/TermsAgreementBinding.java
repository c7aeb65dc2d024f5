/*
 * Gives typed access to the children of the terms agreement layout: a toolbar, an icon, several
 * text views, a checkbox label, a links label, a divider and a button. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up every child in a fixed order and
 * constructs the binding only when all are present. The binding's references are final, but the
 * views they point to stay mutable and belong to the inflated tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

public final class TermsAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView checkboxLabel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView captionText;

  /**
   * The divider is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvRiskWarningSubject;

  @NonNull
  public final TextView tvRiskWarningPrice;

  @NonNull
  public final TextView tvRiskWarningExchange;

  private TermsAgreementBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull CheckboxLabelView checkboxLabel, @NonNull ImageView icon,
      @NonNull LinksLabelView linksLabel, @NonNull Toolbar toolbar,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText, @NonNull TextView footerText, @NonNull TextView captionText,
      @NonNull View divider, @NonNull TextView tvRiskWarningSubject,
      @NonNull TextView tvRiskWarningPrice, @NonNull TextView tvRiskWarningExchange) {
    this.root = root;
    this.button = button;
    this.checkboxLabel = checkboxLabel;
    this.icon = icon;
    this.linksLabel = linksLabel;
    this.toolbar = toolbar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.footerText = footerText;
    this.captionText = captionText;
    this.divider = divider;
    this.tvRiskWarningSubject = tvRiskWarningSubject;
    this.tvRiskWarningPrice = tvRiskWarningPrice;
    this.tvRiskWarningExchange = tvRiskWarningExchange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TermsAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is created without a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching and then added by hand. This way the
    // view passed to bind is always the layout's own root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds2.terms_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAgreementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides which ID is reported when several are absent. For example, with
    // both checkbox_label and toolbar missing, the exception names checkbox_label, because the
    // block is left at the second lookup.
    missingId: {
      id = ViewIds.terms_button;
      // findChildViewById returns a generic type. A child of the wrong class therefore throws
      // ClassCastException at the assignment rather than being reported as missing.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.checkbox_label;
      CheckboxLabelView checkboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLabel == null) {
        break missingId;
      }

      id = ViewIds.terms_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.links_label;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.tertiary_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.terms_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Unlike the IDs before them, these three come from a separate R class instead of ViewIds.
      // The lookup and the error path are otherwise the same.
      id = com.solvibex.skrillpayments.R.id.tv_risk_warning_subject;
      TextView tvRiskWarningSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskWarningSubject == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.tv_risk_warning_price;
      TextView tvRiskWarningPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskWarningPrice == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.tv_risk_warning_exchange;
      TextView tvRiskWarningExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskWarningExchange == null) {
        break missingId;
      }

      // All lookups succeeded at this point, so the cast to ConstraintLayout is the last step that
      // can fail.
      return new TermsAgreementBinding((ConstraintLayout) rootView, button, checkboxLabel, icon,
          linksLabel, toolbar, primaryText, secondaryText, tertiaryText, footerText, captionText,
          divider, tvRiskWarningSubject, tvRiskWarningPrice, tvRiskWarningExchange);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
