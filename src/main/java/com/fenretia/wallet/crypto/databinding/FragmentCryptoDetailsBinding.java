/*
 * Gives typed access to the crypto details screen: a LinearLayout root plus sixteen named
 * children, among them a price view, a chart, a segmented control, text views and several buttons.
 * The headerSection child is wrapped in its own nested HeaderSectionBinding rather than exposed as
 * a raw view. inflate builds the tree and passes it to bind. bind looks up each child in a fixed
 * order and stops at the first one it cannot find, so either every field is non-null or no holder
 * is made.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.components.card.crypto.AssetPriceView;
import com.fenretia.wallet.components.contentswitcher.SlidingSegmentedControlView;
import com.fenretia.wallet.components.freeatoms.ValueChangeView;
import com.fenretia.wallet.components.imagewithdescription.LegacyImageWithDescriptionView;
import com.fenretia.wallet.crypto.ui.dashboard.widget.ChartView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_details.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetPriceView assetPriceView;

  @NonNull
  public final ChartView chartView;

  @NonNull
  public final SlidingSegmentedControlView segmentedControl;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView footerText;

  /**
   * This field is a nested holder, not a View. The header's own children are reached through it,
   * and its root is found by the headerSection id in bind.
   */
  @NonNull
  public final HeaderSectionBinding headerSection;

  @NonNull
  public final LegacyImageWithDescriptionView imageDescription;

  @NonNull
  public final Toolbar sectionHeader;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ValueChangeView valueText;

  /**
   * Two Button types live side by side here. btnSellCrypto is android.widget.Button, while
   * firstButton is the wallet's own Button class, named in full to avoid the clash.
   */
  @NonNull
  public final Button btnSellCrypto;

  /**
   * Fully qualified because android.widget.Button is already imported under the short name.
   */
  @NonNull
  public final com.fenretia.wallet.corecomponents.button.Button firstButton;

  @NonNull
  public final SquareLabelButtonView squareButtonOne;

  @NonNull
  public final SquareLabelButtonView squareButtonThree;

  @NonNull
  public final SquareLabelButtonView squareButtonTwo;

  private FragmentCryptoDetailsBinding(@NonNull LinearLayout rootView, @NonNull AssetPriceView assetPriceView, @NonNull ChartView chartView, @NonNull SlidingSegmentedControlView segmentedControl, @NonNull ConstraintLayout container, @NonNull TextView footerText, @NonNull HeaderSectionBinding headerSection, @NonNull LegacyImageWithDescriptionView imageDescription, @NonNull Toolbar sectionHeader, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull ValueChangeView valueText, @NonNull Button btnSellCrypto, @NonNull com.fenretia.wallet.corecomponents.button.Button firstButton, @NonNull SquareLabelButtonView squareButtonOne, @NonNull SquareLabelButtonView squareButtonThree, @NonNull SquareLabelButtonView squareButtonTwo) {
    this.rootView = rootView;
    this.assetPriceView = assetPriceView;
    this.chartView = chartView;
    this.segmentedControl = segmentedControl;
    this.container = container;
    this.footerText = footerText;
    this.headerSection = headerSection;
    this.imageDescription = imageDescription;
    this.sectionHeader = sectionHeader;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.btnSellCrypto = btnSellCrypto;
    this.firstButton = firstButton;
    this.squareButtonOne = squareButtonOne;
    this.squareButtonThree = squareButtonThree;
    this.squareButtonTwo = squareButtonTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the addView below is the only attach. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crypto_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, from assetPriceView down to squareButtonTwo. Each one sets id
    // first, so a break leaves id naming the first missing view. For example, if chartView were
    // absent, the exception would name chartView even if later views were also missing.
    missingId: {
      id = R.id.assetPriceView;
      AssetPriceView assetPriceView = ViewBindings.findChildViewById(rootView, id);
      if (assetPriceView == null) {
        break missingId;
      }

      id = R.id.chartView;
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.segmentedControl;
      SlidingSegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.headerSection;
      // The header is found as a plain View because it is the root of an included layout, which
      // gets its own binding.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested bind runs before any of the later lookups. If the header is missing one of its
      // own children, HeaderSectionBinding.bind throws its own exception, and none of the
      // following ids are checked.
      HeaderSectionBinding binding_headerSection = HeaderSectionBinding.bind(headerSection);

      id = R.id.imageDescription;
      LegacyImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      Toolbar sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      ValueChangeView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.btnSellCrypto;
      Button btnSellCrypto = ViewBindings.findChildViewById(rootView, id);
      if (btnSellCrypto == null) {
        break missingId;
      }

      id = R.id.firstButton;
      // Same lookup as the others, but typed as the wallet Button. The declared type has to match
      // the view the layout has at this id, or the cast fails.
      com.fenretia.wallet.corecomponents.button.Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.squareButtonOne;
      SquareLabelButtonView squareButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (squareButtonOne == null) {
        break missingId;
      }

      id = R.id.squareButtonThree;
      SquareLabelButtonView squareButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (squareButtonThree == null) {
        break missingId;
      }

      id = R.id.squareButtonTwo;
      SquareLabelButtonView squareButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (squareButtonTwo == null) {
        break missingId;
      }

      // Receives the nested binding_headerSection, not the raw header view. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCryptoDetailsBinding((LinearLayout) rootView, assetPriceView, chartView, segmentedControl, container, footerText, binding_headerSection, imageDescription, sectionHeader, subtitleText, titleText, valueText, btnSellCrypto, firstButton, squareButtonOne, squareButtonThree, squareButtonTwo);
    }
    // Reached only by a break, with id still set to the view that was not found. It is turned into
    // a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
