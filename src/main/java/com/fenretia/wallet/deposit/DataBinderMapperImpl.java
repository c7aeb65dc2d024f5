/*
 * Resolves data-binding objects for this module's thirty layouts and tells the binding framework
 * which other module mappers to consult. A layout resource id is first turned into a private code
 * from 1 to 30 through layoutIdToCode. getDataBinder then switches on that code and checks the
 * root view's tag string before it constructs the matching binding class. getLayoutId runs the
 * other way, from a tag string back to a resource id via InnerLayoutIdLookup, and
 * convertBrIdToString maps the nine variable ids to their names. All tables are static and filled
 * once in static initializers, so lookups need no setup call, and the three layout tables must be
 * kept in step when a layout is added or removed.
 */
package com.fenretia.wallet.deposit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pj.LayoutIds;

import com.fenretia.wallet.deposit.databinding.ActivityDeposit3dsBinding;
import tj.ActivityDepositFailedBinding;
import com.fenretia.wallet.p2p.databinding.ActivityDepositPurposePickerBinding;
import com.fenretia.wallet.deposit.databinding.ActivityDepositV3Binding;
import tj.ActivityIncreaseLimit2Binding;
import tj.ActivityManualBankTransfer2Binding;
import com.fenretia.wallet.deposit.databinding.ActivityMultibancoPaymentDetailsBinding;
import com.fenretia.wallet.deposit.databinding.ActivityUploadFundsRedirectionBinding;
import com.fenretia.wallet.deposit.databinding.FragmentAddCardV3Binding;
import com.fenretia.wallet.deposit.databinding.FragmentAddRapidBankAccountBinding;
import tj.FragmentAdditionalDetailsBinding;
import com.fenretia.wallet.alvivo.databinding.FragmentCardDetailsBinding;
import databinding.FragmentDepositAmountBinding;
import tj.FragmentDepositBankOptionsBinding;
import com.fenretia.wallet.deposit.databinding.FragmentDepositCvvBinding;
import com.fenretia.wallet.deposit.databinding.FragmentDepositInstrumentsBinding;
import com.fenretia.wallet.deposit.databinding.FragmentDepositOptionsGroupV3Binding;
import com.fenretia.wallet.deposit.databinding.FragmentDepositPreviewBinding;
import databinding.FragmentManualBankTransferv2Binding;
import tj.ItemAcceptedCardV2Binding;
import tj.ItemBankDetailsDisclaimerBinding;
import tj.ItemDepositBankOptionBinding;
import tj.ItemDepositInstrumentBinding;
import tj.ItemDepositOptionBinding;
import tj.ItemDepositPreviewCheckBoxBinding;
import tj.ItemDepositPreviewDisclaimerBinding;
import tj.ItemPaymentInstructionBinding;
import tj.LayoutDepositNotAllowedBinding;
import tj.LayoutIncreaseLimitCardBinding;
import tj.ViewBlikDepositPreviewBinding;

