/*
 * Lets the androidx data binding runtime build bindings for this module's twenty-two binding
 * layouts. A static SparseIntArray turns each layout resource id into a local code from 1 to 22.
 * getDataBinder switches on that code, requires the root view's tag to equal the layout's tag
 * string, and only then constructs the binding; it throws on a null or mismatched tag.
 * InnerLayoutIdLookup maps those same tag strings back to resource ids for getLayoutId, and
 * InnerBrLookup names six variable ids. collectDependencies returns nine other mappers, which the
 * runtime consults for layouts outside this table.
 */
package com.fenretia.wallet.withdraw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import withdrawresources.LayoutResources;

import com.fenretia.wallet.withdraw.databinding.ActivityAddBankAccountBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityAddMobileWalletBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityAddPixBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityAdditionalDetailsBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityConfirmationWithdrawBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityConsentWarningBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityEvmeBexConfirmationBinding;
import com.solvibex.skrillpayments.databinding.ActivityTransferContainerBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawAddCardBinding;
import com.solvibex.skrillpayments.databinding.CardVerificationNeededBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawCryptoBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawOptionBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawOptionsContainerBinding;
import com.fenretia.wallet.withdraw.databinding.ActivityWithdrawStatusBinding;
import withdrawbindings.BottomSheetWithdrawOptionBinding;
import withdrawbindings.EmptyStateScreenBinding;
import com.fenretia.wallet.withdraw.databinding.FragmentDynamicViewsBinding;
import com.fenretia.wallet.withdraw.databinding.FragmentWithdrawOptionsBinding;
import withdrawbindings.ItemWithdrawOptionInstrumentBinding;
import withdrawbindings.ItemWithdrawOptionSectionHeaderBinding;
import withdrawbindings.ItemWithdrawOptionsAdditionalOptionsFooterBinding;
import withdrawbindings.ViewConfirmationViewContentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own. Every table is static, so any number of instances share
 * the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes run from 1 to 22 without gaps and follow the alphabetical order of the layout names.
   * They start at 1 because SparseIntArray.get returns 0 for an id it does not hold. Adding a
   * layout takes four matching edits, all using the same tag string: a new code, a put in the
   * static block, a switch case, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDBANKACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYADDMOBILEWALLET = 2;

  private static final int LAYOUT_ACTIVITYADDPIX = 3;

  private static final int LAYOUT_ACTIVITYADDITIONALDETAILS = 4;

  private static final int LAYOUT_ACTIVITYCONFIRMATIONWITHDRAW = 5;

  private static final int LAYOUT_ACTIVITYCONSENTWARNING = 6;

  /**
   * Pairs with the activity_crypto_withdraw_confirmation layout, whose case builds
   * ActivityEvmeBexConfirmationBinding. The constant, the resource and the class therefore do not
   * share a name stem.
   */
  private static final int LAYOUT_ACTIVITYCRYPTOWITHDRAWCONFIRMATION = 7;

  private static final int LAYOUT_ACTIVITYTRANSFERCONTAINER = 8;

  private static final int LAYOUT_ACTIVITYWITHDRAWADDCARD = 9;

  /**
   * Pairs with activity_withdraw_card_verification_needed, whose case builds
   * CardVerificationNeededBinding.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWCARDVERIFICATIONNEEDED = 10;

  private static final int LAYOUT_ACTIVITYWITHDRAWCRYPTO = 11;

  private static final int LAYOUT_ACTIVITYWITHDRAWOPTION = 12;

  private static final int LAYOUT_ACTIVITYWITHDRAWOPTIONSCONTAINER = 13;

  private static final int LAYOUT_ACTIVITYWITHDRAWSTATUS = 14;

  private static final int LAYOUT_BOTTOMSHEETWITHDRAWOPTION = 15;

  private static final int LAYOUT_EMPTYSTATESCREEN = 16;

  private static final int LAYOUT_FRAGMENTDYNAMICVIEWS = 17;

  private static final int LAYOUT_FRAGMENTWITHDRAWOPTIONS = 18;

  private static final int LAYOUT_ITEMWITHDRAWOPTIONINSTRUMENT = 19;

  private static final int LAYOUT_ITEMWITHDRAWOPTIONSECTIONHEADER = 20;

  private static final int LAYOUT_ITEMWITHDRAWOPTIONSADDITIONALOPTIONSFOOTER = 21;

  private static final int LAYOUT_VIEWCONFIRMATIONVIEWCONTENT = 22;

  /**
   * The capacity of 22 matches the twenty-two puts below.
   */
  private static final SparseIntArray layoutIdsByResource = new SparseIntArray(22);

  static {
    // SparseIntArray keeps its keys sorted itself, so these puts may come in any order.
    layoutIdsByResource.put(LayoutResources.activity_add_bank_account, LAYOUT_ACTIVITYADDBANKACCOUNT);
    layoutIdsByResource.put(LayoutResources.activity_add_mobile_wallet, LAYOUT_ACTIVITYADDMOBILEWALLET);
    layoutIdsByResource.put(LayoutResources.activity_add_pix, LAYOUT_ACTIVITYADDPIX);
    layoutIdsByResource.put(LayoutResources.activity_additional_details, LAYOUT_ACTIVITYADDITIONALDETAILS);
    layoutIdsByResource.put(LayoutResources.activity_confirmation_withdraw, LAYOUT_ACTIVITYCONFIRMATIONWITHDRAW);
    layoutIdsByResource.put(LayoutResources.activity_consent_warning, LAYOUT_ACTIVITYCONSENTWARNING);
    layoutIdsByResource.put(LayoutResources.activity_crypto_withdraw_confirmation, LAYOUT_ACTIVITYCRYPTOWITHDRAWCONFIRMATION);
    layoutIdsByResource.put(LayoutResources.activity_transfer_container, LAYOUT_ACTIVITYTRANSFERCONTAINER);
    layoutIdsByResource.put(LayoutResources.activity_withdraw_add_card, LAYOUT_ACTIVITYWITHDRAWADDCARD);
    layoutIdsByResource.put(LayoutResources.activity_withdraw_card_verification_needed, LAYOUT_ACTIVITYWITHDRAWCARDVERIFICATIONNEEDED);
    layoutIdsByResource.put(LayoutResources.activity_withdraw_crypto, LAYOUT_ACTIVITYWITHDRAWCRYPTO);
    layoutIdsByResource.put(LayoutResources.activity_withdraw_option, LAYOUT_ACTIVITYWITHDRAWOPTION);
    layoutIdsByResource.put(LayoutResources.activity_withdraw_options_container, LAYOUT_ACTIVITYWITHDRAWOPTIONSCONTAINER);
    layoutIdsByResource.put(LayoutResources.activity_withdraw_status, LAYOUT_ACTIVITYWITHDRAWSTATUS);
    layoutIdsByResource.put(LayoutResources.bottom_sheet_withdraw_option, LAYOUT_BOTTOMSHEETWITHDRAWOPTION);
    layoutIdsByResource.put(LayoutResources.empty_state_screen, LAYOUT_EMPTYSTATESCREEN);
    layoutIdsByResource.put(LayoutResources.fragment_dynamic_views, LAYOUT_FRAGMENTDYNAMICVIEWS);
    layoutIdsByResource.put(LayoutResources.fragment_withdraw_options, LAYOUT_FRAGMENTWITHDRAWOPTIONS);
    layoutIdsByResource.put(LayoutResources.item_withdraw_option_instrument, LAYOUT_ITEMWITHDRAWOPTIONINSTRUMENT);
    layoutIdsByResource.put(LayoutResources.item_withdraw_option_section_header, LAYOUT_ITEMWITHDRAWOPTIONSECTIONHEADER);
    layoutIdsByResource.put(LayoutResources.item_withdraw_options_additional_options_footer, LAYOUT_ITEMWITHDRAWOPTIONSADDITIONALOPTIONSFOOTER);
    // The last of the 22 puts; the shown code only reads the table after this block.
    layoutIdsByResource.put(LayoutResources.view_confirmation_view_content, LAYOUT_VIEWCONFIRMATIONVIEWCONTENT);
  }

  /**
   * Throws RuntimeException for a null tag and IllegalArgumentException for a wrong tag, but only
   * for resource ids in this table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0. That skips the tag read and the switch and ends at
    // the null return, so a caller can look the layout up in another mapper.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read once and compared with equals in each case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns its binding or throws IllegalArgumentException, so none falls
      // through and the switch needs no default.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBANKACCOUNT: {
          if ("layout/activity_add_bank_account_0".equals(tag)) {
            return new ActivityAddBankAccountBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_add_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDMOBILEWALLET: {
          if ("layout/activity_add_mobile_wallet_0".equals(tag)) {
            return new ActivityAddMobileWalletBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_add_mobile_wallet is invalid. Received: " + tag);
        }
        // Example: LayoutResources.activity_add_pix gives code 3, and a root tagged
        // layout/activity_add_pix_0 returns ActivityAddPixBinding. The same root tagged
        // layout/activity_add_bank_account_0 throws, because the tag must name the layout that the
        // code stands for.
        case  LAYOUT_ACTIVITYADDPIX: {
          if ("layout/activity_add_pix_0".equals(tag)) {
            return new ActivityAddPixBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_add_pix is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDITIONALDETAILS: {
          if ("layout/activity_additional_details_0".equals(tag)) {
            return new ActivityAdditionalDetailsBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_additional_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMATIONWITHDRAW: {
          if ("layout/activity_confirmation_withdraw_0".equals(tag)) {
            return new ActivityConfirmationWithdrawBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_confirmation_withdraw is invalid. Received: " + tag);
        }
        // ActivityConsentWarningBinding is imported from the moneytransfer databinding package,
        // even though its layout is registered in this mapper's table.
        case  LAYOUT_ACTIVITYCONSENTWARNING: {
          if ("layout/activity_consent_warning_0".equals(tag)) {
            return new ActivityConsentWarningBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_consent_warning is invalid. Received: " + tag);
        }
        // The tag and the message use the resource name activity_crypto_withdraw_confirmation, not
        // the binding class name.
        case  LAYOUT_ACTIVITYCRYPTOWITHDRAWCONFIRMATION: {
          if ("layout/activity_crypto_withdraw_confirmation_0".equals(tag)) {
            return new ActivityEvmeBexConfirmationBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_crypto_withdraw_confirmation is invalid. Received: " + tag);
        }
        // ActivityTransferContainerBinding is imported from the same other package as
        // CardVerificationNeededBinding.
        case  LAYOUT_ACTIVITYTRANSFERCONTAINER: {
          if ("layout/activity_transfer_container_0".equals(tag)) {
            return new ActivityTransferContainerBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWADDCARD: {
          if ("layout/activity_withdraw_add_card_0".equals(tag)) {
            return new ActivityWithdrawAddCardBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_add_card is invalid. Received: " + tag);
        }
        // The tag here keeps the full layout name, while the class dropped the activity_withdraw_
        // prefix, so match this case by its constant and not by its class.
        case  LAYOUT_ACTIVITYWITHDRAWCARDVERIFICATIONNEEDED: {
          if ("layout/activity_withdraw_card_verification_needed_0".equals(tag)) {
            return new CardVerificationNeededBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_card_verification_needed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWCRYPTO: {
          if ("layout/activity_withdraw_crypto_0".equals(tag)) {
            return new ActivityWithdrawCryptoBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_crypto is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWOPTION: {
          if ("layout/activity_withdraw_option_0".equals(tag)) {
            return new ActivityWithdrawOptionBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWOPTIONSCONTAINER: {
          if ("layout/activity_withdraw_options_container_0".equals(tag)) {
            return new ActivityWithdrawOptionsContainerBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_options_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWSTATUS: {
          if ("layout/activity_withdraw_status_0".equals(tag)) {
            return new ActivityWithdrawStatusBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_status is invalid. Received: " + tag);
        }
        // From here on, most binding classes come from the withdrawbindings package; only the two
        // fragment layouts use this module's databinding package.
        case  LAYOUT_BOTTOMSHEETWITHDRAWOPTION: {
          if ("layout/bottom_sheet_withdraw_option_0".equals(tag)) {
            return new BottomSheetWithdrawOptionBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_withdraw_option is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSTATESCREEN: {
          if ("layout/empty_state_screen_0".equals(tag)) {
            return new EmptyStateScreenBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for empty_state_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICVIEWS: {
          // Every case follows the same pattern. A renamed layout must be changed in its tag
          // string, its message and InnerLayoutIdLookup together, or getLayoutId and getDataBinder
          // will disagree.
          if ("layout/fragment_dynamic_views_0".equals(tag)) {
            return new FragmentDynamicViewsBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_views is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWOPTIONS: {
          if ("layout/fragment_withdraw_options_0".equals(tag)) {
            return new FragmentWithdrawOptionsBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWOPTIONINSTRUMENT: {
          if ("layout/item_withdraw_option_instrument_0".equals(tag)) {
            return new ItemWithdrawOptionInstrumentBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_option_instrument is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWOPTIONSECTIONHEADER: {
          if ("layout/item_withdraw_option_section_header_0".equals(tag)) {
            return new ItemWithdrawOptionSectionHeaderBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_option_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWOPTIONSADDITIONALOPTIONSFOOTER: {
          if ("layout/item_withdraw_options_additional_options_footer_0".equals(tag)) {
            return new ItemWithdrawOptionsAdditionalOptionsFooterBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_options_additional_options_footer is invalid. Received: " + tag);
        }
        // The last case; its code 22 is the highest value in layoutIdsByResource.
        case  LAYOUT_VIEWCONFIRMATIONVIEWCONTENT: {
          if ("layout/view_confirmation_view_content_0".equals(tag)) {
            return new ViewConfirmationViewContentBinding(component,view);
          }
          throw new IllegalArgumentException("The tag for view_confirmation_view_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are absent from layoutIdsByResource, since every code from 1 to 22
    // returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup or tag read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. For a layout in the table a null tag throws; otherwise the
      // method returns null, because this overload has no per-layout cases.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, so a caller cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a miss, and the ternary returns 0 instead of unboxing that null
    // into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 resolve to names; any other id, such as 6, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added. This list also holds the cardmanagement
    // addcard mapper, which the transactions and web lists do not include.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.cardmanagement.addcard.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
    result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Built on the first use of this nested class. The names are stored in alphabetical order, so
     * presenter sits at 2 and shifts subtitle to 3 and title to 4, whereas in the transactions
     * mapper 3 is title.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "presenter");
      sKeys.put(3, "subtitle");
      sKeys.put(4, "title");
      sKeys.put(5, "withdrawOption");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of layoutIdsByResource, keyed by the same tag strings that getDataBinder compares. A
     * capacity of 22 yields a 32-bucket table with threshold 24, so the 22 puts cause no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_add_bank_account_0", LayoutResources.activity_add_bank_account);
      sKeys.put("layout/activity_add_mobile_wallet_0", LayoutResources.activity_add_mobile_wallet);
      sKeys.put("layout/activity_add_pix_0", LayoutResources.activity_add_pix);
      sKeys.put("layout/activity_additional_details_0", LayoutResources.activity_additional_details);
      sKeys.put("layout/activity_confirmation_withdraw_0", LayoutResources.activity_confirmation_withdraw);
      sKeys.put("layout/activity_consent_warning_0", LayoutResources.activity_consent_warning);
      sKeys.put("layout/activity_crypto_withdraw_confirmation_0", LayoutResources.activity_crypto_withdraw_confirmation);
      sKeys.put("layout/activity_transfer_container_0", LayoutResources.activity_transfer_container);
      sKeys.put("layout/activity_withdraw_add_card_0", LayoutResources.activity_withdraw_add_card);
      sKeys.put("layout/activity_withdraw_card_verification_needed_0", LayoutResources.activity_withdraw_card_verification_needed);
      sKeys.put("layout/activity_withdraw_crypto_0", LayoutResources.activity_withdraw_crypto);
      sKeys.put("layout/activity_withdraw_option_0", LayoutResources.activity_withdraw_option);
      sKeys.put("layout/activity_withdraw_options_container_0", LayoutResources.activity_withdraw_options_container);
      sKeys.put("layout/activity_withdraw_status_0", LayoutResources.activity_withdraw_status);
      sKeys.put("layout/bottom_sheet_withdraw_option_0", LayoutResources.bottom_sheet_withdraw_option);
      sKeys.put("layout/empty_state_screen_0", LayoutResources.empty_state_screen);
      sKeys.put("layout/fragment_dynamic_views_0", LayoutResources.fragment_dynamic_views);
      sKeys.put("layout/fragment_withdraw_options_0", LayoutResources.fragment_withdraw_options);
      sKeys.put("layout/item_withdraw_option_instrument_0", LayoutResources.item_withdraw_option_instrument);
      sKeys.put("layout/item_withdraw_option_section_header_0", LayoutResources.item_withdraw_option_section_header);
      sKeys.put("layout/item_withdraw_options_additional_options_footer_0", LayoutResources.item_withdraw_options_additional_options_footer);
      sKeys.put("layout/view_confirmation_view_content_0", LayoutResources.view_confirmation_view_content);
    }
  }
}
