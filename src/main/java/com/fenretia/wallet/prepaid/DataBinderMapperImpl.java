/*
 * Maps this module's data-binding layouts to their generated binding classes and back again. A
 * static table turns each layout resource id into a small local number. getDataBinder switches on
 * that number, checks that the root view's tag names the same layout, and builds the matching
 * binding; layouts it does not know yield null. getLayoutId works the other way, from a tag string
 * to the resource id, and convertBrIdToString turns binding-variable ids into their names.
 * collectDependencies lists the mappers of nine other packages, and every table is filled in a
 * static initializer and only read afterwards.
 */
package com.fenretia.wallet.prepaid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvibex.skrillpayments.databinding.PrepaidCard3dsAcceptedBinding;
import com.solvibex.skrillpayments.databinding.PrepaidCard3dsDeclinedBinding;
import com.solvibex.skrillpayments.databinding.PrepaidCard3dsVerificationBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardActivateBinding;
import databinding.ActivityPrepaidCardApplyPhysicalBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardApplyVirtualBinding;
import com.fenretia.wallet.prepaid.databinding.PrepaidCardBillingAddressBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardCancellationReasonBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardCheckListBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDccFaqBinding;
import com.solvibex.skrillpayments.databinding.ActivityPrepaidCardDeliveryAddressBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDeliveryOptionsBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDepositBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardDepositSuccessBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardGooglePayPromoScreenBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardLimitsBinding;
import databinding.PrepaidQuabeDorDamagedBinding;
import databinding.PrepaidCardPersonalInfoBinding;
import databinding.ActivityPrepaidCardPhoneNumberBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardPinSetupBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardPromoCampaignBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardReplaceDamagedBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardReplaceLostBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardSetPinBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardSetPinInfoBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardSettingsBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardShowPinBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardVirtualDetailsChallengeBinding;
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidReviewAndDetailsScreenBinding;
import databinding.BottomSheetPrepaidCardActivationBinding;
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardDashboardBinding;
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardEducationBinding;
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardIsOnTheWayBinding;
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardLostBinding;
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardManageBinding;
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardPendingBinding;
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardPendingRejectedBinding;
import com.fenretia.wallet.prepaid.databinding.FragmentPrepaidCardSuspendedBinding;
import databinding.ItemPrepaidCardCarouselBinding;
import databinding.ItemPrepaidCardDropDownBinding;
import databinding.ItemPrepaidCardInputBinding;
import databinding.ItemPrepaidCardRadioGroupBinding;
import databinding.ItemPrepaidCardRedirectionDropdownBinding;
import databinding.ItemPrepaidCardRegionBinding;
import databinding.ItemPrepaidCheckBoxBinding;
import databinding.ItemSingleEducationRowBinding;
import databinding.ItemSingleSettingsRowBinding;
import databinding.ViewPrepaidCardBinding;
import databinding.ViewSkrillCardLimitsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.LayoutResources;

