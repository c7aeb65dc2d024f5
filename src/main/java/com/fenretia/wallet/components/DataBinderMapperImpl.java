/*
 * Maps this module's layout resource ids to data binding classes, and maps root-view tag strings
 * back to resource ids. getDataBinder turns a resource id into a dense internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It then hands off to bindFirstGroup or
 * bindSecondGroup, which compare the tag with a fixed string and either construct the binding or
 * throw. The View[] overload does the same work through one switch that covers only some of the
 * layouts, and it uses the first view's tag. getLayoutId goes the other way through LayoutIdMap,
 * and convertBrIdToString reads names from BrIdMap. Every table is static and filled once in a
 * static initializer, and the class declares no instance fields.
 */
package com.fenretia.wallet.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qe.LayoutIds;

import xe.BottomSheetGenericBinding;
import xe.BottomSheetInputBinding;
import corebinding.BottomSheetLabelBinding;
import xe.FragmentMessageDialogBinding;
import xe.ImageWithDescriptionViewBinding;
import com.fenretia.wallet.gui.components.databinding.ItemCardDisclaimerBinding;
import xe.ItemItemsContainerBinding;
import com.fenretia.wallet.gui.components.databinding.ItemRoundedListBinding;
import xe.ItemTagsContainerBinding;
import xe.LegacyViewImageWithDescriptionBinding;
import com.fenretia.wallet.gui.components.databinding.StepperSingleStepLayoutBinding;
import xe.ViewAcknowledgeButtonBinding;
import xe.ViewAmountBinding;
import com.fenretia.wallet.gui.components.databinding.ViewAmountInputBinding;
import xe.ViewAssetInfoBinding;
import xe.ViewAssetPriceBinding;
import xe.ViewBadgeBinding;
import xe.ViewBalanceBinding;
import com.fenretia.wallet.gui.components.databinding.ViewBannerBinding;
import com.fenretia.wallet.gui.components.databinding.ViewBottomSheetListBinding;
import xe.ViewButtonGroupBinding;
import xe.ViewButtonWithImageBinding;
import com.fenretia.wallet.gui.components.databinding.ViewCardWithDisclaimerBinding;
import com.fenretia.wallet.gui.components.databinding.ViewCaseListItemBinding;
import com.fenretia.wallet.gui.components.databinding.ViewCaseMessageListItemBinding;
import com.fenretia.wallet.gui.components.databinding.ViewCheckboxBinding;
import com.fenretia.wallet.gui.components.databinding.ViewCheckboxLabelBinding;
import xe.ViewCryptoBonusCardBinding;
import xe.ViewCryptoPortfolioBinding;
import xe.ViewCurrencyBinding;
import com.fenretia.wallet.gui.components.databinding.ViewDetailsListItemBinding;
import databinding.DividerBinding;
import com.fenretia.wallet.gui.components.databinding.ViewEmptyStateImageBinding;
import com.fenretia.wallet.gui.components.databinding.ViewGenericListItemBinding;
import xe.ViewImageButtonBinding;
import com.fenretia.wallet.gui.components.databinding.ViewInputBinding;
import xe.ViewItemsContainerBinding;
import com.fenretia.wallet.gui.components.databinding.ViewLabeledTextBinding;
import com.wallet.paysafe.gui.components.databinding.ViewLevelHeaderBinding;
import databinding.LinksLabelBinding;
import xe.ViewListItem3RowBinding;
import com.fenretia.wallet.gui.components.databinding.ViewListItem5Binding;
import com.fenretia.wallet.gui.components.databinding.ViewListItemAutoHeightBinding;
import com.fenretia.wallet.gui.components.databinding.ViewLiveRateBinding;
import com.fenretia.wallet.gui.components.databinding.ViewLoyaltyPointsBinding;
import com.fenretia.wallet.gui.components.databinding.ViewLoyaltyRedeemListItemBinding;
import xe.ViewMessageBinding;
import com.fenretia.wallet.gui.components.databinding.ViewMessageBoxBinding;
import xe.ViewOffersImageBinding;
import xe.ViewPaymentMethodContentBinding;
import com.fenretia.wallet.gui.components.databinding.ViewPinEntryBinding;
import xe.ViewPortfolioBalanceBinding;
import xe.ViewPriceBinding;
import com.fenretia.wallet.gui.components.databinding.ViewProgressStepBinding;
import xe.ViewRadioButtonBinding;
import xe.ViewRadioLabelBinding;
import xe.ViewRadioProgressLabelBinding;
import com.fenretia.wallet.gui.components.databinding.ViewSectionHeaderBinding;
import com.fenretia.wallet.gui.components.databinding.ViewSlidingSegmentedControlBinding;
import xe.ViewSportListItemBinding;
import xe.ViewSquareLabelButtonBinding;
import com.fenretia.wallet.gui.components.databinding.ViewStatusActionListItemBinding;
import xe.ViewStatusImageBinding;
import com.fenretia.wallet.gui.components.databinding.ViewTextAreaBinding;
import com.fenretia.wallet.gui.components.databinding.ViewTitleHeaderBinding;
import com.fenretia.wallet.gui.components.databinding.ViewTitledImageBinding;
import xe.ViewTitledImageHorizontalBinding;
import com.fenretia.wallet.gui.components.databinding.ViewTitledInformationRowBinding;
import com.fenretia.wallet.gui.components.databinding.ViewTitledProgressBarBinding;
import com.fenretia.wallet.gui.components.databinding.ViewTradeListItemBinding;
import com.fenretia.wallet.gui.components.databinding.ViewTransactionListItemBinding;
import com.fenretia.wallet.gui.components.databinding.ViewValueChangeBinding;
import xe.ViewVoucherCodeBinding;

