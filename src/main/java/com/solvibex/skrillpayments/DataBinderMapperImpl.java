/*
 * Turns the root view of an inflated layout into its typed binding object for 70 layouts, and
 * lists the binding mappers of the app's other modules. getDataBinder maps a layout resource id
 * through a sparse lookup to a local number from 1 to 70. A switch on that number checks the root
 * view's tag string and constructs the matching binding class. getLayoutId runs the other way,
 * from a tag string back to a resource id, and convertBrIdToString turns binding-variable ids into
 * names. Each layout must appear in three places: the id lookup, a switch case, and the reverse
 * tag table, all using the same tag string.
 */
package com.solvibex.skrillpayments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fenretia.wallet.activation.databinding.ActivityAccountLoginBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCantFindCountryBinding;
import com.fenretia.wallet.activation.databinding.ActivityPinExchangeBinding;
import com.fenretia.wallet.dashboard.databinding.FragmentHomeBinding;
import z5.ItemBannerBinding;
import z5.LayoutRecipientListHeaderBinding;
import com.fenretia.wallet.activation.databinding.ActivityCodeVerificationBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferDateOfBirthBinding;
import com.fenretia.wallet.activation.databinding.ActivityPinSetupBinding;
import com.fenretia.wallet.dashboard.databinding.FragmentHomeCardsBinding;
import z5.ItemMoneyTransferAnnouncementsBinding;
import databinding.ViewForceUpdateBinding;
import com.solvibex.skrillpayments.databinding.ActivityDashboardBinding;
import databinding.ActivityMoneyTransferDetailsBinding;
import com.fenretia.wallet.activation.databinding.ActivityPinVerificationBinding;
import com.solvibex.skrillpayments.databinding.FragmentLiteAccountCountryAndCurrencyBinding;
import z5.ItemMoneyTransferBankAccountInstrumentBinding;
import z5.ViewPaymentAmountCountryCurrencyBinding;
import databinding.ActivityMoneyTransferFailedBinding;
import databinding.ActivityPrivacySettingsBinding;
import com.solvibex.skrillpayments.databinding.FragmentLiteDashboardBinding;
import z5.ItemMoneyTransferBankDetailsReferenceNumberBinding;
import z5.ViewPinVerificationBinding2;
import databinding.ActivityDataPreferencesBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferGeneralMaintenanceBinding;
import com.fenretia.wallet.activation.databinding.ActivityScaLoginAttemptBinding;
import com.solvibex.skrillpayments.databinding.FragmentLiteSenderDetailsBinding;
import z5.ItemMoneyTransferCalculatorBinding;
import z5.ViewTransferDetailsBinding;
import databinding.ActivityEditWidgetsBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferLimitsBinding;
import com.fenretia.wallet.activation.databinding.ActivityScaVerificationBinding;
import z5.FragmentMoneyTransferAddBankAccountBinding;
import z5.ItemMoneyTransferCalculatorBottomSheetBinding;
import z5.ActivityLauncherBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferPaymentBinding;
import com.fenretia.wallet.activation.databinding.ActivitySecurityTokenBinding;
import z5.FragmentMoneyTransferInstrumentListBinding;
import z5.ItemMoneyTransferCardInstrumentBinding;
import com.solvibex.skrillpayments.databinding.ActivityLiteAccountBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferPaysafecashOnboardingBinding;
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyDepositSuccessBinding;
import com.fenretia.wallet.moneytransfer.databinding.FragmentMoneyTransferLimitBinding;
import z5.ItemMoneyTransferCountriesCurrenciesBinding;
import com.fenretia.wallet.activation.databinding.ActivityLoginBinding;
import databinding.ActivityMoneyTransferRecipientCountryListBinding;
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneySendToBankAccountBinding;
import databinding.FragmentMoneyTransferPersonalDetailsBinding;
import z5.ItemMoneyTransferFooterBinding;
import z5.ActivityMaintenanceBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferReferralBinding;
import z5.ActivitySignUpBinding;
import com.fenretia.wallet.moneytransfer.databinding.FragmentMoneyTransferRecipientListBinding;
import z5.ItemMoneyTransferInstrumentsHeaderBinding;
import com.fenretia.wallet.privacysettings.databinding.ActivityMarketingPreferencesBinding;
import databinding.ActivityMoneyTransferStatusBinding;
import databinding.ActivityVerifyBankAccountListBinding;
import com.fenretia.wallet.promotions.databinding.FragmentPromotionsBinding;
import z5.ItemMoneyTransferRecipientListBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferAnnouncementBinding;
import databinding.ActivityMoneyTransferTransferDetailsBinding;
import z5.FragmentAddCardBinding;
import com.fenretia.wallet.moneytransfer.databinding.FragmentTransferSummaryBinding;
import z5.ItemWidgetReorderBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferBankDetailsBinding;
import com.solvibex.skrillpayments.databinding.ActivityMultiCurrencyDashboardBinding;
import z5.FragmentElroZaBinding;
import z5.ItemAcceptedCardBinding;
import z5.LayoutCountryCurrencyBinding;
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferCalculatorBinding;