/**
 * Each layout must appear in four places that agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a key in InnerLayoutIdLookup equal to
 * that case's tag string. A layout in the table but without a case falls out of the switch and
 * returns null. A case whose layout is missing from the table is never reached. A case whose tag
 * string differs from the real tag throws IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as a layout this mapper does not own. The values only need to
   * be distinct and positive; duplicates would also be duplicate case labels and would not
   * compile.
   */
  private static final int LAYOUT_ACTIVITYPREPAIDCARD3DSACCEPTED = 1;

  private static final int LAYOUT_ACTIVITYPREPAIDCARD3DSDECLINED = 2;

  private static final int LAYOUT_ACTIVITYPREPAIDCARD3DSVERIFICATION = 3;

  /**
   * The numbers follow the alphabetical order of the layout names, so inserting a layout in the
   * middle means renumbering the later constants. Leaving gaps or appending at the end also works,
   * because nothing depends on the numbers being contiguous.
   */
  private static final int LAYOUT_ACTIVITYPREPAIDCARDACTIVATE = 4;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDAPPLYPHYSICAL = 5;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDAPPLYVIRTUAL = 6;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDBILLINGADDRESS = 7;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDCANCELLATIONREASON = 8;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDCHECKLIST = 9;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDDCCFAQ = 10;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDDELIVERYADDRESS = 11;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDDELIVERYOPTIONS = 12;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDDEPOSIT = 13;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDDEPOSITSUCCESS = 14;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDGOOGLEPAYPROMOSCREEN = 15;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDLIMITS = 16;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDONTHEWAYDAMAGED = 17;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDPERSONALINFO = 18;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDPHONENUMBER = 19;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDPINSETUP = 20;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDPROMOCAMPAIGN = 21;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDREPLACEDAMAGED = 22;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDREPLACELOST = 23;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDSETPIN = 24;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDSETPININFO = 25;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDSETTINGS = 26;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDSHOWPIN = 27;

  private static final int LAYOUT_ACTIVITYPREPAIDCARDVIRTUALDETAILSCHALLENGE = 28;

  private static final int LAYOUT_ACTIVITYPREPAIDREVIEWANDDETAILSSCREEN = 29;

  /**
   * The bottom-sheet layout gets a number in the same sequence, and getDataBinder treats it
   * exactly like the activity layouts.
   */
  private static final int LAYOUT_BOTTOMSHEETPREPAIDCARDACTIVATION = 30;

  /**
   * The fragment layouts continue the same numbering; the prefix of a layout name has no effect on
   * how it is resolved.
   */
  private static final int LAYOUT_FRAGMENTPREPAIDCARDDASHBOARD = 31;

  private static final int LAYOUT_FRAGMENTPREPAIDCARDEDUCATION = 32;

  private static final int LAYOUT_FRAGMENTPREPAIDCARDISONTHEWAY = 33;

  private static final int LAYOUT_FRAGMENTPREPAIDCARDLOST = 34;

  private static final int LAYOUT_FRAGMENTPREPAIDCARDMANAGE = 35;

  private static final int LAYOUT_FRAGMENTPREPAIDCARDPENDING = 36;

  private static final int LAYOUT_FRAGMENTPREPAIDCARDPENDINGREJECTED = 37;

  private static final int LAYOUT_FRAGMENTPREPAIDCARDSUSPENDED = 38;

  /**
   * The list-item layouts are resolved the same way as the screens, and each call builds a new
   * binding for the row's root view.
   */
  private static final int LAYOUT_ITEMPREPAIDCARDCAROUSEL = 39;

  private static final int LAYOUT_ITEMPREPAIDCARDDROPDOWN = 40;

  private static final int LAYOUT_ITEMPREPAIDCARDINPUT = 41;

  private static final int LAYOUT_ITEMPREPAIDCARDRADIOGROUP = 42;

  private static final int LAYOUT_ITEMPREPAIDCARDREDIRECTIONDROPDOWN = 43;

  private static final int LAYOUT_ITEMPREPAIDCARDREGION = 44;

  private static final int LAYOUT_ITEMPREPAIDCHECKBOX = 45;

  private static final int LAYOUT_ITEMSINGLEEDUCATIONROW = 46;

  private static final int LAYOUT_ITEMSINGLESETTINGSROW = 47;

  /**
   * This number is the only one that both getDataBinder overloads accept.
   */
  private static final int LAYOUT_VIEWPREPAIDCARD = 48;

  /**
   * 49 is both the highest number and the count of layouts, which is why both lookup tables are
   * created with room for 49 entries.
   */
  private static final int LAYOUT_VIEWSKRILLCARDLIMITS = 49;

  /**
   * Keyed by LayoutResources layout id and holding the local numbers above; only the two
   * getDataBinder overloads read it. A key that is absent reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Filled once while the class is being initialised, before any of its methods can run, so the
    // getters never see a partly built table. After this line the key
    // LayoutResources.activity_prepaid_card_3ds_accepted holds 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_3ds_accepted, LAYOUT_ACTIVITYPREPAIDCARD3DSACCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_3ds_declined, LAYOUT_ACTIVITYPREPAIDCARD3DSDECLINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_3ds_verification, LAYOUT_ACTIVITYPREPAIDCARD3DSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_activate, LAYOUT_ACTIVITYPREPAIDCARDACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_apply_physical, LAYOUT_ACTIVITYPREPAIDCARDAPPLYPHYSICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_apply_virtual, LAYOUT_ACTIVITYPREPAIDCARDAPPLYVIRTUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_billing_address, LAYOUT_ACTIVITYPREPAIDCARDBILLINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_cancellation_reason, LAYOUT_ACTIVITYPREPAIDCARDCANCELLATIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_check_list, LAYOUT_ACTIVITYPREPAIDCARDCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_dcc_faq, LAYOUT_ACTIVITYPREPAIDCARDDCCFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_delivery_address, LAYOUT_ACTIVITYPREPAIDCARDDELIVERYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_delivery_options, LAYOUT_ACTIVITYPREPAIDCARDDELIVERYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_deposit, LAYOUT_ACTIVITYPREPAIDCARDDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_deposit_success, LAYOUT_ACTIVITYPREPAIDCARDDEPOSITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_google_pay_promo_screen, LAYOUT_ACTIVITYPREPAIDCARDGOOGLEPAYPROMOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_limits, LAYOUT_ACTIVITYPREPAIDCARDLIMITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_on_the_way_damaged, LAYOUT_ACTIVITYPREPAIDCARDONTHEWAYDAMAGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_personal_info, LAYOUT_ACTIVITYPREPAIDCARDPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_phone_number, LAYOUT_ACTIVITYPREPAIDCARDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_pin_setup, LAYOUT_ACTIVITYPREPAIDCARDPINSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_promo_campaign, LAYOUT_ACTIVITYPREPAIDCARDPROMOCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_replace_damaged, LAYOUT_ACTIVITYPREPAIDCARDREPLACEDAMAGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_replace_lost, LAYOUT_ACTIVITYPREPAIDCARDREPLACELOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_set_pin, LAYOUT_ACTIVITYPREPAIDCARDSETPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_set_pin_info, LAYOUT_ACTIVITYPREPAIDCARDSETPININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_settings, LAYOUT_ACTIVITYPREPAIDCARDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_show_pin, LAYOUT_ACTIVITYPREPAIDCARDSHOWPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_card_virtual_details_challenge, LAYOUT_ACTIVITYPREPAIDCARDVIRTUALDETAILSCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.activity_prepaid_review_and_details_screen, LAYOUT_ACTIVITYPREPAIDREVIEWANDDETAILSSCREEN);
    // The review screen is the only activity layout without "card" in its name, yet it still sorts
    // after every "activity_prepaid_card" name, so it takes 29.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.bottom_sheet_prepaid_card_activation, LAYOUT_BOTTOMSHEETPREPAIDCARDACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_prepaid_card_dashboard, LAYOUT_FRAGMENTPREPAIDCARDDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_prepaid_card_education, LAYOUT_FRAGMENTPREPAIDCARDEDUCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_prepaid_card_is_on_the_way, LAYOUT_FRAGMENTPREPAIDCARDISONTHEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_prepaid_card_lost, LAYOUT_FRAGMENTPREPAIDCARDLOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_prepaid_card_manage, LAYOUT_FRAGMENTPREPAIDCARDMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_prepaid_card_pending, LAYOUT_FRAGMENTPREPAIDCARDPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_prepaid_card_pending_rejected, LAYOUT_FRAGMENTPREPAIDCARDPENDINGREJECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.fragment_prepaid_card_suspended, LAYOUT_FRAGMENTPREPAIDCARDSUSPENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_prepaid_card_carousel, LAYOUT_ITEMPREPAIDCARDCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_prepaid_card_drop_down, LAYOUT_ITEMPREPAIDCARDDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_prepaid_card_input, LAYOUT_ITEMPREPAIDCARDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_prepaid_card_radio_group, LAYOUT_ITEMPREPAIDCARDRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_prepaid_card_redirection_dropdown, LAYOUT_ITEMPREPAIDCARDREDIRECTIONDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_prepaid_card_region, LAYOUT_ITEMPREPAIDCARDREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_prepaid_check_box, LAYOUT_ITEMPREPAIDCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_single_education_row, LAYOUT_ITEMSINGLEEDUCATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.item_single_settings_row, LAYOUT_ITEMSINGLESETTINGSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.view_prepaid_card, LAYOUT_VIEWPREPAIDCARD);
    // The last of 49 puts, one per constant. If two LayoutResources fields held the same id,
    // SparseIntArray.put would keep only the later number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.view_skrill_card_limits, LAYOUT_VIEWSKRILLCARDLIMITS);
  }

  /**
   * Builds the binding for a layout that has one root view. Example: layoutId
   * LayoutResources.fragment_prepaid_card_lost maps to 34, so the tag must be
   * "layout/fragment_prepaid_card_lost_0" and a FragmentPrepaidCardLostBinding is returned. The
   * same layoutId with a root tagged "layout/fragment_prepaid_card_manage_0" throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown or foreign layout id gives 0 here rather than throwing, so it needs no separate
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values belong to this module; anything else skips straight to the final return
    // null, and the view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 49, so views of other
      // layouts pass through without being checked.
      final Object tag = view.getTag();
      // A known layout with an untagged root stops here with a RuntimeException; it never reaches
      // a case's tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with one exact string, then either returns a new binding or
      // throws, so control never falls from one case into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPREPAIDCARD3DSACCEPTED: {
          // equals is called on the string literal, so a tag that is not a String fails the
          // comparison and reaches the throw instead of raising a ClassCastException.
          if ("layout/activity_prepaid_card_3ds_accepted_0".equals(tag)) {
            // A new binding object is created on every call; this mapper keeps no cache of
            // bindings.
            return new PrepaidCard3dsAcceptedBinding(component, view);
          }
          // The message names the expected layout and the tag actually found. For example, a root
          // tagged "layout/activity_prepaid_card_3ds_declined_0" under this case gives a message
          // ending "Received: layout/activity_prepaid_card_3ds_declined_0".
          throw new IllegalArgumentException("The tag for activity_prepaid_card_3ds_accepted is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARD3DSDECLINED: {
          if ("layout/activity_prepaid_card_3ds_declined_0".equals(tag)) {
            return new PrepaidCard3dsDeclinedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_3ds_declined is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARD3DSVERIFICATION: {
          if ("layout/activity_prepaid_card_3ds_verification_0".equals(tag)) {
            return new PrepaidCard3dsVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_3ds_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDACTIVATE: {
          if ("layout/activity_prepaid_card_activate_0".equals(tag)) {
            // Case 4 is reached only through the table entry for
            // LayoutResources.activity_prepaid_card_activate, and only the matching tag string
            // gets as far as this constructor.
            return new ActivityPrepaidCardActivateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_activate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDAPPLYPHYSICAL: {
          if ("layout/activity_prepaid_card_apply_physical_0".equals(tag)) {
            // Trace: layoutId LayoutResources.activity_prepaid_card_apply_physical maps to 5, the
            // tag matches, and this binding is returned without the virtual-card case (6) ever
            // being checked.
            return new ActivityPrepaidCardApplyPhysicalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_apply_physical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDAPPLYVIRTUAL: {
          if ("layout/activity_prepaid_card_apply_virtual_0".equals(tag)) {
            return new ActivityPrepaidCardApplyVirtualBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_apply_virtual is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDBILLINGADDRESS: {
          if ("layout/activity_prepaid_card_billing_address_0".equals(tag)) {
            // The binding class here is paired with the billing-address layout only by this case.
            // Renaming either side means changing this line, the case's tag string, and the
            // matching InnerLayoutIdLookup key together.
            return new PrepaidCardBillingAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_billing_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDCANCELLATIONREASON: {
          if ("layout/activity_prepaid_card_cancellation_reason_0".equals(tag)) {
            return new ActivityPrepaidCardCancellationReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_cancellation_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDCHECKLIST: {
          if ("layout/activity_prepaid_card_check_list_0".equals(tag)) {
            return new ActivityPrepaidCardCheckListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDDCCFAQ: {
          if ("layout/activity_prepaid_card_dcc_faq_0".equals(tag)) {
            return new ActivityPrepaidCardDccFaqBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_dcc_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDDELIVERYADDRESS: {
          if ("layout/activity_prepaid_card_delivery_address_0".equals(tag)) {
            return new ActivityPrepaidCardDeliveryAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_delivery_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDDELIVERYOPTIONS: {
          if ("layout/activity_prepaid_card_delivery_options_0".equals(tag)) {
            return new ActivityPrepaidCardDeliveryOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_delivery_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDDEPOSIT: {
          if ("layout/activity_prepaid_card_deposit_0".equals(tag)) {
            // Case 13 accepts only the plain deposit tag. The deposit-success tag, although a
            // valid tag in this module, throws here because it belongs to case 14.
            return new ActivityPrepaidCardDepositBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDDEPOSITSUCCESS: {
          if ("layout/activity_prepaid_card_deposit_success_0".equals(tag)) {
            // The reverse also holds: a root tagged "layout/activity_prepaid_card_deposit_0" that
            // reaches case 14 throws, since each case accepts only its own layout's string and
            // never looks for a better match.
            return new ActivityPrepaidCardDepositSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_deposit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDGOOGLEPAYPROMOSCREEN: {
          if ("layout/activity_prepaid_card_google_pay_promo_screen_0".equals(tag)) {
            return new ActivityPrepaidCardGooglePayPromoScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_google_pay_promo_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDLIMITS: {
          if ("layout/activity_prepaid_card_limits_0".equals(tag)) {
            // Example: a root tagged "layout/activity_prepaid_card_limits_0" and layoutId
            // LayoutResources.activity_prepaid_card_limits go through local number 16 and produce
            // an ActivityPrepaidCardLimitsBinding.
            return new ActivityPrepaidCardLimitsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_limits is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDONTHEWAYDAMAGED: {
          if ("layout/activity_prepaid_card_on_the_way_damaged_0".equals(tag)) {
            // This binding's class name does not follow its layout's name, so only this case ties
            // the two together; a search by layout name will not find it.
            return new PrepaidQuabeDorDamagedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_on_the_way_damaged is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDPERSONALINFO: {
          if ("layout/activity_prepaid_card_personal_info_0".equals(tag)) {
            return new PrepaidCardPersonalInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDPHONENUMBER: {
          if ("layout/activity_prepaid_card_phone_number_0".equals(tag)) {
            return new ActivityPrepaidCardPhoneNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDPINSETUP: {
          if ("layout/activity_prepaid_card_pin_setup_0".equals(tag)) {
            return new ActivityPrepaidCardPinSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_pin_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDPROMOCAMPAIGN: {
          if ("layout/activity_prepaid_card_promo_campaign_0".equals(tag)) {
            return new ActivityPrepaidCardPromoCampaignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_promo_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDREPLACEDAMAGED: {
          if ("layout/activity_prepaid_card_replace_damaged_0".equals(tag)) {
            return new ActivityPrepaidCardReplaceDamagedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_replace_damaged is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDREPLACELOST: {
          if ("layout/activity_prepaid_card_replace_lost_0".equals(tag)) {
            return new ActivityPrepaidCardReplaceLostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_replace_lost is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDSETPIN: {
          if ("layout/activity_prepaid_card_set_pin_0".equals(tag)) {
            // set_pin and set_pin_info are separate layouts with separate cases (24 and 25). A
            // set_pin tag that arrives with the set_pin_info layout id still throws, because the
            // strings must match exactly.
            return new ActivityPrepaidCardSetPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_set_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDSETPININFO: {
          if ("layout/activity_prepaid_card_set_pin_info_0".equals(tag)) {
            return new ActivityPrepaidCardSetPinInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_set_pin_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDSETTINGS: {
          if ("layout/activity_prepaid_card_settings_0".equals(tag)) {
            return new ActivityPrepaidCardSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDSHOWPIN: {
          if ("layout/activity_prepaid_card_show_pin_0".equals(tag)) {
            return new ActivityPrepaidCardShowPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_show_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDCARDVIRTUALDETAILSCHALLENGE: {
          if ("layout/activity_prepaid_card_virtual_details_challenge_0".equals(tag)) {
            return new ActivityPrepaidCardVirtualDetailsChallengeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_card_virtual_details_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAIDREVIEWANDDETAILSSCREEN: {
          if ("layout/activity_prepaid_review_and_details_screen_0".equals(tag)) {
            return new ActivityPrepaidReviewAndDetailsScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepaid_review_and_details_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPREPAIDCARDACTIVATION: {
          if ("layout/bottom_sheet_prepaid_card_activation_0".equals(tag)) {
            // The bottom sheet's root must carry its own tag like any screen layout; it gets no
            // looser handling because it is not an activity or a fragment.
            return new BottomSheetPrepaidCardActivationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_prepaid_card_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPAIDCARDDASHBOARD: {
          if ("layout/fragment_prepaid_card_dashboard_0".equals(tag)) {
            // Local number 31 leads here; the returned binding wraps the root view that was passed
            // in, and the root view must already carry the tag.
            return new FragmentPrepaidCardDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid_card_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPAIDCARDEDUCATION: {
          if ("layout/fragment_prepaid_card_education_0".equals(tag)) {
            return new FragmentPrepaidCardEducationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid_card_education is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPAIDCARDISONTHEWAY: {
          if ("layout/fragment_prepaid_card_is_on_the_way_0".equals(tag)) {
            return new FragmentPrepaidCardIsOnTheWayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid_card_is_on_the_way is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPAIDCARDLOST: {
          if ("layout/fragment_prepaid_card_lost_0".equals(tag)) {
            return new FragmentPrepaidCardLostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid_card_lost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPAIDCARDMANAGE: {
          if ("layout/fragment_prepaid_card_manage_0".equals(tag)) {
            return new FragmentPrepaidCardManageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid_card_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPAIDCARDPENDING: {
          if ("layout/fragment_prepaid_card_pending_0".equals(tag)) {
            return new FragmentPrepaidCardPendingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid_card_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPAIDCARDPENDINGREJECTED: {
          if ("layout/fragment_prepaid_card_pending_rejected_0".equals(tag)) {
            return new FragmentPrepaidCardPendingRejectedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid_card_pending_rejected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPAIDCARDSUSPENDED: {
          if ("layout/fragment_prepaid_card_suspended_0".equals(tag)) {
            return new FragmentPrepaidCardSuspendedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid_card_suspended is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREPAIDCARDCAROUSEL: {
          if ("layout/item_prepaid_card_carousel_0".equals(tag)) {
            // Item layouts go through the same tag check as screens, so every inflated row root
            // needs the "layout/..._0" tag or this method throws.
            return new ItemPrepaidCardCarouselBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepaid_card_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREPAIDCARDDROPDOWN: {
          if ("layout/item_prepaid_card_drop_down_0".equals(tag)) {
            return new ItemPrepaidCardDropDownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepaid_card_drop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREPAIDCARDINPUT: {
          if ("layout/item_prepaid_card_input_0".equals(tag)) {
            return new ItemPrepaidCardInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepaid_card_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREPAIDCARDRADIOGROUP: {
          if ("layout/item_prepaid_card_radio_group_0".equals(tag)) {
            return new ItemPrepaidCardRadioGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepaid_card_radio_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREPAIDCARDREDIRECTIONDROPDOWN: {
          if ("layout/item_prepaid_card_redirection_dropdown_0".equals(tag)) {
            return new ItemPrepaidCardRedirectionDropdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepaid_card_redirection_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREPAIDCARDREGION: {
          if ("layout/item_prepaid_card_region_0".equals(tag)) {
            return new ItemPrepaidCardRegionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepaid_card_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREPAIDCHECKBOX: {
          if ("layout/item_prepaid_check_box_0".equals(tag)) {
            return new ItemPrepaidCheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prepaid_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLEEDUCATIONROW: {
          if ("layout/item_single_education_row_0".equals(tag)) {
            return new ItemSingleEducationRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_education_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLESETTINGSROW: {
          if ("layout/item_single_settings_row_0".equals(tag)) {
            return new ItemSingleSettingsRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_settings_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREPAIDCARD: {
          if ("layout/view_prepaid_card_0".equals(tag)) {
            // The binding for this layout takes its single root view.
            return new ViewPrepaidCardBinding(component, view);
          }
          // This throw is reached only when a root for this layout has a tag other than
          // "layout/view_prepaid_card_0"; an untagged root has already failed earlier.
          throw new IllegalArgumentException("The tag for view_prepaid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSKRILLCARDLIMITS: {
          if ("layout/view_skrill_card_limits_0".equals(tag)) {
            return new ViewSkrillCardLimitsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_skrill_card_limits is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a known number has
    // no case. Null tells the caller that this mapper cannot build the binding.
    return null;
  }

  /**
   * Builds a binding for a layout whose root is split across several views. Only view_prepaid_card
   * is handled here; every other layout, including the 48 that the single-view overload builds,
   * gives null from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always indexes a real
    // slot.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a layout unknown there is also unknown
    // here and gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining entries of the array are not read
      // anywhere in this method.
      final Object tag = views[0].getTag();
      // The null check comes before the switch, so an untagged first view throws even for a known
      // layout that has no case below, such as item_prepaid_card_input.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWPREPAIDCARD: {
          // This compares against the same tag string as the single-view case for this layout, so
          // one tag serves both overloads.
          if ("layout/view_prepaid_card_0".equals(tag)) {
            // Only views[0] is handed to the binding, so the result matches what the single-view
            // overload builds from the same view.
            return new ViewPrepaidCardBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_prepaid_card is invalid. Received: " + tag);
        }
      }
    }
    // Every known layout other than view_prepaid_card ends here, as do unknown ids; no exception
    // is thrown for them as long as the first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout resource id, in the same tag format that
   * getDataBinder checks. Example: "layout/item_single_settings_row_0" gives
   * LayoutResources.item_single_settings_row, which getDataBinder then maps to local number 47.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, without touching or initialising InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of the holder class, so its 49 strings are built on the
    // first getLayoutId call and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 stands for an unknown tag. The Integer is unboxed only when it is non-null, so a missing
    // key cannot cause a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. For example, 1 gives "model"
   * and 3 gives "title"; any id other than 0 to 3 gives null, because SparseArray.get returns null
   * for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call to this method initialises InnerBrLookup; later calls only read the finished
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding nine mappers, starting with the base-adapters mapper
   * from the data binding library. Capacity 9 equals the number added, so the list never has to
   * grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each call creates fresh mapper instances, so two returned lists never share a mapper object.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
    result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.security.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString reads sKeys, not when
   * DataBinderMapperImpl itself is initialised.
   */
  private static class InnerBrLookup {
    /**
     * Holds four ids: 0 is "_all", and 1 to 3 are the variable names "model", "subtitle" and
     * "title" in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", ahead of the named variables, which begin at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "subtitle");
      sKeys.put(3, "title");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key is exactly the string a case compares
   * against, and each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key, so
   * a tag can be turned into a resource id and then into a binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled with 49 keys, one per layout, matching the count of LAYOUT_ constants; a layout
     * missing here makes getLayoutId return 0 for its tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // The key format is "layout/" plus the layout name plus "_0". A tag in any other form, such
      // as one without the "_0" suffix, is not found, and getLayoutId returns 0.
      sKeys.put("layout/activity_prepaid_card_3ds_accepted_0", LayoutResources.activity_prepaid_card_3ds_accepted);
      sKeys.put("layout/activity_prepaid_card_3ds_declined_0", LayoutResources.activity_prepaid_card_3ds_declined);
      sKeys.put("layout/activity_prepaid_card_3ds_verification_0", LayoutResources.activity_prepaid_card_3ds_verification);
      sKeys.put("layout/activity_prepaid_card_activate_0", LayoutResources.activity_prepaid_card_activate);
      sKeys.put("layout/activity_prepaid_card_apply_physical_0", LayoutResources.activity_prepaid_card_apply_physical);
      sKeys.put("layout/activity_prepaid_card_apply_virtual_0", LayoutResources.activity_prepaid_card_apply_virtual);
      sKeys.put("layout/activity_prepaid_card_billing_address_0", LayoutResources.activity_prepaid_card_billing_address);
      sKeys.put("layout/activity_prepaid_card_cancellation_reason_0", LayoutResources.activity_prepaid_card_cancellation_reason);
      sKeys.put("layout/activity_prepaid_card_check_list_0", LayoutResources.activity_prepaid_card_check_list);
      sKeys.put("layout/activity_prepaid_card_dcc_faq_0", LayoutResources.activity_prepaid_card_dcc_faq);
      sKeys.put("layout/activity_prepaid_card_delivery_address_0", LayoutResources.activity_prepaid_card_delivery_address);
      sKeys.put("layout/activity_prepaid_card_delivery_options_0", LayoutResources.activity_prepaid_card_delivery_options);
      sKeys.put("layout/activity_prepaid_card_deposit_0", LayoutResources.activity_prepaid_card_deposit);
      sKeys.put("layout/activity_prepaid_card_deposit_success_0", LayoutResources.activity_prepaid_card_deposit_success);
      sKeys.put("layout/activity_prepaid_card_google_pay_promo_screen_0", LayoutResources.activity_prepaid_card_google_pay_promo_screen);
      sKeys.put("layout/activity_prepaid_card_limits_0", LayoutResources.activity_prepaid_card_limits);
      sKeys.put("layout/activity_prepaid_card_on_the_way_damaged_0", LayoutResources.activity_prepaid_card_on_the_way_damaged);
      sKeys.put("layout/activity_prepaid_card_personal_info_0", LayoutResources.activity_prepaid_card_personal_info);
      sKeys.put("layout/activity_prepaid_card_phone_number_0", LayoutResources.activity_prepaid_card_phone_number);
      sKeys.put("layout/activity_prepaid_card_pin_setup_0", LayoutResources.activity_prepaid_card_pin_setup);
      sKeys.put("layout/activity_prepaid_card_promo_campaign_0", LayoutResources.activity_prepaid_card_promo_campaign);
      sKeys.put("layout/activity_prepaid_card_replace_damaged_0", LayoutResources.activity_prepaid_card_replace_damaged);
      sKeys.put("layout/activity_prepaid_card_replace_lost_0", LayoutResources.activity_prepaid_card_replace_lost);
      sKeys.put("layout/activity_prepaid_card_set_pin_0", LayoutResources.activity_prepaid_card_set_pin);
      sKeys.put("layout/activity_prepaid_card_set_pin_info_0", LayoutResources.activity_prepaid_card_set_pin_info);
      sKeys.put("layout/activity_prepaid_card_settings_0", LayoutResources.activity_prepaid_card_settings);
      sKeys.put("layout/activity_prepaid_card_show_pin_0", LayoutResources.activity_prepaid_card_show_pin);
      sKeys.put("layout/activity_prepaid_card_virtual_details_challenge_0", LayoutResources.activity_prepaid_card_virtual_details_challenge);
      sKeys.put("layout/activity_prepaid_review_and_details_screen_0", LayoutResources.activity_prepaid_review_and_details_screen);
      sKeys.put("layout/bottom_sheet_prepaid_card_activation_0", LayoutResources.bottom_sheet_prepaid_card_activation);
      sKeys.put("layout/fragment_prepaid_card_dashboard_0", LayoutResources.fragment_prepaid_card_dashboard);
      sKeys.put("layout/fragment_prepaid_card_education_0", LayoutResources.fragment_prepaid_card_education);
      sKeys.put("layout/fragment_prepaid_card_is_on_the_way_0", LayoutResources.fragment_prepaid_card_is_on_the_way);
      sKeys.put("layout/fragment_prepaid_card_lost_0", LayoutResources.fragment_prepaid_card_lost);
      sKeys.put("layout/fragment_prepaid_card_manage_0", LayoutResources.fragment_prepaid_card_manage);
      sKeys.put("layout/fragment_prepaid_card_pending_0", LayoutResources.fragment_prepaid_card_pending);
      sKeys.put("layout/fragment_prepaid_card_pending_rejected_0", LayoutResources.fragment_prepaid_card_pending_rejected);
      sKeys.put("layout/fragment_prepaid_card_suspended_0", LayoutResources.fragment_prepaid_card_suspended);
      sKeys.put("layout/item_prepaid_card_carousel_0", LayoutResources.item_prepaid_card_carousel);
      sKeys.put("layout/item_prepaid_card_drop_down_0", LayoutResources.item_prepaid_card_drop_down);
      sKeys.put("layout/item_prepaid_card_input_0", LayoutResources.item_prepaid_card_input);
      sKeys.put("layout/item_prepaid_card_radio_group_0", LayoutResources.item_prepaid_card_radio_group);
      sKeys.put("layout/item_prepaid_card_redirection_dropdown_0", LayoutResources.item_prepaid_card_redirection_dropdown);
      sKeys.put("layout/item_prepaid_card_region_0", LayoutResources.item_prepaid_card_region);
      sKeys.put("layout/item_prepaid_check_box_0", LayoutResources.item_prepaid_check_box);
      sKeys.put("layout/item_single_education_row_0", LayoutResources.item_single_education_row);
      sKeys.put("layout/item_single_settings_row_0", LayoutResources.item_single_settings_row);
      sKeys.put("layout/view_prepaid_card_0", LayoutResources.view_prepaid_card);
      // The last of 49 entries; its key is the same string that the case for local number 49 in
      // getDataBinder accepts.
      sKeys.put("layout/view_skrill_card_limits_0", LayoutResources.view_skrill_card_limits);
    }
  }
}