/**
 * Data binding mapper for this module's layouts. It turns a layout resource id into a dense
 * internal id, checks the root view's tag against that layout's expected tag string, and builds
 * the matching binding class. Adding a layout means adding a LAYOUT_ constant and a lookup entry,
 * plus a case in the group method its id falls into. It also needs a LayoutIdMap entry with the
 * same tag string, and a case in the View[] overload when the layout is of the merge form.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run densely from 1 upward, one per layout. 0 is never used because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats 0 as an
   * unknown layout. These values are also used as switch case labels, so two constants with the
   * same value would stop the class from compiling.
   */
  private static final int LAYOUT_BOTTOMSHEETGENERIC = 1;

  private static final int LAYOUT_BOTTOMSHEETINPUT = 2;

  private static final int LAYOUT_BOTTOMSHEETLABEL = 3;

  private static final int LAYOUT_FRAGMENTMESSAGEDIALOG = 4;

  private static final int LAYOUT_IMAGEWITHDESCRIPTIONVIEW = 5;

  private static final int LAYOUT_ITEMCARDDISCLAIMER = 6;

  private static final int LAYOUT_ITEMITEMSCONTAINER = 7;

  private static final int LAYOUT_ITEMROUNDEDLIST = 8;

  private static final int LAYOUT_ITEMTAGSCONTAINER = 9;

  /**
   * Id 10 is one of the layouts that the View[] overload of getDataBinder also handles, so it
   * appears in two switches. A change to its binding class or tag string has to be made in both
   * places.
   */
  private static final int LAYOUT_LEGACYVIEWIMAGEWITHDESCRIPTION = 10;

  private static final int LAYOUT_STEPPERSINGLESTEPLAYOUT = 11;

  private static final int LAYOUT_VIEWACKNOWLEDGEBUTTON = 12;

  private static final int LAYOUT_VIEWAMOUNT = 13;

  private static final int LAYOUT_VIEWAMOUNTINPUT = 14;

  private static final int LAYOUT_VIEWASSETINFO = 15;

  private static final int LAYOUT_VIEWASSETPRICE = 16;

  private static final int LAYOUT_VIEWBADGE = 17;

  private static final int LAYOUT_VIEWBALANCE = 18;

  private static final int LAYOUT_VIEWBANNER = 19;

  private static final int LAYOUT_VIEWBOTTOMSHEETLIST = 20;

  private static final int LAYOUT_VIEWBUTTONGROUP = 21;

  private static final int LAYOUT_VIEWBUTTONWITHIMAGE = 22;

  private static final int LAYOUT_VIEWCARDWITHDISCLAIMER = 23;

  private static final int LAYOUT_VIEWCASELISTITEM = 24;

  private static final int LAYOUT_VIEWCASEMESSAGELISTITEM = 25;

  private static final int LAYOUT_VIEWCHECKBOX = 26;

  private static final int LAYOUT_VIEWCHECKBOXLABEL = 27;

  private static final int LAYOUT_VIEWCRYPTOBONUSCARD = 28;

  private static final int LAYOUT_VIEWCRYPTOPORTFOLIO = 29;

  private static final int LAYOUT_VIEWCURRENCY = 30;

  private static final int LAYOUT_VIEWDETAILSLISTITEM = 31;

  /**
   * The binding class for id 32 is DividerBinding, whose name does not follow the layout name
   * view_divider. Only the cases that return it for this id tie the class to the layout.
   */
  private static final int LAYOUT_VIEWDIVIDER = 32;

  private static final int LAYOUT_VIEWEMPTYSTATEIMAGE = 33;

  private static final int LAYOUT_VIEWGENERICLISTITEM = 34;

  private static final int LAYOUT_VIEWIMAGEBUTTON = 35;

  private static final int LAYOUT_VIEWINPUT = 36;

  private static final int LAYOUT_VIEWITEMSCONTAINER = 37;

  private static final int LAYOUT_VIEWLABELEDTEXT = 38;

  /**
   * Id 39 has a case only in bindFirstGroup, so the View[] overload returns null for it.
   */
  private static final int LAYOUT_VIEWLEVELHEADER = 39;

  /**
   * Id 40 is built as LinksLabelBinding in both getDataBinder overloads, again a class name that
   * differs from the layout name.
   */
  private static final int LAYOUT_VIEWLINKSLABEL = 40;

  private static final int LAYOUT_VIEWLISTITEM3ROW = 41;

  private static final int LAYOUT_VIEWLISTITEM5 = 42;

  private static final int LAYOUT_VIEWLISTITEMAUTOHEIGHT = 43;

  private static final int LAYOUT_VIEWLIVERATE = 44;

  private static final int LAYOUT_VIEWLOYALTYPOINTS = 45;

  private static final int LAYOUT_VIEWLOYALTYREDEEMLISTITEM = 46;

  private static final int LAYOUT_VIEWMESSAGE = 47;

  private static final int LAYOUT_VIEWMESSAGEBOX = 48;

  private static final int LAYOUT_VIEWOFFERSIMAGE = 49;

  /**
   * Id 50 is the last id that (internalId - 1) / 50 sends to group 0, since (50 - 1) / 50 = 0. Its
   * case must therefore live in bindFirstGroup.
   */
  private static final int LAYOUT_VIEWPAYMENTMETHODCONTENT = 50;

  /**
   * Id 51 starts group 1, since (51 - 1) / 50 = 1, so this id and every later one is built in
   * bindSecondGroup. A case for it placed in bindFirstGroup would never be reached, and
   * getDataBinder would return null.
   */
  private static final int LAYOUT_VIEWPINENTRY = 51;

  private static final int LAYOUT_VIEWPORTFOLIOBALANCE = 52;

  private static final int LAYOUT_VIEWPRICE = 53;

  private static final int LAYOUT_VIEWPROGRESSSTEP = 54;

  private static final int LAYOUT_VIEWRADIOBUTTON = 55;

  private static final int LAYOUT_VIEWRADIOLABEL = 56;

  private static final int LAYOUT_VIEWRADIOPROGRESSLABEL = 57;

  private static final int LAYOUT_VIEWSECTIONHEADER = 58;

  private static final int LAYOUT_VIEWSLIDINGSEGMENTEDCONTROL = 59;

  private static final int LAYOUT_VIEWSPORTLISTITEM = 60;

  private static final int LAYOUT_VIEWSQUARELABELBUTTON = 61;

  private static final int LAYOUT_VIEWSTATUSACTIONLISTITEM = 62;

  private static final int LAYOUT_VIEWSTATUSIMAGE = 63;

  private static final int LAYOUT_VIEWTEXTAREA = 64;

  private static final int LAYOUT_VIEWTITLEHEADER = 65;

  private static final int LAYOUT_VIEWTITLEDIMAGE = 66;

  private static final int LAYOUT_VIEWTITLEDIMAGEHORIZONTAL = 67;

  private static final int LAYOUT_VIEWTITLEDINFORMATIONROW = 68;

  private static final int LAYOUT_VIEWTITLEDPROGRESSBAR = 69;

  private static final int LAYOUT_VIEWTRADELISTITEM = 70;

  private static final int LAYOUT_VIEWTRANSACTIONLISTITEM = 71;

  private static final int LAYOUT_VIEWVALUECHANGE = 72;

  /**
   * 73 is the highest internal id and equals the number of layouts; it matches the initial
   * capacities of INTERNAL_LAYOUT_ID_LOOKUP and LayoutIdMap. A new layout would take 74, which
   * still falls in group 1 because (74 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VIEWVOUCHERCODE = 73;

  /**
   * Keys are resource ids from LayoutIds and values are the LAYOUT_ constants. 73 is only an
   * initial capacity, and the array grows if more entries are put. The table is filled in the
   * static block below and is afterwards only read, by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // SparseIntArray.put replaces the value of a key it already holds. If two LayoutIds constants
    // held the same resource id, the later line would win and the earlier layout would map to the
    // later one's internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BOTTOM_SHEET_GENERIC, LAYOUT_BOTTOMSHEETGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BOTTOM_SHEET_INPUT, LAYOUT_BOTTOMSHEETINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BOTTOM_SHEET_LABEL, LAYOUT_BOTTOMSHEETLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MESSAGE_DIALOG, LAYOUT_FRAGMENTMESSAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.IMAGE_WITH_DESCRIPTION_VIEW, LAYOUT_IMAGEWITHDESCRIPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_CARD_DISCLAIMER, LAYOUT_ITEMCARDDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_ITEMS_CONTAINER, LAYOUT_ITEMITEMSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_ROUNDED_LIST, LAYOUT_ITEMROUNDEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_TAGS_CONTAINER, LAYOUT_ITEMTAGSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.LEGACY_VIEW_IMAGE_WITH_DESCRIPTION, LAYOUT_LEGACYVIEWIMAGEWITHDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.STEPPER_SINGLE_STEP_LAYOUT, LAYOUT_STEPPERSINGLESTEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_ACKNOWLEDGE_BUTTON, LAYOUT_VIEWACKNOWLEDGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_AMOUNT, LAYOUT_VIEWAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_AMOUNT_INPUT, LAYOUT_VIEWAMOUNTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_ASSET_INFO, LAYOUT_VIEWASSETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_ASSET_PRICE, LAYOUT_VIEWASSETPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_BADGE, LAYOUT_VIEWBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_BALANCE, LAYOUT_VIEWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_BANNER, LAYOUT_VIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_BOTTOM_SHEET_LIST, LAYOUT_VIEWBOTTOMSHEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_BUTTON_GROUP, LAYOUT_VIEWBUTTONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_BUTTON_WITH_IMAGE, LAYOUT_VIEWBUTTONWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_CARD_WITH_DISCLAIMER, LAYOUT_VIEWCARDWITHDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_CASE_LIST_ITEM, LAYOUT_VIEWCASELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_CASE_MESSAGE_LIST_ITEM, LAYOUT_VIEWCASEMESSAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_CHECKBOX, LAYOUT_VIEWCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_CHECKBOX_LABEL, LAYOUT_VIEWCHECKBOXLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_CRYPTO_BONUS_CARD, LAYOUT_VIEWCRYPTOBONUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_CRYPTO_PORTFOLIO, LAYOUT_VIEWCRYPTOPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_CURRENCY, LAYOUT_VIEWCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_DETAILS_LIST_ITEM, LAYOUT_VIEWDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_DIVIDER, LAYOUT_VIEWDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_EMPTY_STATE_IMAGE, LAYOUT_VIEWEMPTYSTATEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_GENERIC_LIST_ITEM, LAYOUT_VIEWGENERICLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_IMAGE_BUTTON, LAYOUT_VIEWIMAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_INPUT, LAYOUT_VIEWINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_ITEMS_CONTAINER, LAYOUT_VIEWITEMSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_LABELED_TEXT, LAYOUT_VIEWLABELEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_LEVEL_HEADER, LAYOUT_VIEWLEVELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_LINKS_LABEL, LAYOUT_VIEWLINKSLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_LIST_ITEM_3_ROW, LAYOUT_VIEWLISTITEM3ROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_LIST_ITEM_5, LAYOUT_VIEWLISTITEM5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_LIST_ITEM_AUTO_HEIGHT, LAYOUT_VIEWLISTITEMAUTOHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_LIVE_RATE, LAYOUT_VIEWLIVERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_LOYALTY_POINTS, LAYOUT_VIEWLOYALTYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_LOYALTY_REDEEM_LIST_ITEM, LAYOUT_VIEWLOYALTYREDEEMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_MESSAGE, LAYOUT_VIEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_MESSAGE_BOX, LAYOUT_VIEWMESSAGEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_OFFERS_IMAGE, LAYOUT_VIEWOFFERSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PAYMENT_METHOD_CONTENT, LAYOUT_VIEWPAYMENTMETHODCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PIN_ENTRY, LAYOUT_VIEWPINENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PORTFOLIO_BALANCE, LAYOUT_VIEWPORTFOLIOBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PRICE, LAYOUT_VIEWPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PROGRESS_STEP, LAYOUT_VIEWPROGRESSSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_RADIO_BUTTON, LAYOUT_VIEWRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_RADIO_LABEL, LAYOUT_VIEWRADIOLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_RADIO_PROGRESS_LABEL, LAYOUT_VIEWRADIOPROGRESSLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_SECTION_HEADER, LAYOUT_VIEWSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_SLIDING_SEGMENTED_CONTROL, LAYOUT_VIEWSLIDINGSEGMENTEDCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_SPORT_LIST_ITEM, LAYOUT_VIEWSPORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_SQUARE_LABEL_BUTTON, LAYOUT_VIEWSQUARELABELBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_STATUS_ACTION_LIST_ITEM, LAYOUT_VIEWSTATUSACTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_STATUS_IMAGE, LAYOUT_VIEWSTATUSIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_TEXT_AREA, LAYOUT_VIEWTEXTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_TITLE_HEADER, LAYOUT_VIEWTITLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_TITLED_IMAGE, LAYOUT_VIEWTITLEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_TITLED_IMAGE_HORIZONTAL, LAYOUT_VIEWTITLEDIMAGEHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_TITLED_INFORMATION_ROW, LAYOUT_VIEWTITLEDINFORMATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_TITLED_PROGRESS_BAR, LAYOUT_VIEWTITLEDPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_TRADE_LIST_ITEM, LAYOUT_VIEWTRADELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_TRANSACTION_LIST_ITEM, LAYOUT_VIEWTRANSACTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_VALUE_CHANGE, LAYOUT_VIEWVALUECHANGE);
    // Each LAYOUT_ constant from 1 to 73 gets exactly one entry in this block. A constant left out
    // here could never be reached, because the binding switches only ever see ids produced by this
    // lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_VOUCHER_CODE, LAYOUT_VIEWVOUCHERCODE);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the range getDataBinder sends here, and the
   * caller has already made sure tag is non-null. For a listed id it returns a new binding when
   * the tag equals the expected string and throws IllegalArgumentException otherwise. An id with
   * no case falls through to null.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // For example, LayoutIds.VIEW_AMOUNT looks up to 13, and (13 - 1) / 50 = 0 routes it here.
    // Case 13 then requires the tag "layout/view_amount_0" before it builds ViewAmountBinding.
    switch(internalId) {
      case  LAYOUT_BOTTOMSHEETGENERIC: {
        // The literal is the receiver of equals, so a tag of another type, or a string for a
        // different layout, simply compares false and leads to the throw below. The same string
        // must also be a key in LayoutIdMap so that getLayoutId can find this layout.
        if ("layout/bottom_sheet_generic_0".equals(tag)) {
          // Each case calls the constructor its binding class declares, which takes the bare
          // root View.
          return new BottomSheetGenericBinding(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows the tag value the
        // view actually carried.
        throw new IllegalArgumentException("The tag for bottom_sheet_generic is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETINPUT: {
        if ("layout/bottom_sheet_input_0".equals(tag)) {
          return new BottomSheetInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_input is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETLABEL: {
        if ("layout/bottom_sheet_label_0".equals(tag)) {
          // bottom_sheet_label has no case in the View[] overload, so only this single-view path
          // builds it.
          return new BottomSheetLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_label is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGEDIALOG: {
        if ("layout/fragment_message_dialog_0".equals(tag)) {
          // fragment_message_dialog is likewise built only here, and the View[] overload returns
          // null for id 4.
          return new FragmentMessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEWITHDESCRIPTIONVIEW: {
        if ("layout/image_with_description_view_0".equals(tag)) {
          // This binding is also built in the View[] overload of getDataBinder, which has a case
          // for it. Its constructor takes the single root view.
          return new ImageWithDescriptionViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_with_description_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDDISCLAIMER: {
        if ("layout/item_card_disclaimer_0".equals(tag)) {
          return new ItemCardDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMITEMSCONTAINER: {
        if ("layout/item_items_container_0".equals(tag)) {
          // Ids 6 to 9 all lack a case in the View[] overload, so these layouts bind only from a
          // single root view.
          return new ItemItemsContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_items_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUNDEDLIST: {
        if ("layout/item_rounded_list_0".equals(tag)) {
          return new ItemRoundedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rounded_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGSCONTAINER: {
        if ("layout/item_tags_container_0".equals(tag)) {
          return new ItemTagsContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tags_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LEGACYVIEWIMAGEWITHDESCRIPTION: {
        if ("layout/legacy_view_image_with_description_0".equals(tag)) {
          return new LegacyViewImageWithDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for legacy_view_image_with_description is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPPERSINGLESTEPLAYOUT: {
        if ("layout/stepper_single_step_layout_0".equals(tag)) {
          // stepper_single_step_layout (11) has no View[] case either, although id 10 just before
          // it does.
          return new StepperSingleStepLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stepper_single_step_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACKNOWLEDGEBUTTON: {
        if ("layout/view_acknowledge_button_0".equals(tag)) {
          // From id 12 through id 22, each layout also has a case in the View[] overload, which
          // builds the same class from views[0].
          return new ViewAcknowledgeButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_acknowledge_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAMOUNT: {
        if ("layout/view_amount_0".equals(tag)) {
          return new ViewAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAMOUNTINPUT: {
        if ("layout/view_amount_input_0".equals(tag)) {
          return new ViewAmountInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_amount_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASSETINFO: {
        if ("layout/view_asset_info_0".equals(tag)) {
          return new ViewAssetInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_asset_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASSETPRICE: {
        if ("layout/view_asset_price_0".equals(tag)) {
          return new ViewAssetPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_asset_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBADGE: {
        if ("layout/view_badge_0".equals(tag)) {
          return new ViewBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBALANCE: {
        if ("layout/view_balance_0".equals(tag)) {
          return new ViewBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBANNER: {
        if ("layout/view_banner_0".equals(tag)) {
          return new ViewBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMSHEETLIST: {
        if ("layout/view_bottom_sheet_list_0".equals(tag)) {
          return new ViewBottomSheetListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBUTTONGROUP: {
        if ("layout/view_button_group_0".equals(tag)) {
          return new ViewButtonGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_button_group is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBUTTONWITHIMAGE: {
        if ("layout/view_button_with_image_0".equals(tag)) {
          return new ViewButtonWithImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_button_with_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARDWITHDISCLAIMER: {
        if ("layout/view_card_with_disclaimer_0".equals(tag)) {
          // view_card_with_disclaimer (23) is built only here, because the View[] overload goes
          // straight from id 22 to id 24.
          return new ViewCardWithDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_with_disclaimer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCASELISTITEM: {
        if ("layout/view_case_list_item_0".equals(tag)) {
          return new ViewCaseListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_case_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCASEMESSAGELISTITEM: {
        if ("layout/view_case_message_list_item_0".equals(tag)) {
          return new ViewCaseMessageListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_case_message_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHECKBOX: {
        if ("layout/view_checkbox_0".equals(tag)) {
          return new ViewCheckboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHECKBOXLABEL: {
        if ("layout/view_checkbox_label_0".equals(tag)) {
          // view_checkbox_label (27) has a View[] case, while view_checkbox (26) just above does
          // not. The two neighbours therefore behave differently when bound from an array of
          // views.
          return new ViewCheckboxLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkbox_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCRYPTOBONUSCARD: {
        if ("layout/view_crypto_bonus_card_0".equals(tag)) {
          return new ViewCryptoBonusCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_crypto_bonus_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCRYPTOPORTFOLIO: {
        if ("layout/view_crypto_portfolio_0".equals(tag)) {
          return new ViewCryptoPortfolioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_crypto_portfolio is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCURRENCY: {
        if ("layout/view_currency_0".equals(tag)) {
          return new ViewCurrencyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_currency is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDETAILSLISTITEM: {
        if ("layout/view_details_list_item_0".equals(tag)) {
          return new ViewDetailsListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_details_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIVIDER: {
        if ("layout/view_divider_0".equals(tag)) {
          // The View[] overload builds DividerBinding for this id as well. The tag check, not the
          // class name, is what ties the view to view_divider.
          return new DividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYSTATEIMAGE: {
        if ("layout/view_empty_state_image_0".equals(tag)) {
          return new ViewEmptyStateImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_state_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGENERICLISTITEM: {
        if ("layout/view_generic_list_item_0".equals(tag)) {
          return new ViewGenericListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_generic_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWIMAGEBUTTON: {
        if ("layout/view_image_button_0".equals(tag)) {
          // view_image_button (35) is built only here, and the View[] overload has no case for it.
          return new ViewImageButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_image_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINPUT: {
        if ("layout/view_input_0".equals(tag)) {
          // Ids 36 to 38 and ids 40 to 41 each also have a View[] case, but id 39 between them
          // does not.
          return new ViewInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMSCONTAINER: {
        if ("layout/view_items_container_0".equals(tag)) {
          return new ViewItemsContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_items_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLABELEDTEXT: {
        if ("layout/view_labeled_text_0".equals(tag)) {
          return new ViewLabeledTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_labeled_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLEVELHEADER: {
        if ("layout/view_level_header_0".equals(tag)) {
          return new ViewLevelHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_level_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLINKSLABEL: {
        if ("layout/view_links_label_0".equals(tag)) {
          return new LinksLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_links_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTITEM3ROW: {
        if ("layout/view_list_item_3_row_0".equals(tag)) {
          return new ViewListItem3RowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_3_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTITEM5: {
        if ("layout/view_list_item_5_0".equals(tag)) {
          return new ViewListItem5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_5 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLISTITEMAUTOHEIGHT: {
        if ("layout/view_list_item_auto_height_0".equals(tag)) {
          return new ViewListItemAutoHeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_list_item_auto_height is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVERATE: {
        if ("layout/view_live_rate_0".equals(tag)) {
          // Ids 43 to 49 all have View[] cases, while id 50 at the end of this group does not.
          return new ViewLiveRateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOYALTYPOINTS: {
        if ("layout/view_loyalty_points_0".equals(tag)) {
          return new ViewLoyaltyPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loyalty_points is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOYALTYREDEEMLISTITEM: {
        if ("layout/view_loyalty_redeem_list_item_0".equals(tag)) {
          return new ViewLoyaltyRedeemListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loyalty_redeem_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGE: {
        if ("layout/view_message_0".equals(tag)) {
          return new ViewMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGEBOX: {
        if ("layout/view_message_box_0".equals(tag)) {
          return new ViewMessageBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_box is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOFFERSIMAGE: {
        if ("layout/view_offers_image_0".equals(tag)) {
          return new ViewOffersImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_offers_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYMENTMETHODCONTENT: {
        if ("layout/view_payment_method_content_0".equals(tag)) {
          // view_payment_method_content (50) is the last case of this group. It is built only
          // here, and the View[] overload returns null for it.
          return new ViewPaymentMethodContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_payment_method_content is invalid. Received: " + tag);
      }
    }
    // Every id from 1 to 50 has a case above. Through getDataBinder this line is therefore reached
    // only for an id in that range that lacks a case, and the caller returns the null unchanged.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 73, which getDataBinder sends here because (id - 1) /
   * 50 equals 1 for each of them. It follows the same contract as bindFirstGroup. A matching tag
   * gives a new binding, a mismatch throws IllegalArgumentException, and an id without a case
   * yields null.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // For example, the lookup gives 73 for LayoutIds.VIEW_VOUCHER_CODE, and (73 - 1) / 50 = 1
    // routes it here. The tag must then be "layout/view_voucher_code_0".
    switch(internalId) {
      case  LAYOUT_VIEWPINENTRY: {
        if ("layout/view_pin_entry_0".equals(tag)) {
          // view_pin_entry (51) also has a case in the View[] overload.
          return new ViewPinEntryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pin_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPORTFOLIOBALANCE: {
        if ("layout/view_portfolio_balance_0".equals(tag)) {
          // view_portfolio_balance (52) is built only by this method, and the View[] overload
          // returns null for it.
          return new ViewPortfolioBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_portfolio_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRICE: {
        if ("layout/view_price_0".equals(tag)) {
          // view_price (53) has a View[] case, while view_portfolio_balance (52) before it and
          // view_progress_step (54) after it do not.
          return new ViewPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRESSSTEP: {
        if ("layout/view_progress_step_0".equals(tag)) {
          // view_progress_step (54) is another layout that has no View[] case.
          return new ViewProgressStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_step is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRADIOBUTTON: {
        if ("layout/view_radio_button_0".equals(tag)) {
          // Ids 55 to 58 form a run of layouts that all have View[] cases too.
          return new ViewRadioButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRADIOLABEL: {
        if ("layout/view_radio_label_0".equals(tag)) {
          return new ViewRadioLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_radio_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRADIOPROGRESSLABEL: {
        if ("layout/view_radio_progress_label_0".equals(tag)) {
          return new ViewRadioProgressLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_radio_progress_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSECTIONHEADER: {
        if ("layout/view_section_header_0".equals(tag)) {
          return new ViewSectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSLIDINGSEGMENTEDCONTROL: {
        if ("layout/view_sliding_segmented_control_0".equals(tag)) {
          // view_sliding_segmented_control (59) and view_sport_list_item (60) are built only here,
          // with no View[] case.
          return new ViewSlidingSegmentedControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sliding_segmented_control is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPORTLISTITEM: {
        if ("layout/view_sport_list_item_0".equals(tag)) {
          return new ViewSportListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sport_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSQUARELABELBUTTON: {
        if ("layout/view_square_label_button_0".equals(tag)) {
          // Ids 61 to 68 each have a matching View[] case.
          return new ViewSquareLabelButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_square_label_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATUSACTIONLISTITEM: {
        if ("layout/view_status_action_list_item_0".equals(tag)) {
          return new ViewStatusActionListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_action_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATUSIMAGE: {
        if ("layout/view_status_image_0".equals(tag)) {
          return new ViewStatusImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTAREA: {
        if ("layout/view_text_area_0".equals(tag)) {
          return new ViewTextAreaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_area is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEHEADER: {
        if ("layout/view_title_header_0".equals(tag)) {
          return new ViewTitleHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEDIMAGE: {
        if ("layout/view_titled_image_0".equals(tag)) {
          return new ViewTitledImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_titled_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEDIMAGEHORIZONTAL: {
        if ("layout/view_titled_image_horizontal_0".equals(tag)) {
          return new ViewTitledImageHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_titled_image_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEDINFORMATIONROW: {
        if ("layout/view_titled_information_row_0".equals(tag)) {
          return new ViewTitledInformationRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_titled_information_row is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTITLEDPROGRESSBAR: {
        if ("layout/view_titled_progress_bar_0".equals(tag)) {
          // view_titled_progress_bar (69) has no View[] case, unlike its neighbours 68 and 70.
          return new ViewTitledProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_titled_progress_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRADELISTITEM: {
        if ("layout/view_trade_list_item_0".equals(tag)) {
          return new ViewTradeListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trade_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRANSACTIONLISTITEM: {
        if ("layout/view_transaction_list_item_0".equals(tag)) {
          // view_transaction_list_item (71) is built only here.
          return new ViewTransactionListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_transaction_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVALUECHANGE: {
        if ("layout/view_value_change_0".equals(tag)) {
          return new ViewValueChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_value_change is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVOUCHERCODE: {
        if ("layout/view_voucher_code_0".equals(tag)) {
          // view_voucher_code (73), the highest id, has cases in both overloads.
          return new ViewVoucherCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_voucher_code is invalid. Received: " + tag);
      }
    }
    // Ids 51 to 73 all have cases above, so this null is reached only if a new id routed here gets
    // no case.
    return null;
  }

  /**
   * Resolves the binding for a single root view. If the resource id maps to 0, the layout does not
   * belong to this module and the method returns null without touching the view. Otherwise the
   * root's tag must be non-null, and the internal id picks a group method, which checks the tag
   * and builds the binding. For example, internal id 26 gives (26 - 1) / 50 = 0 and goes to
   * bindFirstGroup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a resource id from outside this module
    // yields 0 rather than an exception.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so this test separates layouts that were found from layouts that
    // were not.
    if(internalId > 0) {
      // The tag is read only after the id is known. A null view with an unknown id therefore
      // returns null, while a null view with a known id makes getTag throw NullPointerException.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException here, while a wrong tag value raises
        // IllegalArgumentException in the group methods. A caller that catches only
        // IllegalArgumentException will not see this one.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one binding method per group
      switch((internalId - 1) / 50) {
        // Internal ids 1 to 50 give 0, because (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return bindFirstGroup(component, view, internalId, tag);
        }
        // Ids 51 to 100 would give 1, and the current highest id lands here because (73 - 1) / 50
        // = 1. An id of 101 or more would give 2, which has no case and falls through to null.
        case 1: {
          return bindSecondGroup(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown resource id or for a group index without a case, and neither of these
    // throws.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. A null tag and a tag missing
   * from LayoutIdMap both give 0, so a caller cannot tell the two apart. For example,
   * "layout/view_badge_0" gives LayoutIds.VIEW_BADGE, and passing that back to getDataBinder
   * yields internal id 17.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The key must match the whole tag, including the "layout/" prefix and the "_0" suffix, so
    // "view_badge" on its own returns null and therefore 0.
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    // The Integer is checked before it is unboxed, because unboxing a null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds the binding for a layout whose root is given as several views. Only views[0] is used,
   * both for the tag and as the view passed to the constructor, and the other elements are neither
   * checked nor passed on. Unlike the single-view overload, it switches directly on the internal
   * id with no group split.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so no exception is raised even when
    // the layout id is known.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, and 0 again means the layout is not
    // one of this module's.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // A null first element makes getTag throw NullPointerException, because the length check
      // above only rules out an empty array.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This overload uses a single switch with no group split. It lists only layouts of the
      // merge-layout form. Layouts bound from a single View have no case
      // here, so for them this method returns null even though the lookup finds an internal id.
      // Examples are bottom_sheet_generic, item_card_disclaimer, view_checkbox, view_list_item_5
      // and view_value_change.
      switch(internalId) {
        // Each binding's constructor takes one root view, so the first view of the array is
        // passed.
        case  LAYOUT_IMAGEWITHDESCRIPTIONVIEW: {
          // Of the 73 internal ids, 51 have a case in this switch. For the other 22, the switch
          // ends without a match and the method returns null even though a valid tag was found.
          if ("layout/image_with_description_view_0".equals(tag)) {
            return new ImageWithDescriptionViewBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for image_with_description_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LEGACYVIEWIMAGEWITHDESCRIPTION: {
          if ("layout/legacy_view_image_with_description_0".equals(tag)) {
            return new LegacyViewImageWithDescriptionBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for legacy_view_image_with_description is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACKNOWLEDGEBUTTON: {
          // Each literal here must equal the one used for the same id in bindFirstGroup or
          // bindSecondGroup; nothing links the two copies except that their text is identical.
          if ("layout/view_acknowledge_button_0".equals(tag)) {
            return new ViewAcknowledgeButtonBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_acknowledge_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAMOUNT: {
          if ("layout/view_amount_0".equals(tag)) {
            return new ViewAmountBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAMOUNTINPUT: {
          if ("layout/view_amount_input_0".equals(tag)) {
            return new ViewAmountInputBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_amount_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASSETINFO: {
          if ("layout/view_asset_info_0".equals(tag)) {
            return new ViewAssetInfoBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_asset_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASSETPRICE: {
          if ("layout/view_asset_price_0".equals(tag)) {
            return new ViewAssetPriceBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_asset_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBADGE: {
          if ("layout/view_badge_0".equals(tag)) {
            return new ViewBadgeBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBALANCE: {
          if ("layout/view_balance_0".equals(tag)) {
            return new ViewBalanceBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBANNER: {
          if ("layout/view_banner_0".equals(tag)) {
            return new ViewBannerBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMSHEETLIST: {
          if ("layout/view_bottom_sheet_list_0".equals(tag)) {
            return new ViewBottomSheetListBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_bottom_sheet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONGROUP: {
          if ("layout/view_button_group_0".equals(tag)) {
            return new ViewButtonGroupBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_button_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUTTONWITHIMAGE: {
          if ("layout/view_button_with_image_0".equals(tag)) {
            return new ViewButtonWithImageBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_button_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCASELISTITEM: {
          if ("layout/view_case_list_item_0".equals(tag)) {
            return new ViewCaseListItemBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_case_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCASEMESSAGELISTITEM: {
          if ("layout/view_case_message_list_item_0".equals(tag)) {
            return new ViewCaseMessageListItemBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_case_message_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKBOXLABEL: {
          if ("layout/view_checkbox_label_0".equals(tag)) {
            return new ViewCheckboxLabelBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_checkbox_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCRYPTOBONUSCARD: {
          if ("layout/view_crypto_bonus_card_0".equals(tag)) {
            return new ViewCryptoBonusCardBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_crypto_bonus_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCRYPTOPORTFOLIO: {
          if ("layout/view_crypto_portfolio_0".equals(tag)) {
            return new ViewCryptoPortfolioBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_crypto_portfolio is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCURRENCY: {
          if ("layout/view_currency_0".equals(tag)) {
            return new ViewCurrencyBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDETAILSLISTITEM: {
          if ("layout/view_details_list_item_0".equals(tag)) {
            return new ViewDetailsListItemBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_details_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIVIDER: {
          if ("layout/view_divider_0".equals(tag)) {
            // As in the single-view path, id 32 builds DividerBinding.
            return new DividerBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYSTATEIMAGE: {
          if ("layout/view_empty_state_image_0".equals(tag)) {
            return new ViewEmptyStateImageBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_empty_state_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGENERICLISTITEM: {
          if ("layout/view_generic_list_item_0".equals(tag)) {
            return new ViewGenericListItemBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_generic_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUT: {
          if ("layout/view_input_0".equals(tag)) {
            return new ViewInputBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSCONTAINER: {
          if ("layout/view_items_container_0".equals(tag)) {
            return new ViewItemsContainerBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_items_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLABELEDTEXT: {
          if ("layout/view_labeled_text_0".equals(tag)) {
            return new ViewLabeledTextBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_labeled_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLINKSLABEL: {
          if ("layout/view_links_label_0".equals(tag)) {
            // Id 40 builds LinksLabelBinding here too.
            return new LinksLabelBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_links_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEM3ROW: {
          if ("layout/view_list_item_3_row_0".equals(tag)) {
            return new ViewListItem3RowBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_list_item_3_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEMAUTOHEIGHT: {
          if ("layout/view_list_item_auto_height_0".equals(tag)) {
            return new ViewListItemAutoHeightBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_list_item_auto_height is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVERATE: {
          if ("layout/view_live_rate_0".equals(tag)) {
            return new ViewLiveRateBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_live_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOYALTYPOINTS: {
          if ("layout/view_loyalty_points_0".equals(tag)) {
            return new ViewLoyaltyPointsBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_loyalty_points is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOYALTYREDEEMLISTITEM: {
          if ("layout/view_loyalty_redeem_list_item_0".equals(tag)) {
            return new ViewLoyaltyRedeemListItemBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_loyalty_redeem_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGE: {
          if ("layout/view_message_0".equals(tag)) {
            return new ViewMessageBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMESSAGEBOX: {
          if ("layout/view_message_box_0".equals(tag)) {
            return new ViewMessageBoxBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_message_box is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOFFERSIMAGE: {
          if ("layout/view_offers_image_0".equals(tag)) {
            return new ViewOffersImageBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_offers_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPINENTRY: {
          if ("layout/view_pin_entry_0".equals(tag)) {
            // view_pin_entry (51) is the first group-1 id in this switch. Because this switch has
            // no group split, cases from both ranges sit side by side.
            return new ViewPinEntryBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_pin_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRICE: {
          if ("layout/view_price_0".equals(tag)) {
            return new ViewPriceBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_price is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRADIOBUTTON: {
          if ("layout/view_radio_button_0".equals(tag)) {
            return new ViewRadioButtonBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRADIOLABEL: {
          if ("layout/view_radio_label_0".equals(tag)) {
            return new ViewRadioLabelBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_radio_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRADIOPROGRESSLABEL: {
          if ("layout/view_radio_progress_label_0".equals(tag)) {
            return new ViewRadioProgressLabelBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_radio_progress_label is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECTIONHEADER: {
          if ("layout/view_section_header_0".equals(tag)) {
            return new ViewSectionHeaderBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSQUARELABELBUTTON: {
          if ("layout/view_square_label_button_0".equals(tag)) {
            return new ViewSquareLabelButtonBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_square_label_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTATUSACTIONLISTITEM: {
          if ("layout/view_status_action_list_item_0".equals(tag)) {
            return new ViewStatusActionListItemBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_status_action_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTATUSIMAGE: {
          if ("layout/view_status_image_0".equals(tag)) {
            return new ViewStatusImageBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_status_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEXTAREA: {
          if ("layout/view_text_area_0".equals(tag)) {
            return new ViewTextAreaBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_text_area is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEHEADER: {
          if ("layout/view_title_header_0".equals(tag)) {
            return new ViewTitleHeaderBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_title_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEDIMAGE: {
          if ("layout/view_titled_image_0".equals(tag)) {
            return new ViewTitledImageBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_titled_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEDIMAGEHORIZONTAL: {
          if ("layout/view_titled_image_horizontal_0".equals(tag)) {
            return new ViewTitledImageHorizontalBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_titled_image_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEDINFORMATIONROW: {
          if ("layout/view_titled_information_row_0".equals(tag)) {
            return new ViewTitledInformationRowBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_titled_information_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRADELISTITEM: {
          if ("layout/view_trade_list_item_0".equals(tag)) {
            return new ViewTradeListItemBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_trade_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOUCHERCODE: {
          if ("layout/view_voucher_code_0".equals(tag)) {
            // Id 73 is the last case. Ids 71 and 72 have no case here, so they reach the null
            // below.
            return new ViewVoucherCodeBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_voucher_code is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an empty array, an unknown layout, or a known layout without a case here, and
    // unlike a tag mismatch none of these throws.
    return null;
  }

  /**
   * Looks up the name registered for a binding-resource id in BrIdMap. SparseArray.get returns
   * null for an id with no entry, so any id other than 0 or 1, including a negative one, gives
   * null. For example, 1 gives "model".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.brIdNames.get(localId);
  }

  /**
   * Lists the mappers this one depends on, and the result holds a single mapper from the androidx
   * data binding base-adapters library. Each call creates a new list and a new mapper, so a caller
   * can change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper>  result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the library class has the same simple name as
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for binding-resource ids. As a nested class with its own static initializer,
   * it is initialized the first time brIdNames is read, not when DataBinderMapperImpl loads.
   */
  private static class BrIdMap {
    /**
     * The capacity of 2 fits the two entries put below.
     */
    static final SparseArray<String> brIdNames = new SparseArray<>(2);
    static {
      // The keys are the ids that convertBrIdToString receives, so an id with no entry here makes
      // that method return null.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "model");
    }
  }

  /**
   * Maps each root tag string back to its LayoutIds resource id for getLayoutId. Like BrIdMap, it
   * is initialized on first use, which is the first getLayoutId call with a non-null tag.
   */
  private static class LayoutIdMap {
    /**
     * It holds 73 entries, one per layout, the same count as INTERNAL_LAYOUT_ID_LOOKUP, and the
     * number is an initial capacity, not a limit.
     */
    static final HashMap<String, Integer>  layoutIdsByTag = new HashMap<String, Integer>(73);
    static {
      // Each key must equal, character for character, the literal that the binding switches check
      // for the same layout. Otherwise getLayoutId would return 0 for a tag that getDataBinder
      // accepts.
      layoutIdsByTag.put("layout/bottom_sheet_generic_0", LayoutIds.BOTTOM_SHEET_GENERIC);
      layoutIdsByTag.put("layout/bottom_sheet_input_0", LayoutIds.BOTTOM_SHEET_INPUT);
      layoutIdsByTag.put("layout/bottom_sheet_label_0", LayoutIds.BOTTOM_SHEET_LABEL);
      layoutIdsByTag.put("layout/fragment_message_dialog_0", LayoutIds.FRAGMENT_MESSAGE_DIALOG);
      layoutIdsByTag.put("layout/image_with_description_view_0", LayoutIds.IMAGE_WITH_DESCRIPTION_VIEW);
      layoutIdsByTag.put("layout/item_card_disclaimer_0", LayoutIds.ITEM_CARD_DISCLAIMER);
      layoutIdsByTag.put("layout/item_items_container_0", LayoutIds.ITEM_ITEMS_CONTAINER);
      layoutIdsByTag.put("layout/item_rounded_list_0", LayoutIds.ITEM_ROUNDED_LIST);
      layoutIdsByTag.put("layout/item_tags_container_0", LayoutIds.ITEM_TAGS_CONTAINER);
      layoutIdsByTag.put("layout/legacy_view_image_with_description_0", LayoutIds.LEGACY_VIEW_IMAGE_WITH_DESCRIPTION);
      layoutIdsByTag.put("layout/stepper_single_step_layout_0", LayoutIds.STEPPER_SINGLE_STEP_LAYOUT);
      layoutIdsByTag.put("layout/view_acknowledge_button_0", LayoutIds.VIEW_ACKNOWLEDGE_BUTTON);
      layoutIdsByTag.put("layout/view_amount_0", LayoutIds.VIEW_AMOUNT);
      layoutIdsByTag.put("layout/view_amount_input_0", LayoutIds.VIEW_AMOUNT_INPUT);
      layoutIdsByTag.put("layout/view_asset_info_0", LayoutIds.VIEW_ASSET_INFO);
      layoutIdsByTag.put("layout/view_asset_price_0", LayoutIds.VIEW_ASSET_PRICE);
      layoutIdsByTag.put("layout/view_badge_0", LayoutIds.VIEW_BADGE);
      layoutIdsByTag.put("layout/view_balance_0", LayoutIds.VIEW_BALANCE);
      layoutIdsByTag.put("layout/view_banner_0", LayoutIds.VIEW_BANNER);
      layoutIdsByTag.put("layout/view_bottom_sheet_list_0", LayoutIds.VIEW_BOTTOM_SHEET_LIST);
      layoutIdsByTag.put("layout/view_button_group_0", LayoutIds.VIEW_BUTTON_GROUP);
      layoutIdsByTag.put("layout/view_button_with_image_0", LayoutIds.VIEW_BUTTON_WITH_IMAGE);
      layoutIdsByTag.put("layout/view_card_with_disclaimer_0", LayoutIds.VIEW_CARD_WITH_DISCLAIMER);
      layoutIdsByTag.put("layout/view_case_list_item_0", LayoutIds.VIEW_CASE_LIST_ITEM);
      layoutIdsByTag.put("layout/view_case_message_list_item_0", LayoutIds.VIEW_CASE_MESSAGE_LIST_ITEM);
      layoutIdsByTag.put("layout/view_checkbox_0", LayoutIds.VIEW_CHECKBOX);
      layoutIdsByTag.put("layout/view_checkbox_label_0", LayoutIds.VIEW_CHECKBOX_LABEL);
      layoutIdsByTag.put("layout/view_crypto_bonus_card_0", LayoutIds.VIEW_CRYPTO_BONUS_CARD);
      layoutIdsByTag.put("layout/view_crypto_portfolio_0", LayoutIds.VIEW_CRYPTO_PORTFOLIO);
      layoutIdsByTag.put("layout/view_currency_0", LayoutIds.VIEW_CURRENCY);
      layoutIdsByTag.put("layout/view_details_list_item_0", LayoutIds.VIEW_DETAILS_LIST_ITEM);
      // The key carries the layout name view_divider, not the class name DividerBinding.
      layoutIdsByTag.put("layout/view_divider_0", LayoutIds.VIEW_DIVIDER);
      layoutIdsByTag.put("layout/view_empty_state_image_0", LayoutIds.VIEW_EMPTY_STATE_IMAGE);
      layoutIdsByTag.put("layout/view_generic_list_item_0", LayoutIds.VIEW_GENERIC_LIST_ITEM);
      layoutIdsByTag.put("layout/view_image_button_0", LayoutIds.VIEW_IMAGE_BUTTON);
      layoutIdsByTag.put("layout/view_input_0", LayoutIds.VIEW_INPUT);
      layoutIdsByTag.put("layout/view_items_container_0", LayoutIds.VIEW_ITEMS_CONTAINER);
      layoutIdsByTag.put("layout/view_labeled_text_0", LayoutIds.VIEW_LABELED_TEXT);
      // This resource id is the one that INTERNAL_LAYOUT_ID_LOOKUP turns into internal id 39.
      layoutIdsByTag.put("layout/view_level_header_0", LayoutIds.VIEW_LEVEL_HEADER);
      layoutIdsByTag.put("layout/view_links_label_0", LayoutIds.VIEW_LINKS_LABEL);
      layoutIdsByTag.put("layout/view_list_item_3_row_0", LayoutIds.VIEW_LIST_ITEM_3_ROW);
      // This tag ends in "_5_0" because the layout name itself ends in 5 and the "_0" suffix
      // follows it, so both parts must be kept.
      layoutIdsByTag.put("layout/view_list_item_5_0", LayoutIds.VIEW_LIST_ITEM_5);
      layoutIdsByTag.put("layout/view_list_item_auto_height_0", LayoutIds.VIEW_LIST_ITEM_AUTO_HEIGHT);
      layoutIdsByTag.put("layout/view_live_rate_0", LayoutIds.VIEW_LIVE_RATE);
      layoutIdsByTag.put("layout/view_loyalty_points_0", LayoutIds.VIEW_LOYALTY_POINTS);
      layoutIdsByTag.put("layout/view_loyalty_redeem_list_item_0", LayoutIds.VIEW_LOYALTY_REDEEM_LIST_ITEM);
      layoutIdsByTag.put("layout/view_message_0", LayoutIds.VIEW_MESSAGE);
      layoutIdsByTag.put("layout/view_message_box_0", LayoutIds.VIEW_MESSAGE_BOX);
      layoutIdsByTag.put("layout/view_offers_image_0", LayoutIds.VIEW_OFFERS_IMAGE);
      layoutIdsByTag.put("layout/view_payment_method_content_0", LayoutIds.VIEW_PAYMENT_METHOD_CONTENT);
      layoutIdsByTag.put("layout/view_pin_entry_0", LayoutIds.VIEW_PIN_ENTRY);
      layoutIdsByTag.put("layout/view_portfolio_balance_0", LayoutIds.VIEW_PORTFOLIO_BALANCE);
      layoutIdsByTag.put("layout/view_price_0", LayoutIds.VIEW_PRICE);
      layoutIdsByTag.put("layout/view_progress_step_0", LayoutIds.VIEW_PROGRESS_STEP);
      layoutIdsByTag.put("layout/view_radio_button_0", LayoutIds.VIEW_RADIO_BUTTON);
      layoutIdsByTag.put("layout/view_radio_label_0", LayoutIds.VIEW_RADIO_LABEL);
      layoutIdsByTag.put("layout/view_radio_progress_label_0", LayoutIds.VIEW_RADIO_PROGRESS_LABEL);
      layoutIdsByTag.put("layout/view_section_header_0", LayoutIds.VIEW_SECTION_HEADER);
      layoutIdsByTag.put("layout/view_sliding_segmented_control_0", LayoutIds.VIEW_SLIDING_SEGMENTED_CONTROL);
      layoutIdsByTag.put("layout/view_sport_list_item_0", LayoutIds.VIEW_SPORT_LIST_ITEM);
      layoutIdsByTag.put("layout/view_square_label_button_0", LayoutIds.VIEW_SQUARE_LABEL_BUTTON);
      layoutIdsByTag.put("layout/view_status_action_list_item_0", LayoutIds.VIEW_STATUS_ACTION_LIST_ITEM);
      layoutIdsByTag.put("layout/view_status_image_0", LayoutIds.VIEW_STATUS_IMAGE);
      layoutIdsByTag.put("layout/view_text_area_0", LayoutIds.VIEW_TEXT_AREA);
      layoutIdsByTag.put("layout/view_title_header_0", LayoutIds.VIEW_TITLE_HEADER);
      layoutIdsByTag.put("layout/view_titled_image_0", LayoutIds.VIEW_TITLED_IMAGE);
      layoutIdsByTag.put("layout/view_titled_image_horizontal_0", LayoutIds.VIEW_TITLED_IMAGE_HORIZONTAL);
      layoutIdsByTag.put("layout/view_titled_information_row_0", LayoutIds.VIEW_TITLED_INFORMATION_ROW);
      layoutIdsByTag.put("layout/view_titled_progress_bar_0", LayoutIds.VIEW_TITLED_PROGRESS_BAR);
      layoutIdsByTag.put("layout/view_trade_list_item_0", LayoutIds.VIEW_TRADE_LIST_ITEM);
      layoutIdsByTag.put("layout/view_transaction_list_item_0", LayoutIds.VIEW_TRANSACTION_LIST_ITEM);
      layoutIdsByTag.put("layout/view_value_change_0", LayoutIds.VIEW_VALUE_CHANGE);
      // This is the last of the 73 entries, and its key is the same string that bindSecondGroup
      // and the View[] overload accept for id 73.
      layoutIdsByTag.put("layout/view_voucher_code_0", LayoutIds.VIEW_VOUCHER_CODE);
    }
  }
}