/**
 * Holds no instance state; every method reads only the static tables, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 rather than 0 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as meaning the id is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYDEPOSIT3DS = 1;

  private static final int LAYOUT_ACTIVITYDEPOSITFAILED = 2;

  private static final int LAYOUT_ACTIVITYDEPOSITPURPOSEPICKER = 3;

  private static final int LAYOUT_ACTIVITYDEPOSITV3 = 4;

  private static final int LAYOUT_ACTIVITYINCREASELIMIT2 = 5;

  private static final int LAYOUT_ACTIVITYMANUALBANKTRANSFER2 = 6;

  private static final int LAYOUT_ACTIVITYMULTIBANCOPAYMENTDETAILS = 7;

  private static final int LAYOUT_ACTIVITYUPLOADFUNDSREDIRECTION = 8;

  private static final int LAYOUT_FRAGMENTADDCARDV3 = 9;

  private static final int LAYOUT_FRAGMENTADDRAPIDBANKACCOUNT = 10;

  private static final int LAYOUT_FRAGMENTADDITIONALDETAILS = 11;

  private static final int LAYOUT_FRAGMENTCARDDETAILS = 12;

  private static final int LAYOUT_FRAGMENTDEPOSITAMOUNT = 13;

  private static final int LAYOUT_FRAGMENTDEPOSITBANKOPTIONS = 14;

  private static final int LAYOUT_FRAGMENTDEPOSITCVV = 15;

  private static final int LAYOUT_FRAGMENTDEPOSITINSTRUMENTS = 16;

  private static final int LAYOUT_FRAGMENTDEPOSITOPTIONSGROUPV3 = 17;

  private static final int LAYOUT_FRAGMENTDEPOSITPREVIEW = 18;

  private static final int LAYOUT_FRAGMENTMANUALBANKTRANSFERV2 = 19;

  private static final int LAYOUT_ITEMACCEPTEDCARDV2 = 20;

  private static final int LAYOUT_ITEMBANKDETAILSDISCLAIMER = 21;

  private static final int LAYOUT_ITEMDEPOSITBANKOPTION = 22;

  private static final int LAYOUT_ITEMDEPOSITINSTRUMENT = 23;

  private static final int LAYOUT_ITEMDEPOSITOPTION = 24;

  private static final int LAYOUT_ITEMDEPOSITPREVIEWCHECKBOX = 25;

  private static final int LAYOUT_ITEMDEPOSITPREVIEWDISCLAIMER = 26;

  private static final int LAYOUT_ITEMPAYMENTINSTRUCTION = 27;

  private static final int LAYOUT_LAYOUTDEPOSITNOTALLOWED = 28;

  private static final int LAYOUT_LAYOUTINCREASELIMITCARD = 29;

  /**
   * Highest code. The thirty codes 1 to 30 form a dense range, one per layout, and each must be
   * put once in layoutIdToCode and appear as one case in getDataBinder.
   */
  private static final int LAYOUT_VIEWBLIKDEPOSITPREVIEW = 30;

  /**
   * Maps an Android layout resource id to one of the codes above; 30 is only an initial capacity,
   * and the array grows if more entries are put.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(30);

  static {
    // Keys come from LayoutIds; if two resource ids were equal, the later put would overwrite the
    // earlier one, so each layout needs its own id.
    layoutIdToCode.put(LayoutIds.activity_deposit_3ds, LAYOUT_ACTIVITYDEPOSIT3DS);
    layoutIdToCode.put(LayoutIds.activity_deposit_failed, LAYOUT_ACTIVITYDEPOSITFAILED);
    layoutIdToCode.put(LayoutIds.activity_deposit_purpose_picker, LAYOUT_ACTIVITYDEPOSITPURPOSEPICKER);
    layoutIdToCode.put(LayoutIds.activity_deposit_v3, LAYOUT_ACTIVITYDEPOSITV3);
    layoutIdToCode.put(LayoutIds.activity_increase_limit2, LAYOUT_ACTIVITYINCREASELIMIT2);
    layoutIdToCode.put(LayoutIds.activity_manual_bank_transfer2, LAYOUT_ACTIVITYMANUALBANKTRANSFER2);
    layoutIdToCode.put(LayoutIds.activity_multibanco_payment_details, LAYOUT_ACTIVITYMULTIBANCOPAYMENTDETAILS);
    layoutIdToCode.put(LayoutIds.activity_upload_funds_redirection, LAYOUT_ACTIVITYUPLOADFUNDSREDIRECTION);
    layoutIdToCode.put(LayoutIds.fragment_add_card_v3, LAYOUT_FRAGMENTADDCARDV3);
    layoutIdToCode.put(LayoutIds.fragment_add_rapid_bank_account, LAYOUT_FRAGMENTADDRAPIDBANKACCOUNT);
    layoutIdToCode.put(LayoutIds.fragment_additional_details, LAYOUT_FRAGMENTADDITIONALDETAILS);
    layoutIdToCode.put(LayoutIds.fragment_card_details, LAYOUT_FRAGMENTCARDDETAILS);
    layoutIdToCode.put(LayoutIds.fragment_deposit_amount, LAYOUT_FRAGMENTDEPOSITAMOUNT);
    layoutIdToCode.put(LayoutIds.fragment_deposit_bank_options, LAYOUT_FRAGMENTDEPOSITBANKOPTIONS);
    layoutIdToCode.put(LayoutIds.fragment_deposit_cvv, LAYOUT_FRAGMENTDEPOSITCVV);
    layoutIdToCode.put(LayoutIds.fragment_deposit_instruments, LAYOUT_FRAGMENTDEPOSITINSTRUMENTS);
    layoutIdToCode.put(LayoutIds.fragment_deposit_options_group_v3, LAYOUT_FRAGMENTDEPOSITOPTIONSGROUPV3);
    layoutIdToCode.put(LayoutIds.fragment_deposit_preview, LAYOUT_FRAGMENTDEPOSITPREVIEW);
    layoutIdToCode.put(LayoutIds.fragment_manual_bank_transferv2, LAYOUT_FRAGMENTMANUALBANKTRANSFERV2);
    layoutIdToCode.put(LayoutIds.item_accepted_card_v2, LAYOUT_ITEMACCEPTEDCARDV2);
    layoutIdToCode.put(LayoutIds.item_bank_details_disclaimer, LAYOUT_ITEMBANKDETAILSDISCLAIMER);
    layoutIdToCode.put(LayoutIds.item_deposit_bank_option, LAYOUT_ITEMDEPOSITBANKOPTION);
    layoutIdToCode.put(LayoutIds.item_deposit_instrument, LAYOUT_ITEMDEPOSITINSTRUMENT);
    layoutIdToCode.put(LayoutIds.item_deposit_option, LAYOUT_ITEMDEPOSITOPTION);
    layoutIdToCode.put(LayoutIds.item_deposit_preview_check_box, LAYOUT_ITEMDEPOSITPREVIEWCHECKBOX);
    layoutIdToCode.put(LayoutIds.item_deposit_preview_disclaimer, LAYOUT_ITEMDEPOSITPREVIEWDISCLAIMER);
    layoutIdToCode.put(LayoutIds.item_payment_instruction, LAYOUT_ITEMPAYMENTINSTRUCTION);
    layoutIdToCode.put(LayoutIds.layout_deposit_not_allowed, LAYOUT_LAYOUTDEPOSITNOTALLOWED);
    layoutIdToCode.put(LayoutIds.layout_increase_limit_card, LAYOUT_LAYOUTINCREASELIMITCARD);
    // Last entry; there are thirty puts in all, one per code constant.
    layoutIdToCode.put(LayoutIds.view_blik_deposit_preview, LAYOUT_VIEWBLIKDEPOSITPREVIEW);
  }

  /**
   * Returns a new list on each call naming ten other mappers, starting with the library's
   * base-adapters one, so the data-binding framework can search them for layouts and variable ids
   * this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten adds below; it only sizes the list, so adding another
    // mapper still works without changing it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.cardmanagement.addcard.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
    result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.infocards.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated with one root view. Returns null when the layout id
   * is not in layoutIdToCode, so the caller can try another mapper; throws when the id is known
   * but the root has no tag or has a tag for another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0 from SparseIntArray.get. Example: LayoutIds.fragment_deposit_cvv
    // gives 15 and selects the LAYOUT_FRAGMENTDEPOSITCVV case, while any id not put in the static
    // block gives 0 and skips straight to the final return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Positive means the id is one of the thirty; the table holds no negative codes.
    if(localizedLayoutId > 0) {
      // The tag is the marker string on the root view, in the form layout/<name>_0; it is read
      // before any binding is created so that a view from a mismatched layout is rejected.
      final Object tag = view.getTag();
      // A null tag on a known layout is a hard failure rather than a null return, because the id
      // says the view belongs to this module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a fixed literal by calling equals on the literal; a
      // mismatch throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEPOSIT3DS: {
          // Only the _0 variant is accepted; a tag with any other suffix for the same layout falls
          // through to the throw below.
          if ("layout/activity_deposit_3ds_0".equals(tag)) {
            return new ActivityDeposit3dsBinding(component, view);
          }
          // The message adds the received tag by string concatenation, so a tag that is not a
          // String shows its toString() value.
          throw new IllegalArgumentException("The tag for activity_deposit_3ds is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITFAILED: {
          if ("layout/activity_deposit_failed_0".equals(tag)) {
            return new ActivityDepositFailedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_failed is invalid. Received: " + tag);
        }
        // The binding class for this case is imported from the p2p databinding package rather than
        // this module's one; the tag check works the same way.
        case  LAYOUT_ACTIVITYDEPOSITPURPOSEPICKER: {
          if ("layout/activity_deposit_purpose_picker_0".equals(tag)) {
            return new ActivityDepositPurposePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_purpose_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSITV3: {
          if ("layout/activity_deposit_v3_0".equals(tag)) {
            return new ActivityDepositV3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCREASELIMIT2: {
          if ("layout/activity_increase_limit2_0".equals(tag)) {
            return new ActivityIncreaseLimit2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_increase_limit2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALBANKTRANSFER2: {
          if ("layout/activity_manual_bank_transfer2_0".equals(tag)) {
            return new ActivityManualBankTransfer2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_bank_transfer2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIBANCOPAYMENTDETAILS: {
          if ("layout/activity_multibanco_payment_details_0".equals(tag)) {
            return new ActivityMultibancoPaymentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multibanco_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADFUNDSREDIRECTION: {
          if ("layout/activity_upload_funds_redirection_0".equals(tag)) {
            return new ActivityUploadFundsRedirectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_funds_redirection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARDV3: {
          if ("layout/fragment_add_card_v3_0".equals(tag)) {
            return new FragmentAddCardV3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRAPIDBANKACCOUNT: {
          if ("layout/fragment_add_rapid_bank_account_0".equals(tag)) {
            return new FragmentAddRapidBankAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_rapid_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDITIONALDETAILS: {
          if ("layout/fragment_additional_details_0".equals(tag)) {
            return new FragmentAdditionalDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_additional_details is invalid. Received: " + tag);
        }
        // The binding class here comes from the alvivo databinding package; the tag check is the
        // same as in the other cases.
        case  LAYOUT_FRAGMENTCARDDETAILS: {
          if ("layout/fragment_card_details_0".equals(tag)) {
            return new FragmentCardDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_details is invalid. Received: " + tag);
        }
        // FragmentDepositAmountBinding is imported from the package named databinding, as is
        // FragmentManualBankTransferv2Binding in a later case.
        case  LAYOUT_FRAGMENTDEPOSITAMOUNT: {
          if ("layout/fragment_deposit_amount_0".equals(tag)) {
            return new FragmentDepositAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITBANKOPTIONS: {
          if ("layout/fragment_deposit_bank_options_0".equals(tag)) {
            return new FragmentDepositBankOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_bank_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITCVV: {
          if ("layout/fragment_deposit_cvv_0".equals(tag)) {
            return new FragmentDepositCvvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_cvv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITINSTRUMENTS: {
          if ("layout/fragment_deposit_instruments_0".equals(tag)) {
            return new FragmentDepositInstrumentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_instruments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITOPTIONSGROUPV3: {
          if ("layout/fragment_deposit_options_group_v3_0".equals(tag)) {
            return new FragmentDepositOptionsGroupV3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_options_group_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSITPREVIEW: {
          if ("layout/fragment_deposit_preview_0".equals(tag)) {
            return new FragmentDepositPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALBANKTRANSFERV2: {
          if ("layout/fragment_manual_bank_transferv2_0".equals(tag)) {
            return new FragmentManualBankTransferv2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_bank_transferv2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCEPTEDCARDV2: {
          if ("layout/item_accepted_card_v2_0".equals(tag)) {
            return new ItemAcceptedCardV2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accepted_card_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKDETAILSDISCLAIMER: {
          if ("layout/item_bank_details_disclaimer_0".equals(tag)) {
            return new ItemBankDetailsDisclaimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_details_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPOSITBANKOPTION: {
          if ("layout/item_deposit_bank_option_0".equals(tag)) {
            return new ItemDepositBankOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deposit_bank_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPOSITINSTRUMENT: {
          if ("layout/item_deposit_instrument_0".equals(tag)) {
            return new ItemDepositInstrumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deposit_instrument is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPOSITOPTION: {
          if ("layout/item_deposit_option_0".equals(tag)) {
            return new ItemDepositOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deposit_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPOSITPREVIEWCHECKBOX: {
          if ("layout/item_deposit_preview_check_box_0".equals(tag)) {
            return new ItemDepositPreviewCheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deposit_preview_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPOSITPREVIEWDISCLAIMER: {
          if ("layout/item_deposit_preview_disclaimer_0".equals(tag)) {
            return new ItemDepositPreviewDisclaimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deposit_preview_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYMENTINSTRUCTION: {
          if ("layout/item_payment_instruction_0".equals(tag)) {
            return new ItemPaymentInstructionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEPOSITNOTALLOWED: {
          if ("layout/layout_deposit_not_allowed_0".equals(tag)) {
            return new LayoutDepositNotAllowedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deposit_not_allowed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINCREASELIMITCARD: {
          if ("layout/layout_increase_limit_card_0".equals(tag)) {
            return new LayoutIncreaseLimitCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_increase_limit_card is invalid. Received: " + tag);
        }
        // Last case; every code from 1 to 30 has a case, and each case either returns or throws.
        case  LAYOUT_VIEWBLIKDEPOSITPREVIEW: {
          if ("layout/view_blik_deposit_preview_0".equals(tag)) {
            return new ViewBlikDepositPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_blik_deposit_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id mapped to 0, since every case above returns a binding or
    // throws.
    return null;
  }

  /**
   * Variant for layouts with several root views. Returns null for a null or empty array; for a
   * known layout it only requires that the first view carries a tag, and it returns null whenever
   * it does not throw, since no binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot be out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id-to-code step as the single-view method; unknown ids skip the tag check entirely.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also returned for known layouts whose first view is tagged.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id; 0 stands for both a null tag and a
   * tag this module does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is keyed by the full tag string, so the match is exact and case-sensitive.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, which would otherwise throw NullPointerException for a
    // missing key. Example: layout/item_deposit_option_0 returns LayoutIds.item_deposit_option,
    // while layout/item_deposit_option_1 returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, or null when the id is outside 0 to 8.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed straight to the
    // caller with no default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose static table is built only when convertBrIdToString first reads sKeys,
   * following Java's class-initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Nine entries with ids 0 to 8, matching the nine puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Each id here must match the variable id the bindings use; a mismatch would make
      // convertBrIdToString report the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "basePresenter");
      sKeys.put(2, "header");
      sKeys.put(3, "item");
      sKeys.put(4, "model");
      sKeys.put(5, "presenter");
      sKeys.put(6, "selectedCountry");
      sKeys.put(7, "subtitle");
      sKeys.put(8, "title");
    }
  }

  /**
   * Same holder pattern, initialized on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder; each entry must match one of those
     * literals and one layoutIdToCode key for the tag to id to code round trip to work.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Example round trip: layout/activity_deposit_3ds_0 gives LayoutIds.activity_deposit_3ds
      // here, layoutIdToCode maps that id to 1, and case 1 accepts this same tag.
      sKeys.put("layout/activity_deposit_3ds_0", LayoutIds.activity_deposit_3ds);
      sKeys.put("layout/activity_deposit_failed_0", LayoutIds.activity_deposit_failed);
      sKeys.put("layout/activity_deposit_purpose_picker_0", LayoutIds.activity_deposit_purpose_picker);
      sKeys.put("layout/activity_deposit_v3_0", LayoutIds.activity_deposit_v3);
      sKeys.put("layout/activity_increase_limit2_0", LayoutIds.activity_increase_limit2);
      sKeys.put("layout/activity_manual_bank_transfer2_0", LayoutIds.activity_manual_bank_transfer2);
      sKeys.put("layout/activity_multibanco_payment_details_0", LayoutIds.activity_multibanco_payment_details);
      sKeys.put("layout/activity_upload_funds_redirection_0", LayoutIds.activity_upload_funds_redirection);
      sKeys.put("layout/fragment_add_card_v3_0", LayoutIds.fragment_add_card_v3);
      sKeys.put("layout/fragment_add_rapid_bank_account_0", LayoutIds.fragment_add_rapid_bank_account);
      sKeys.put("layout/fragment_additional_details_0", LayoutIds.fragment_additional_details);
      sKeys.put("layout/fragment_card_details_0", LayoutIds.fragment_card_details);
      sKeys.put("layout/fragment_deposit_amount_0", LayoutIds.fragment_deposit_amount);
      sKeys.put("layout/fragment_deposit_bank_options_0", LayoutIds.fragment_deposit_bank_options);
      sKeys.put("layout/fragment_deposit_cvv_0", LayoutIds.fragment_deposit_cvv);
      sKeys.put("layout/fragment_deposit_instruments_0", LayoutIds.fragment_deposit_instruments);
      sKeys.put("layout/fragment_deposit_options_group_v3_0", LayoutIds.fragment_deposit_options_group_v3);
      sKeys.put("layout/fragment_deposit_preview_0", LayoutIds.fragment_deposit_preview);
      sKeys.put("layout/fragment_manual_bank_transferv2_0", LayoutIds.fragment_manual_bank_transferv2);
      sKeys.put("layout/item_accepted_card_v2_0", LayoutIds.item_accepted_card_v2);
      sKeys.put("layout/item_bank_details_disclaimer_0", LayoutIds.item_bank_details_disclaimer);
      sKeys.put("layout/item_deposit_bank_option_0", LayoutIds.item_deposit_bank_option);
      sKeys.put("layout/item_deposit_instrument_0", LayoutIds.item_deposit_instrument);
      sKeys.put("layout/item_deposit_option_0", LayoutIds.item_deposit_option);
      sKeys.put("layout/item_deposit_preview_check_box_0", LayoutIds.item_deposit_preview_check_box);
      sKeys.put("layout/item_deposit_preview_disclaimer_0", LayoutIds.item_deposit_preview_disclaimer);
      sKeys.put("layout/item_payment_instruction_0", LayoutIds.item_payment_instruction);
      sKeys.put("layout/layout_deposit_not_allowed_0", LayoutIds.layout_deposit_not_allowed);
      sKeys.put("layout/layout_increase_limit_card_0", LayoutIds.layout_increase_limit_card);
      // Last of thirty entries, the same count as layoutIdToCode and the case list in
      // getDataBinder.
      sKeys.put("layout/view_blik_deposit_preview_0", LayoutIds.view_blik_deposit_preview);
    }
  }
}