/**
 * Implements the androidx DataBinderMapper contract. Every method reads only static tables or
 * builds fresh objects, so instances hold no state of their own and any two instances behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 70 in alphabetical order of layout name: activity, then fragment,
   * item, layout, view. The code depends only on each number being unique and above zero. Zero is
   * reserved because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as
   * "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 1;

  private static final int LAYOUT_ACTIVITYCODEVERIFICATION = 2;

  /**
   * activity_dashboard (3) is one of six layouts whose binding class is imported from the
   * databinding subpackage of this class's own package. The others come from module packages, the
   * top-level databinding package or z5; the switch builds every one the same way.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 3;

  private static final int LAYOUT_ACTIVITYDATAPREFERENCES = 4;

  private static final int LAYOUT_ACTIVITYEDITWIDGETS = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYLITEACCOUNT = 7;

  /**
   * activity_login (8) and activity_account_login (1) are separate layouts with separate tag
   * strings and binding classes. A view tagged for one fails the other's case with an
   * IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 9;

  private static final int LAYOUT_ACTIVITYMARKETINGPREFERENCES = 10;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERANNOUNCEMENT = 11;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERBANKDETAILS = 12;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERCALCULATOR = 13;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERCANTFINDCOUNTRY = 14;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERDATEOFBIRTH = 15;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERDETAILS = 16;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERFAILED = 17;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERGENERALMAINTENANCE = 18;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERLIMITS = 19;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERPAYMENT = 20;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERPAYSAFECASHONBOARDING = 21;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERRECIPIENTCOUNTRYLIST = 22;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERREFERRAL = 23;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFERSTATUS = 24;

  /**
   * Three similarly named layouts stay distinct: activity_money_transfer_details (16),
   * activity_money_transfer_transfer_details (25) and view_transfer_details (70). Each has its own
   * tag string and binding class.
   */
  private static final int LAYOUT_ACTIVITYMONEYTRANSFERTRANSFERDETAILS = 25;

  private static final int LAYOUT_ACTIVITYMULTICURRENCYDASHBOARD = 26;

  private static final int LAYOUT_ACTIVITYPINEXCHANGE = 27;

  private static final int LAYOUT_ACTIVITYPINSETUP = 28;

  /**
   * activity_pin_verification (29) is a different layout from view_pin_verification (69). Their
   * tags, "layout/activity_pin_verification_0" and "layout/view_pin_verification_0", never match
   * each other's case.
   */
  private static final int LAYOUT_ACTIVITYPINVERIFICATION = 29;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTINGS = 30;

  private static final int LAYOUT_ACTIVITYSCALOGINATTEMPT = 31;

  private static final int LAYOUT_ACTIVITYSCAVERIFICATION = 32;

  private static final int LAYOUT_ACTIVITYSECURITYTOKEN = 33;

  private static final int LAYOUT_ACTIVITYSENDMONEYDEPOSITSUCCESS = 34;

  private static final int LAYOUT_ACTIVITYSENDMONEYSENDTOBANKACCOUNT = 35;

  private static final int LAYOUT_ACTIVITYSIGNUP = 36;

  private static final int LAYOUT_ACTIVITYVERIFYBANKACCOUNTLIST = 37;

  /**
   * Numbers 38 to 51 cover the fragment_ layouts, continuing straight after the last activity
   * number, 37.
   */
  private static final int LAYOUT_FRAGMENTADDCARD = 38;

  /**
   * The binding built for fragment_balance_quick_actions is FragmentElroZaBinding. Its class name
   * does not follow the layout name, so the switch case for this number is the only place here
   * that links the two.
   */
  private static final int LAYOUT_FRAGMENTBALANCEQUICKACTIONS = 39;

  private static final int LAYOUT_FRAGMENTHOME = 40;

  private static final int LAYOUT_FRAGMENTHOMECARDS = 41;

  private static final int LAYOUT_FRAGMENTLITEACCOUNTCOUNTRYANDCURRENCY = 42;

  private static final int LAYOUT_FRAGMENTLITEDASHBOARD = 43;

  private static final int LAYOUT_FRAGMENTLITESENDERDETAILS = 44;

  private static final int LAYOUT_FRAGMENTMONEYTRANSFERADDBANKACCOUNT = 45;

  private static final int LAYOUT_FRAGMENTMONEYTRANSFERINSTRUMENTLIST = 46;

  private static final int LAYOUT_FRAGMENTMONEYTRANSFERLIMIT = 47;

  private static final int LAYOUT_FRAGMENTMONEYTRANSFERPERSONALDETAILS = 48;

  private static final int LAYOUT_FRAGMENTMONEYTRANSFERRECIPIENTLIST = 49;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 50;

  private static final int LAYOUT_FRAGMENTTRANSFERSUMMARY = 51;

  /**
   * Numbers 52 to 64 cover the item_ layouts.
   */
  private static final int LAYOUT_ITEMACCEPTEDCARD = 52;

  private static final int LAYOUT_ITEMBANNER = 53;

  private static final int LAYOUT_ITEMMONEYTRANSFERANNOUNCEMENTS = 54;

  private static final int LAYOUT_ITEMMONEYTRANSFERBANKACCOUNTINSTRUMENT = 55;

  /**
   * The constant, the layout resource and the tag all spell "REFERRENCE"/"referrence". The binding
   * class built for it spells "Reference", so a search needs both spellings.
   */
  private static final int LAYOUT_ITEMMONEYTRANSFERBANKDETAILSREFERRENCENUMBER = 56;

  private static final int LAYOUT_ITEMMONEYTRANSFERCALCULATOR = 57;

  private static final int LAYOUT_ITEMMONEYTRANSFERCALCULATORBOTTOMSHEET = 58;

  private static final int LAYOUT_ITEMMONEYTRANSFERCARDINSTRUMENT = 59;

  private static final int LAYOUT_ITEMMONEYTRANSFERCOUNTRIESCURRENCIES = 60;

  private static final int LAYOUT_ITEMMONEYTRANSFERFOOTER = 61;

  private static final int LAYOUT_ITEMMONEYTRANSFERINSTRUMENTSHEADER = 62;

  private static final int LAYOUT_ITEMMONEYTRANSFERRECIPIENTLIST = 63;

  private static final int LAYOUT_ITEMWIDGETREORDER = 64;

  /**
   * Numbers 65 and 66 cover the two layout_ layouts, and 67 to 70 the view_ layouts.
   */
  private static final int LAYOUT_LAYOUTCOUNTRYCURRENCY = 65;

  private static final int LAYOUT_LAYOUTRECIPIENTLISTHEADER = 66;

  private static final int LAYOUT_VIEWFORCEUPDATE = 67;

  private static final int LAYOUT_VIEWPAYMENTAMOUNTCOUNTRYCURRENCY = 68;

  private static final int LAYOUT_VIEWPINVERIFICATION = 69;

  /**
   * The highest number, 70, equals the number of layouts and the initial capacity of both layout
   * tables. Those capacities are only sizing hints, so adding a 71st layout works without changing
   * them, at the cost of a resize.
   */
  private static final int LAYOUT_VIEWTRANSFERDETAILS = 70;

  /**
   * Compresses large R.layout resource ids into the dense local numbers the switch in
   * getDataBinder uses. SparseIntArray keeps sorted int keys and finds them by binary search, so a
   * lookup costs about log2(70), roughly 7 comparisons, with no boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // can read it. A layout missing from this block makes the lookup return 0, and getDataBinder
    // then returns null for it even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code_verification, LAYOUT_ACTIVITYCODEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_preferences, LAYOUT_ACTIVITYDATAPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_widgets, LAYOUT_ACTIVITYEDITWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lite_account, LAYOUT_ACTIVITYLITEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance, LAYOUT_ACTIVITYMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marketing_preferences, LAYOUT_ACTIVITYMARKETINGPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_announcement, LAYOUT_ACTIVITYMONEYTRANSFERANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_bank_details, LAYOUT_ACTIVITYMONEYTRANSFERBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_calculator, LAYOUT_ACTIVITYMONEYTRANSFERCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_cant_find_country, LAYOUT_ACTIVITYMONEYTRANSFERCANTFINDCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_date_of_birth, LAYOUT_ACTIVITYMONEYTRANSFERDATEOFBIRTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_details, LAYOUT_ACTIVITYMONEYTRANSFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_failed, LAYOUT_ACTIVITYMONEYTRANSFERFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_general_maintenance, LAYOUT_ACTIVITYMONEYTRANSFERGENERALMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_limits, LAYOUT_ACTIVITYMONEYTRANSFERLIMITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_payment, LAYOUT_ACTIVITYMONEYTRANSFERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_paysafecash_onboarding, LAYOUT_ACTIVITYMONEYTRANSFERPAYSAFECASHONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_recipient_country_list, LAYOUT_ACTIVITYMONEYTRANSFERRECIPIENTCOUNTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_referral, LAYOUT_ACTIVITYMONEYTRANSFERREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_status, LAYOUT_ACTIVITYMONEYTRANSFERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer_transfer_details, LAYOUT_ACTIVITYMONEYTRANSFERTRANSFERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_currency_dashboard, LAYOUT_ACTIVITYMULTICURRENCYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_exchange, LAYOUT_ACTIVITYPINEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_setup, LAYOUT_ACTIVITYPINSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_verification, LAYOUT_ACTIVITYPINVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_settings, LAYOUT_ACTIVITYPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sca_login_attempt, LAYOUT_ACTIVITYSCALOGINATTEMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sca_verification, LAYOUT_ACTIVITYSCAVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_token, LAYOUT_ACTIVITYSECURITYTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_money_deposit_success, LAYOUT_ACTIVITYSENDMONEYDEPOSITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_money_send_to_bank_account, LAYOUT_ACTIVITYSENDMONEYSENDTOBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_bank_account_list, LAYOUT_ACTIVITYVERIFYBANKACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card, LAYOUT_FRAGMENTADDCARD);
    // The resource id of fragment_balance_quick_actions maps to 39, and the case for 39 builds
    // FragmentElroZaBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_quick_actions, LAYOUT_FRAGMENTBALANCEQUICKACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_cards, LAYOUT_FRAGMENTHOMECARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_account_country_and_currency, LAYOUT_FRAGMENTLITEACCOUNTCOUNTRYANDCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_dashboard, LAYOUT_FRAGMENTLITEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lite_sender_details, LAYOUT_FRAGMENTLITESENDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_transfer_add_bank_account, LAYOUT_FRAGMENTMONEYTRANSFERADDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_transfer_instrument_list, LAYOUT_FRAGMENTMONEYTRANSFERINSTRUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_transfer_limit, LAYOUT_FRAGMENTMONEYTRANSFERLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_transfer_personal_details, LAYOUT_FRAGMENTMONEYTRANSFERPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money_transfer_recipient_list, LAYOUT_FRAGMENTMONEYTRANSFERRECIPIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_summary, LAYOUT_FRAGMENTTRANSFERSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accepted_card, LAYOUT_ITEMACCEPTEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_announcements, LAYOUT_ITEMMONEYTRANSFERANNOUNCEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_bank_account_instrument, LAYOUT_ITEMMONEYTRANSFERBANKACCOUNTINSTRUMENT);
    // The resource name keeps the "referrence" spelling and must match the tag string in the case
    // for 56.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_bank_details_referrence_number, LAYOUT_ITEMMONEYTRANSFERBANKDETAILSREFERRENCENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_calculator, LAYOUT_ITEMMONEYTRANSFERCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_calculator_bottom_sheet, LAYOUT_ITEMMONEYTRANSFERCALCULATORBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_card_instrument, LAYOUT_ITEMMONEYTRANSFERCARDINSTRUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_countries_currencies, LAYOUT_ITEMMONEYTRANSFERCOUNTRIESCURRENCIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_footer, LAYOUT_ITEMMONEYTRANSFERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_instruments_header, LAYOUT_ITEMMONEYTRANSFERINSTRUMENTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_transfer_recipient_list, LAYOUT_ITEMMONEYTRANSFERRECIPIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_widget_reorder, LAYOUT_ITEMWIDGETREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_country_currency, LAYOUT_LAYOUTCOUNTRYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recipient_list_header, LAYOUT_LAYOUTRECIPIENTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_force_update, LAYOUT_VIEWFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_amount_country_currency, LAYOUT_VIEWPAYMENTAMOUNTCOUNTRYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pin_verification, LAYOUT_VIEWPINVERIFICATION);
    // Seventieth and last entry, matching the constructor's capacity hint, so the array never
    // grows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_transfer_details, LAYOUT_VIEWTRANSFERDETAILS);
  }

  /**
   * Builds the binding for a single root view. For example, with R.layout.item_banner the lookup
   * gives 53, the tag must equal "layout/item_banner_0", and a new ItemBannerBinding wrapping
   * component and view is returned. A resource id from another module gives 0, and the method
   * returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Holds this mapper's local number from 1 to 70, not the resource id. Only the number can
    // select a case below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Comparing with > 0 turns the lookup's default of 0 into the "not mine" path. The view's tag
    // is read only for layouts this mapper owns, so a tag-less view from another module's layout
    // does not throw here.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is consulted. If app code has replaced it through setTag, the
      // equality test in the matching case fails and an IllegalArgumentException follows.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a plain RuntimeException, before any
      // case is reached. A caller therefore sees two different exception types for a missing tag
      // and a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 70 values the lookup can return has a case, and each case either returns or
      // throws. Control therefore never falls out of the switch for a positive number.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
          // The string constant sits on the left of equals, so a tag of any type is compared
          // without a cast. A non-String tag is simply unequal and reaches the throw below.
          if ("layout/activity_account_login_0".equals(tag)) {
            return new ActivityAccountLoginBinding(component, view);
          }
          // Reached when the view belongs to a recognised layout but carries a different tag, for
          // example "layout/activity_account_login_1" or a tag string from another layout. String
          // concatenation calls the tag's toString, so the message shows whatever object was
          // found.
          throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODEVERIFICATION: {
          if ("layout/activity_code_verification_0".equals(tag)) {
            return new ActivityCodeVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            // ActivityDashboardBinding is one of the classes from this package's own databinding
            // subpackage. Like every other case, it only needs a constructor taking the component
            // and the root view.
            return new ActivityDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATAPREFERENCES: {
          if ("layout/activity_data_preferences_0".equals(tag)) {
            return new ActivityDataPreferencesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITWIDGETS: {
          if ("layout/activity_edit_widgets_0".equals(tag)) {
            return new ActivityEditWidgetsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_widgets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLITEACCOUNT: {
          if ("layout/activity_lite_account_0".equals(tag)) {
            return new ActivityLiteAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lite_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // This case builds ActivityLoginBinding, a different class from the
            // ActivityAccountLoginBinding built for number 1.
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTENANCE: {
          if ("layout/activity_maintenance_0".equals(tag)) {
            return new ActivityMaintenanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKETINGPREFERENCES: {
          if ("layout/activity_marketing_preferences_0".equals(tag)) {
            return new ActivityMarketingPreferencesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERANNOUNCEMENT: {
          if ("layout/activity_money_transfer_announcement_0".equals(tag)) {
            return new ActivityMoneyTransferAnnouncementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERBANKDETAILS: {
          if ("layout/activity_money_transfer_bank_details_0".equals(tag)) {
            return new ActivityMoneyTransferBankDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERCALCULATOR: {
          if ("layout/activity_money_transfer_calculator_0".equals(tag)) {
            return new ActivityMoneyTransferCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERCANTFINDCOUNTRY: {
          if ("layout/activity_money_transfer_cant_find_country_0".equals(tag)) {
            return new ActivityMoneyTransferCantFindCountryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_cant_find_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERDATEOFBIRTH: {
          if ("layout/activity_money_transfer_date_of_birth_0".equals(tag)) {
            return new ActivityMoneyTransferDateOfBirthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_date_of_birth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERDETAILS: {
          if ("layout/activity_money_transfer_details_0".equals(tag)) {
            // The tag for number 16 lacks the extra "transfer" of number 25's tag. Equality is
            // exact, so neither tag is accepted by the other's case.
            return new ActivityMoneyTransferDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERFAILED: {
          if ("layout/activity_money_transfer_failed_0".equals(tag)) {
            return new ActivityMoneyTransferFailedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERGENERALMAINTENANCE: {
          if ("layout/activity_money_transfer_general_maintenance_0".equals(tag)) {
            return new ActivityMoneyTransferGeneralMaintenanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_general_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERLIMITS: {
          if ("layout/activity_money_transfer_limits_0".equals(tag)) {
            return new ActivityMoneyTransferLimitsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_limits is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERPAYMENT: {
          if ("layout/activity_money_transfer_payment_0".equals(tag)) {
            return new ActivityMoneyTransferPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERPAYSAFECASHONBOARDING: {
          if ("layout/activity_money_transfer_paysafecash_onboarding_0".equals(tag)) {
            return new ActivityMoneyTransferPaysafecashOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_paysafecash_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERRECIPIENTCOUNTRYLIST: {
          if ("layout/activity_money_transfer_recipient_country_list_0".equals(tag)) {
            return new ActivityMoneyTransferRecipientCountryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_recipient_country_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERREFERRAL: {
          if ("layout/activity_money_transfer_referral_0".equals(tag)) {
            return new ActivityMoneyTransferReferralBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERSTATUS: {
          if ("layout/activity_money_transfer_status_0".equals(tag)) {
            return new ActivityMoneyTransferStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFERTRANSFERDETAILS: {
          if ("layout/activity_money_transfer_transfer_details_0".equals(tag)) {
            // The doubled "transfer_transfer" is part of the layout name, so the tag and the
            // reverse table must keep it too.
            return new ActivityMoneyTransferTransferDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer_transfer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTICURRENCYDASHBOARD: {
          if ("layout/activity_multi_currency_dashboard_0".equals(tag)) {
            return new ActivityMultiCurrencyDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_currency_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINEXCHANGE: {
          if ("layout/activity_pin_exchange_0".equals(tag)) {
            return new ActivityPinExchangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINSETUP: {
          if ("layout/activity_pin_setup_0".equals(tag)) {
            return new ActivityPinSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPINVERIFICATION: {
          if ("layout/activity_pin_verification_0".equals(tag)) {
            // Builds ActivityPinVerificationBinding for the activity layout. The view layout with
            // a similar name gets ViewPinVerificationBinding2 in the case for 69.
            return new ActivityPinVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pin_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTINGS: {
          if ("layout/activity_privacy_settings_0".equals(tag)) {
            return new ActivityPrivacySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCALOGINATTEMPT: {
          if ("layout/activity_sca_login_attempt_0".equals(tag)) {
            return new ActivityScaLoginAttemptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sca_login_attempt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAVERIFICATION: {
          if ("layout/activity_sca_verification_0".equals(tag)) {
            return new ActivityScaVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sca_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYTOKEN: {
          if ("layout/activity_security_token_0".equals(tag)) {
            return new ActivitySecurityTokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_token is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDMONEYDEPOSITSUCCESS: {
          if ("layout/activity_send_money_deposit_success_0".equals(tag)) {
            return new ActivitySendMoneyDepositSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_money_deposit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDMONEYSENDTOBANKACCOUNT: {
          if ("layout/activity_send_money_send_to_bank_account_0".equals(tag)) {
            return new ActivitySendMoneySendToBankAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_money_send_to_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYBANKACCOUNTLIST: {
          if ("layout/activity_verify_bank_account_list_0".equals(tag)) {
            return new ActivityVerifyBankAccountListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_bank_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARD: {
          if ("layout/fragment_add_card_0".equals(tag)) {
            return new FragmentAddCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCEQUICKACTIONS: {
          if ("layout/fragment_balance_quick_actions_0".equals(tag)) {
            // The tag and the error text use the layout name fragment_balance_quick_actions, while
            // the object built is FragmentElroZaBinding. Renaming either side means editing this
            // case and the imports together.
            return new FragmentElroZaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_quick_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // Equality is exact, so "layout/fragment_home_cards_0" never satisfies this case even
            // though it begins with the same text. It matches only the case for 41.
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECARDS: {
          if ("layout/fragment_home_cards_0".equals(tag)) {
            return new FragmentHomeCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLITEACCOUNTCOUNTRYANDCURRENCY: {
          if ("layout/fragment_lite_account_country_and_currency_0".equals(tag)) {
            return new FragmentLiteAccountCountryAndCurrencyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lite_account_country_and_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLITEDASHBOARD: {
          if ("layout/fragment_lite_dashboard_0".equals(tag)) {
            return new FragmentLiteDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lite_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLITESENDERDETAILS: {
          if ("layout/fragment_lite_sender_details_0".equals(tag)) {
            return new FragmentLiteSenderDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lite_sender_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYTRANSFERADDBANKACCOUNT: {
          if ("layout/fragment_money_transfer_add_bank_account_0".equals(tag)) {
            return new FragmentMoneyTransferAddBankAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_transfer_add_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYTRANSFERINSTRUMENTLIST: {
          if ("layout/fragment_money_transfer_instrument_list_0".equals(tag)) {
            return new FragmentMoneyTransferInstrumentListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_transfer_instrument_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYTRANSFERLIMIT: {
          if ("layout/fragment_money_transfer_limit_0".equals(tag)) {
            return new FragmentMoneyTransferLimitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_transfer_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYTRANSFERPERSONALDETAILS: {
          if ("layout/fragment_money_transfer_personal_details_0".equals(tag)) {
            return new FragmentMoneyTransferPersonalDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_transfer_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEYTRANSFERRECIPIENTLIST: {
          if ("layout/fragment_money_transfer_recipient_list_0".equals(tag)) {
            return new FragmentMoneyTransferRecipientListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money_transfer_recipient_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONS: {
          if ("layout/fragment_promotions_0".equals(tag)) {
            return new FragmentPromotionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSFERSUMMARY: {
          if ("layout/fragment_transfer_summary_0".equals(tag)) {
            // FragmentTransferSummaryBinding comes from the moneytransfer module's binding
            // package, like several cases above. Only the import decides which class is meant.
            return new FragmentTransferSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transfer_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCEPTEDCARD: {
          if ("layout/item_accepted_card_0".equals(tag)) {
            return new ItemAcceptedCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accepted_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERANNOUNCEMENTS: {
          if ("layout/item_money_transfer_announcements_0".equals(tag)) {
            return new ItemMoneyTransferAnnouncementsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_announcements is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERBANKACCOUNTINSTRUMENT: {
          if ("layout/item_money_transfer_bank_account_instrument_0".equals(tag)) {
            return new ItemMoneyTransferBankAccountInstrumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_bank_account_instrument is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERBANKDETAILSREFERRENCENUMBER: {
          if ("layout/item_money_transfer_bank_details_referrence_number_0".equals(tag)) {
            // The tag string keeps "referrence", matching the key in InnerLayoutIdLookup, while
            // the class name uses "Reference". Changing the tag spelling alone would break this
            // case.
            return new ItemMoneyTransferBankDetailsReferenceNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_bank_details_referrence_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERCALCULATOR: {
          if ("layout/item_money_transfer_calculator_0".equals(tag)) {
            return new ItemMoneyTransferCalculatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERCALCULATORBOTTOMSHEET: {
          if ("layout/item_money_transfer_calculator_bottom_sheet_0".equals(tag)) {
            return new ItemMoneyTransferCalculatorBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_calculator_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERCARDINSTRUMENT: {
          if ("layout/item_money_transfer_card_instrument_0".equals(tag)) {
            return new ItemMoneyTransferCardInstrumentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_card_instrument is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERCOUNTRIESCURRENCIES: {
          if ("layout/item_money_transfer_countries_currencies_0".equals(tag)) {
            return new ItemMoneyTransferCountriesCurrenciesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_countries_currencies is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERFOOTER: {
          if ("layout/item_money_transfer_footer_0".equals(tag)) {
            return new ItemMoneyTransferFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERINSTRUMENTSHEADER: {
          if ("layout/item_money_transfer_instruments_header_0".equals(tag)) {
            return new ItemMoneyTransferInstrumentsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_instruments_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYTRANSFERRECIPIENTLIST: {
          if ("layout/item_money_transfer_recipient_list_0".equals(tag)) {
            return new ItemMoneyTransferRecipientListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_transfer_recipient_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIDGETREORDER: {
          if ("layout/item_widget_reorder_0".equals(tag)) {
            return new ItemWidgetReorderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget_reorder is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUNTRYCURRENCY: {
          if ("layout/layout_country_currency_0".equals(tag)) {
            return new LayoutCountryCurrencyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_country_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECIPIENTLISTHEADER: {
          if ("layout/layout_recipient_list_header_0".equals(tag)) {
            return new LayoutRecipientListHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recipient_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFORCEUPDATE: {
          if ("layout/view_force_update_0".equals(tag)) {
            return new ViewForceUpdateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTAMOUNTCOUNTRYCURRENCY: {
          if ("layout/view_payment_amount_country_currency_0".equals(tag)) {
            return new ViewPaymentAmountCountryCurrencyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_payment_amount_country_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPINVERIFICATION: {
          if ("layout/view_pin_verification_0".equals(tag)) {
            // The class built here has a trailing "2" in its name and is the one imported from z5.
            // The tag it answers to is "layout/view_pin_verification_0".
            return new ViewPinVerificationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pin_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRANSFERDETAILS: {
          if ("layout/view_transfer_details_0".equals(tag)) {
            // Last case, for number 70. The switch has no default because every positive number
            // the lookup can yield is covered above.
            return new ViewTransferDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_transfer_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning layoutId is not one of these 70 layouts.
    // Null here means "not mine", unlike the exceptions above, which mean the layout is known but
    // the view does not match.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. For a known layout it checks the first
   * view's tag, then returns null in every case, so this mapper builds no binding from a view
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so the views[0] read below cannot fail
    // on a missing element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method. Here it only decides whether the tag check
    // below applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is read; later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Inverse of the tag check: a tag such as "layout/fragment_home_0" yields
   * R.layout.fragment_home. A null tag or any string missing from the table yields 0, the same
   * "not found" value the id lookup uses, so callers test against 0 and never receive null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line initialises InnerLayoutIdLookup, because a nested
    // class's static block runs on first use. getDataBinder never touches that table. A bare name
    // like "fragment_home" without prefix and suffix is not a key and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back as a null Integer. Testing for null before unboxing avoids the
    // NullPointerException that auto-unboxing null would throw, and maps that case to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name: 14 gives "item", 0 gives "_all" and 37 gives
   * "withdrawOption". Any id outside 0 to 37, such as -1 or 38, is absent from the SparseArray and
   * returns null rather than an empty string, so callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here runs InnerBrLookup's static block. Until then the name table does not
    // exist.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one newly constructed mapper per dependency: the
   * androidx base-adapters mapper first, then 35 module mappers, 36 in all. Nothing removes
   * duplicates, so a module added twice would appear twice in the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 36 equals the number of add calls below, so the backing array is never
    // grown. A later count above 36 still works, at the cost of one resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
    // The only entry taken from the androidx.databinding library itself; each entry after it is a
    // module of this app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each module mapper is instantiated afresh on every call, so the returned objects are never
    // shared between two results.
    result.add(new com.fenretia.wallet.activation.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.cardmanagement.addcard.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.contactus.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.crypto.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.deposit.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.exchange.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.taldaria.DataBinderMapperImpl());
    result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.infocards.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.ixrerex.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.levels.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.loyalty.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.merchants.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.messagecenter.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.moneytransfer.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.nfcreader.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.notifications.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.p2p.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.plaid.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.prepaid.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.privacysettings.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.rentanex.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.risk.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.security.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.elsato.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.threeds.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.transactions.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.web.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.withdraw.DataBinderMapperImpl());
    // The caller owns this mutable ArrayList. Changes to it cannot affect later calls, because
    // each call builds a new list.
    return result;
  }

  /**
   * Holds the binding-variable name table in its own static nested class. Its static block runs
   * only when convertBrIdToString first reads sKeys, so a process that never asks for names never
   * builds it.
   */
  private static class InnerBrLookup {
    /**
     * 38 slots for ids 0 to 37. The keys are inserted in rising order, so each put lands at the
     * end of the SparseArray's sorted key array and none has to shift existing entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      // Key 0 holds the "_all" entry. Keys 1 to 37 follow the names in ASCII alphabetical order,
      // so an id can be checked by eye: 21 is "quoteCurrency" and 28 is "selectAmountUiModel",
      // which sorts before "selectedCountry" because 'A' sorts before 'e'.
      sKeys.put(0, "_all");
      sKeys.put(1, "allowAlternativeMethod");
      sKeys.put(2, "baseCurrency");
      sKeys.put(3, "basePresenter");
      sKeys.put(4, "config");
      sKeys.put(5, "contractPresenter");
      sKeys.put(6, "currency");
      sKeys.put(7, "currentFxRate");
      sKeys.put(8, "emailVerificationPresenter");
      sKeys.put(9, "feesUrl");
      sKeys.put(10, "header");
      sKeys.put(11, "isFavourite");
      sKeys.put(12, "isRetryClicked");
      sKeys.put(13, "isScaRegistrationAfterSignup");
      sKeys.put(14, "item");
      sKeys.put(15, "mobileNumber");
      sKeys.put(16, "model");
      sKeys.put(17, "position");
      sKeys.put(18, "presenter");
      sKeys.put(19, "privacyPolicyUrl");
      sKeys.put(20, "progress");
      sKeys.put(21, "quoteCurrency");
      sKeys.put(22, "reasonKey");
      sKeys.put(23, "recipient");
      sKeys.put(24, "redeemDetails");
      sKeys.put(25, "retryable");
      sKeys.put(26, "scaChallengeData");
      sKeys.put(27, "screenType");
      sKeys.put(28, "selectAmountUiModel");
      sKeys.put(29, "selectedCountry");
      sKeys.put(30, "selectedCurrency");
      sKeys.put(31, "selectedState");
      sKeys.put(32, "showAnyOfHeader");
      sKeys.put(33, "subtitle");
      sKeys.put(34, "termsAndConditionsUrl");
      sKeys.put(35, "title");
      sKeys.put(36, "uiModel");
      // Highest id stored. convertBrIdToString returns null for anything above it.
      sKeys.put(37, "withdrawOption");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder. The keys are the exact strings the switch compares
   * against, and the values are resource ids. For each layout, the key here, the string in its
   * case and its entry in INTERNAL_LAYOUT_ID_LOOKUP must name the same layout, or the round trip
   * from tag to id to binding breaks.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(70) gets a 128-bucket table with a resize threshold of 96 at the default load factor
     * of 0.75. All 70 entries therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Keys carry the "layout/" prefix and "_0" suffix exactly as tested in getDataBinder.
      // getLayoutId("activity_account_login") without them returns 0.
      sKeys.put("layout/activity_account_login_0", R.layout.activity_account_login);
      sKeys.put("layout/activity_code_verification_0", R.layout.activity_code_verification);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_data_preferences_0", R.layout.activity_data_preferences);
      sKeys.put("layout/activity_edit_widgets_0", R.layout.activity_edit_widgets);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_lite_account_0", R.layout.activity_lite_account);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_maintenance_0", R.layout.activity_maintenance);
      sKeys.put("layout/activity_marketing_preferences_0", R.layout.activity_marketing_preferences);
      sKeys.put("layout/activity_money_transfer_announcement_0", R.layout.activity_money_transfer_announcement);
      sKeys.put("layout/activity_money_transfer_bank_details_0", R.layout.activity_money_transfer_bank_details);
      sKeys.put("layout/activity_money_transfer_calculator_0", R.layout.activity_money_transfer_calculator);
      sKeys.put("layout/activity_money_transfer_cant_find_country_0", R.layout.activity_money_transfer_cant_find_country);
      sKeys.put("layout/activity_money_transfer_date_of_birth_0", R.layout.activity_money_transfer_date_of_birth);
      sKeys.put("layout/activity_money_transfer_details_0", R.layout.activity_money_transfer_details);
      sKeys.put("layout/activity_money_transfer_failed_0", R.layout.activity_money_transfer_failed);
      sKeys.put("layout/activity_money_transfer_general_maintenance_0", R.layout.activity_money_transfer_general_maintenance);
      sKeys.put("layout/activity_money_transfer_limits_0", R.layout.activity_money_transfer_limits);
      sKeys.put("layout/activity_money_transfer_payment_0", R.layout.activity_money_transfer_payment);
      sKeys.put("layout/activity_money_transfer_paysafecash_onboarding_0", R.layout.activity_money_transfer_paysafecash_onboarding);
      sKeys.put("layout/activity_money_transfer_recipient_country_list_0", R.layout.activity_money_transfer_recipient_country_list);
      sKeys.put("layout/activity_money_transfer_referral_0", R.layout.activity_money_transfer_referral);
      sKeys.put("layout/activity_money_transfer_status_0", R.layout.activity_money_transfer_status);
      sKeys.put("layout/activity_money_transfer_transfer_details_0", R.layout.activity_money_transfer_transfer_details);
      sKeys.put("layout/activity_multi_currency_dashboard_0", R.layout.activity_multi_currency_dashboard);
      sKeys.put("layout/activity_pin_exchange_0", R.layout.activity_pin_exchange);
      sKeys.put("layout/activity_pin_setup_0", R.layout.activity_pin_setup);
      sKeys.put("layout/activity_pin_verification_0", R.layout.activity_pin_verification);
      sKeys.put("layout/activity_privacy_settings_0", R.layout.activity_privacy_settings);
      sKeys.put("layout/activity_sca_login_attempt_0", R.layout.activity_sca_login_attempt);
      sKeys.put("layout/activity_sca_verification_0", R.layout.activity_sca_verification);
      sKeys.put("layout/activity_security_token_0", R.layout.activity_security_token);
      sKeys.put("layout/activity_send_money_deposit_success_0", R.layout.activity_send_money_deposit_success);
      sKeys.put("layout/activity_send_money_send_to_bank_account_0", R.layout.activity_send_money_send_to_bank_account);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_verify_bank_account_list_0", R.layout.activity_verify_bank_account_list);
      sKeys.put("layout/fragment_add_card_0", R.layout.fragment_add_card);
      // This key leads back to the fragment_balance_quick_actions resource. getLayoutId returns
      // only the id, and the binding class for it is decided in the switch.
      sKeys.put("layout/fragment_balance_quick_actions_0", R.layout.fragment_balance_quick_actions);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_cards_0", R.layout.fragment_home_cards);
      sKeys.put("layout/fragment_lite_account_country_and_currency_0", R.layout.fragment_lite_account_country_and_currency);
      sKeys.put("layout/fragment_lite_dashboard_0", R.layout.fragment_lite_dashboard);
      sKeys.put("layout/fragment_lite_sender_details_0", R.layout.fragment_lite_sender_details);
      sKeys.put("layout/fragment_money_transfer_add_bank_account_0", R.layout.fragment_money_transfer_add_bank_account);
      sKeys.put("layout/fragment_money_transfer_instrument_list_0", R.layout.fragment_money_transfer_instrument_list);
      sKeys.put("layout/fragment_money_transfer_limit_0", R.layout.fragment_money_transfer_limit);
      sKeys.put("layout/fragment_money_transfer_personal_details_0", R.layout.fragment_money_transfer_personal_details);
      sKeys.put("layout/fragment_money_transfer_recipient_list_0", R.layout.fragment_money_transfer_recipient_list);
      sKeys.put("layout/fragment_promotions_0", R.layout.fragment_promotions);
      sKeys.put("layout/fragment_transfer_summary_0", R.layout.fragment_transfer_summary);
      sKeys.put("layout/item_accepted_card_0", R.layout.item_accepted_card);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_money_transfer_announcements_0", R.layout.item_money_transfer_announcements);
      sKeys.put("layout/item_money_transfer_bank_account_instrument_0", R.layout.item_money_transfer_bank_account_instrument);
      // The key keeps the "referrence" spelling, matching both the resource name and the tag in
      // the case for 56.
      sKeys.put("layout/item_money_transfer_bank_details_referrence_number_0", R.layout.item_money_transfer_bank_details_referrence_number);
      sKeys.put("layout/item_money_transfer_calculator_0", R.layout.item_money_transfer_calculator);
      sKeys.put("layout/item_money_transfer_calculator_bottom_sheet_0", R.layout.item_money_transfer_calculator_bottom_sheet);
      sKeys.put("layout/item_money_transfer_card_instrument_0", R.layout.item_money_transfer_card_instrument);
      sKeys.put("layout/item_money_transfer_countries_currencies_0", R.layout.item_money_transfer_countries_currencies);
      sKeys.put("layout/item_money_transfer_footer_0", R.layout.item_money_transfer_footer);
      sKeys.put("layout/item_money_transfer_instruments_header_0", R.layout.item_money_transfer_instruments_header);
      sKeys.put("layout/item_money_transfer_recipient_list_0", R.layout.item_money_transfer_recipient_list);
      sKeys.put("layout/item_widget_reorder_0", R.layout.item_widget_reorder);
      sKeys.put("layout/layout_country_currency_0", R.layout.layout_country_currency);
      sKeys.put("layout/layout_recipient_list_header_0", R.layout.layout_recipient_list_header);
      sKeys.put("layout/view_force_update_0", R.layout.view_force_update);
      sKeys.put("layout/view_payment_amount_country_currency_0", R.layout.view_payment_amount_country_currency);
      sKeys.put("layout/view_pin_verification_0", R.layout.view_pin_verification);
      // Seventieth key. Each tag string appears once here, so no put overwrites an earlier entry.
      sKeys.put("layout/view_transfer_details_0", R.layout.view_transfer_details);
    }
  }
}
