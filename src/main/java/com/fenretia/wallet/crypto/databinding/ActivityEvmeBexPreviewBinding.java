/*
 * Binds the preview screen's layout: a LinearLayout root holding two toolbar includes, a consent
 * checkbox, many details list items, dividers, info icons, group views, text fields and three
 * buttons. inflate creates the tree and passes it to bind. bind looks up each of the 43 child
 * views in a fixed order and builds the binding only when all are present, reporting the first id
 * not found through a NullPointerException. Callers then read the public final fields; nothing
 * here sets text, listeners or visibility.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.gui.components.titleheader.TitleHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_evme_bex_preview.xml: the views the callers use, looked up by id.
 */
public final class ActivityEvmeBexPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the root to be a LinearLayout, and the cast is checked only
   * after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two separate toolbar includes exist, under R.id.toolbar and R.id.toolbarLayout. Each is
   * wrapped in its own ToolbarLayoutBinding, and both must be present for bind to succeed.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * cbConsent is a platform CheckBox, while checkbox below is a CheckboxLabelView; they are
   * distinct views with distinct ids, both required.
   */
  @NonNull
  public final CheckBox cbConsent;

  @NonNull
  public final CheckboxLabelView checkbox;

  /**
   * contentContainer and previewContent are both FrameLayouts under different ids. Each is
   * required on its own.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * copyAddress, the dividers and the group fields are typed only as View, so callers get just the
   * View API, such as setVisibility or setOnClickListener, unless they cast.
   */
  @NonNull
  public final View copyAddress;

  @NonNull
  public final View cryptoAddressDivider;

  /**
   * Items come in similarly named pairs, such as cryptoAddressItem and itemCryptoAddress. Each
   * member of a pair has its own id, and both must exist in the layout.
   */
  @NonNull
  public final DetailsListItemView cryptoAddressItem;

  @NonNull
  public final DetailsListItemView estimatedArrivalItem;

  @NonNull
  public final View exchangeRateDivider;

  /**
   * exchangeRateInfo and feeInfo are TextViews, unlike the iv-prefixed info fields, which are
   * ImageViews.
   */
  @NonNull
  public final TextView exchangeRateInfo;

  @NonNull
  public final DetailsListItemView exchangeRateItem;

  @NonNull
  public final TextView feeInfo;

  @NonNull
  public final View fxFeeDivider;

  @NonNull
  public final DetailsListItemView fxFeeItem;

  @NonNull
  public final DetailsListItemView fxFeeSummaryItem;

  @NonNull
  public final View groupCryptoAddress;

  @NonNull
  public final View groupExchangeRate;

  @NonNull
  public final View groupFxFee;

  @NonNull
  public final View groupNetworkFee;

  /**
   * A plain TextView, unlike titleHeader, which is a TitleHeaderView.
   */
  @NonNull
  public final TextView headerReceiveAmount;

  @NonNull
  public final DetailsListItemView itemCryptoAddress;

  @NonNull
  public final DetailsListItemView itemEstimatedArrival;

  @NonNull
  public final DetailsListItemView itemExchangeRate;

  @NonNull
  public final DetailsListItemView itemFxFee;

  @NonNull
  public final DetailsListItemView itemNetwork;

  @NonNull
  public final DetailsListItemView itemNetworkFee;

  @NonNull
  public final DetailsListItemView itemTotal;

  /**
   * itemTransactionFee is a plain View, whereas transactionFeeItem and transactionFeeDetailsItem
   * are DetailsListItemViews, so only the latter two expose that class's API.
   */
  @NonNull
  public final View itemTransactionFee;

  /**
   * There are five info ImageViews, one for each of the crypto address, estimated arrival,
   * exchange rate, FX fee and network fee ids. All are looked up and required like the rest.
   */
  @NonNull
  public final ImageView ivCryptoAddressInfo;

  @NonNull
  public final ImageView ivEstimatedArrivalInfo;

  @NonNull
  public final ImageView ivExchangeRateInfo;

  @NonNull
  public final ImageView ivFxFeeInfo;

  @NonNull
  public final ImageView ivNetworkFeeInfo;

  @NonNull
  public final View networkFeeDivider;

  @NonNull
  public final DetailsListItemView networkFeeItem;

  @NonNull
  public final FrameLayout previewContent;

  @NonNull
  public final TitleHeaderView titleHeader;

  @NonNull
  public final DetailsListItemView transactionFeeDetailsItem;

  @NonNull
  public final DetailsListItemView transactionFeeItem;

  /**
   * acknowledgeButton and btnAcknowledge are two separate AcknowledgeButton instances; editButton
   * is a platform Button.
   */
  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final AcknowledgeButton btnAcknowledge;

  @NonNull
  public final Button editButton;

  /**
   * Private, so instances come only from bind. Arguments are positional and many share a type;
   * fifteen are DetailsListItemView. Swapping two same-typed arguments here or in bind's call
   * would still compile but point fields at the wrong views.
   */
  private ActivityEvmeBexPreviewBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbar, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull CheckBox cbConsent, @NonNull CheckboxLabelView checkbox, @NonNull FrameLayout contentContainer, @NonNull View copyAddress, @NonNull View cryptoAddressDivider, @NonNull DetailsListItemView cryptoAddressItem, @NonNull DetailsListItemView estimatedArrivalItem, @NonNull View exchangeRateDivider, @NonNull TextView exchangeRateInfo, @NonNull DetailsListItemView exchangeRateItem, @NonNull TextView feeInfo, @NonNull View fxFeeDivider, @NonNull DetailsListItemView fxFeeItem, @NonNull DetailsListItemView fxFeeSummaryItem, @NonNull View groupCryptoAddress, @NonNull View groupExchangeRate, @NonNull View groupFxFee, @NonNull View groupNetworkFee, @NonNull TextView headerReceiveAmount, @NonNull DetailsListItemView itemCryptoAddress, @NonNull DetailsListItemView itemEstimatedArrival, @NonNull DetailsListItemView itemExchangeRate, @NonNull DetailsListItemView itemFxFee, @NonNull DetailsListItemView itemNetwork, @NonNull DetailsListItemView itemNetworkFee, @NonNull DetailsListItemView itemTotal, @NonNull View itemTransactionFee, @NonNull ImageView ivCryptoAddressInfo, @NonNull ImageView ivEstimatedArrivalInfo, @NonNull ImageView ivExchangeRateInfo, @NonNull ImageView ivFxFeeInfo, @NonNull ImageView ivNetworkFeeInfo, @NonNull View networkFeeDivider, @NonNull DetailsListItemView networkFeeItem, @NonNull FrameLayout previewContent, @NonNull TitleHeaderView titleHeader, @NonNull DetailsListItemView transactionFeeDetailsItem, @NonNull DetailsListItemView transactionFeeItem, @NonNull AcknowledgeButton acknowledgeButton, @NonNull AcknowledgeButton btnAcknowledge, @NonNull Button editButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.cbConsent = cbConsent;
    this.checkbox = checkbox;
    this.contentContainer = contentContainer;
    this.copyAddress = copyAddress;
    this.cryptoAddressDivider = cryptoAddressDivider;
    this.cryptoAddressItem = cryptoAddressItem;
    this.estimatedArrivalItem = estimatedArrivalItem;
    this.exchangeRateDivider = exchangeRateDivider;
    this.exchangeRateInfo = exchangeRateInfo;
    this.exchangeRateItem = exchangeRateItem;
    this.feeInfo = feeInfo;
    this.fxFeeDivider = fxFeeDivider;
    this.fxFeeItem = fxFeeItem;
    this.fxFeeSummaryItem = fxFeeSummaryItem;
    this.groupCryptoAddress = groupCryptoAddress;
    this.groupExchangeRate = groupExchangeRate;
    this.groupFxFee = groupFxFee;
    this.groupNetworkFee = groupNetworkFee;
    this.headerReceiveAmount = headerReceiveAmount;
    this.itemCryptoAddress = itemCryptoAddress;
    this.itemEstimatedArrival = itemEstimatedArrival;
    this.itemExchangeRate = itemExchangeRate;
    this.itemFxFee = itemFxFee;
    this.itemNetwork = itemNetwork;
    this.itemNetworkFee = itemNetworkFee;
    this.itemTotal = itemTotal;
    this.itemTransactionFee = itemTransactionFee;
    this.ivCryptoAddressInfo = ivCryptoAddressInfo;
    this.ivEstimatedArrivalInfo = ivEstimatedArrivalInfo;
    this.ivExchangeRateInfo = ivExchangeRateInfo;
    this.ivFxFeeInfo = ivFxFeeInfo;
    this.ivNetworkFeeInfo = ivNetworkFeeInfo;
    this.networkFeeDivider = networkFeeDivider;
    this.networkFeeItem = networkFeeItem;
    this.previewContent = previewContent;
    this.titleHeader = titleHeader;
    this.transactionFeeDetailsItem = transactionFeeDetailsItem;
    this.transactionFeeItem = transactionFeeItem;
    this.acknowledgeButton = acknowledgeButton;
    this.btnAcknowledge = btnAcknowledge;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout that bind received, not a copy or wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityEvmeBexPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree stands alone and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvmeBexPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout's own root, which bind needs.
    // When attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_evme_bex_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvmeBexPreviewBinding bind(@NonNull View rootView) {
    // id always holds the id just tried, so the message after the block names the first missing
    // view. Views later in the order are not checked once one is missing.
    int id;
    // Example trace: if the layout lacks only R.id.feeInfo, the lookups from toolbar through
    // exchangeRateItem succeed and feeInfo returns null. The break skips the remaining lookups,
    // and the exception names feeInfo's resource.
    missingId: {
      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it is the root of an included layout.
      // ToolbarLayoutBinding.bind then wraps it, and that call runs before any later lookup here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.toolbarLayout;
      // The second include is handled the same way. A layout holding only one of the two toolbars
      // fails at whichever id is missing.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.cbConsent;
      // findChildViewById searches the views under rootView and returns the match cast to the
      // variable's type, or null. A view of the wrong class therefore surfaces as
      // ClassCastException, not as a missing id.
      CheckBox cbConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckboxLabelView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // contentContainer must be a FrameLayout; the later previewContent lookup carries the same
      // requirement.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.copyAddress;
      // copyAddress only needs to exist: any View subclass satisfies this lookup because the
      // variable is typed View.
      View copyAddress = ViewBindings.findChildViewById(rootView, id);
      if (copyAddress == null) {
        break missingId;
      }

      id = R.id.cryptoAddressDivider;
      View cryptoAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAddressDivider == null) {
        break missingId;
      }

      id = R.id.cryptoAddressItem;
      DetailsListItemView cryptoAddressItem = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAddressItem == null) {
        break missingId;
      }

      id = R.id.estimatedArrivalItem;
      DetailsListItemView estimatedArrivalItem = ViewBindings.findChildViewById(rootView, id);
      if (estimatedArrivalItem == null) {
        break missingId;
      }

      id = R.id.exchangeRateDivider;
      View exchangeRateDivider = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateDivider == null) {
        break missingId;
      }

      id = R.id.exchangeRateInfo;
      TextView exchangeRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateInfo == null) {
        break missingId;
      }

      id = R.id.exchangeRateItem;
      DetailsListItemView exchangeRateItem = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRateItem == null) {
        break missingId;
      }

      id = R.id.feeInfo;
      TextView feeInfo = ViewBindings.findChildViewById(rootView, id);
      if (feeInfo == null) {
        break missingId;
      }

      id = R.id.fxFeeDivider;
      View fxFeeDivider = ViewBindings.findChildViewById(rootView, id);
      if (fxFeeDivider == null) {
        break missingId;
      }

      id = R.id.fxFeeItem;
      DetailsListItemView fxFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (fxFeeItem == null) {
        break missingId;
      }

      id = R.id.fxFeeSummaryItem;
      DetailsListItemView fxFeeSummaryItem = ViewBindings.findChildViewById(rootView, id);
      if (fxFeeSummaryItem == null) {
        break missingId;
      }

      id = R.id.groupCryptoAddress;
      // The group views are looked up like any other and are just as required, even though they
      // are kept as plain Views.
      View groupCryptoAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupCryptoAddress == null) {
        break missingId;
      }

      id = R.id.groupExchangeRate;
      View groupExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (groupExchangeRate == null) {
        break missingId;
      }

      id = R.id.groupFxFee;
      View groupFxFee = ViewBindings.findChildViewById(rootView, id);
      if (groupFxFee == null) {
        break missingId;
      }

      id = R.id.groupNetworkFee;
      View groupNetworkFee = ViewBindings.findChildViewById(rootView, id);
      if (groupNetworkFee == null) {
        break missingId;
      }

      id = R.id.headerReceiveAmount;
      TextView headerReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (headerReceiveAmount == null) {
        break missingId;
      }

      id = R.id.itemCryptoAddress;
      DetailsListItemView itemCryptoAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemCryptoAddress == null) {
        break missingId;
      }

      id = R.id.itemEstimatedArrival;
      DetailsListItemView itemEstimatedArrival = ViewBindings.findChildViewById(rootView, id);
      if (itemEstimatedArrival == null) {
        break missingId;
      }

      id = R.id.itemExchangeRate;
      DetailsListItemView itemExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (itemExchangeRate == null) {
        break missingId;
      }

      id = R.id.itemFxFee;
      DetailsListItemView itemFxFee = ViewBindings.findChildViewById(rootView, id);
      if (itemFxFee == null) {
        break missingId;
      }

      id = R.id.itemNetwork;
      DetailsListItemView itemNetwork = ViewBindings.findChildViewById(rootView, id);
      if (itemNetwork == null) {
        break missingId;
      }

      id = R.id.itemNetworkFee;
      DetailsListItemView itemNetworkFee = ViewBindings.findChildViewById(rootView, id);
      if (itemNetworkFee == null) {
        break missingId;
      }

      id = R.id.itemTotal;
      DetailsListItemView itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.itemTransactionFee;
      // Any View type is accepted for itemTransactionFee, unlike the transactionFee lookups
      // further down, which require DetailsListItemView.
      View itemTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionFee == null) {
        break missingId;
      }

      id = R.id.ivCryptoAddressInfo;
      ImageView ivCryptoAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCryptoAddressInfo == null) {
        break missingId;
      }

      id = R.id.ivEstimatedArrivalInfo;
      ImageView ivEstimatedArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEstimatedArrivalInfo == null) {
        break missingId;
      }

      id = R.id.ivExchangeRateInfo;
      ImageView ivExchangeRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeRateInfo == null) {
        break missingId;
      }

      id = R.id.ivFxFeeInfo;
      ImageView ivFxFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFxFeeInfo == null) {
        break missingId;
      }

      id = R.id.ivNetworkFeeInfo;
      ImageView ivNetworkFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkFeeInfo == null) {
        break missingId;
      }

      id = R.id.networkFeeDivider;
      View networkFeeDivider = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeDivider == null) {
        break missingId;
      }

      id = R.id.networkFeeItem;
      DetailsListItemView networkFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeItem == null) {
        break missingId;
      }

      id = R.id.previewContent;
      FrameLayout previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      // titleHeader must be a TitleHeaderView, which is a stricter requirement than the TextView
      // header looked up earlier.
      TitleHeaderView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.transactionFeeDetailsItem;
      DetailsListItemView transactionFeeDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (transactionFeeDetailsItem == null) {
        break missingId;
      }

      id = R.id.transactionFeeItem;
      DetailsListItemView transactionFeeItem = ViewBindings.findChildViewById(rootView, id);
      if (transactionFeeItem == null) {
        break missingId;
      }

      id = R.id.acknowledgeButton;
      // Both acknowledge buttons are required; a layout keeping only one of them fails here or at
      // btnAcknowledge.
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = R.id.btnAcknowledge;
      AcknowledgeButton btnAcknowledge = ViewBindings.findChildViewById(rootView, id);
      if (btnAcknowledge == null) {
        break missingId;
      }

      id = R.id.editButton;
      // editButton must be a platform Button or a subclass; this is the last lookup, so success
      // here means all 43 views were found.
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. The cast to
      // LinearLayout is applied only here, so a different root type fails after all lookups
      // succeed.
      return new ActivityEvmeBexPreviewBinding((LinearLayout) rootView, binding_toolbar, binding_toolbarLayout, cbConsent, checkbox, contentContainer, copyAddress, cryptoAddressDivider, cryptoAddressItem, estimatedArrivalItem, exchangeRateDivider, exchangeRateInfo, exchangeRateItem, feeInfo, fxFeeDivider, fxFeeItem, fxFeeSummaryItem, groupCryptoAddress, groupExchangeRate, groupFxFee, groupNetworkFee, headerReceiveAmount, itemCryptoAddress, itemEstimatedArrival, itemExchangeRate, itemFxFee, itemNetwork, itemNetworkFee, itemTotal, itemTransactionFee, ivCryptoAddressInfo, ivEstimatedArrivalInfo, ivExchangeRateInfo, ivFxFeeInfo, ivNetworkFeeInfo, networkFeeDivider, networkFeeItem, previewContent, titleHeader, transactionFeeDetailsItem, transactionFeeItem, acknowledgeButton, btnAcknowledge, editButton);
    }
    // Reached only through a break. getResourceName yields the id's full resource name; an id with
    // no resource entry would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
