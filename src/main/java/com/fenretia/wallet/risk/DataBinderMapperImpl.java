/*
 * Maps this module's data-binding layouts to their generated binding classes, so a binding can be
 * built from an inflated root view. A layout resource id is first turned into a local number from
 * 1 to 46 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's
 * tag against the expected "layout/<name>_0" string and constructs the matching binding. The
 * reverse lookups, tag to layout id and BR id to property name, use the nested holders LayoutTags
 * and BrStrings. collectDependencies hands back mappers for other packages, and every table is
 * filled once in a static initialiser and only read afterwards.
 */
package com.fenretia.wallet.risk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvibex.skrillpayments.databinding.ActivityAccountLockedBinding;
import bindings.ActivityAddressRestrictionBinding;
import com.fenretia.wallet.risk.databinding.ActivityAttestInformationBinding;
import com.fenretia.wallet.risk.databinding.ActivityAu10tixWebviewBinding;
import com.fenretia.wallet.risk.databinding.ActivityBankAccountVerificationBinding;
import databinding.ActivityBankVerificationOptionsBinding;
import com.fenretia.wallet.risk.databinding.ActivityBiometricConsentInfoBinding;
import bindings.ActivityIDologyAttestFullSsnBinding;
import com.solvibex.skrillpayments.databinding.ActivityQuariRixEscalationBinding;
import bindings.ActivityIDologyOccupationSsnBinding;
import com.solvibex.skrillpayments.databinding.ActivityKycAddressBinding;
import com.fenretia.wallet.risk.databinding.ActivityKycInReviewBinding;
import bindings.ActivityLimitsAndVerificationsBinding;
import com.fenretia.wallet.risk.databinding.ActivityPepDeclarationBinding;
import com.fenretia.wallet.risk.databinding.ActivityPepInfoBinding;
import com.fenretia.wallet.risk.databinding.ActivityRiskProviderErrorBinding;
import databinding.ActivitySaltedgeBinding;
import com.fenretia.wallet.risk.databinding.ActivityUploadSscDocBinding;
import com.fenretia.wallet.risk.databinding.ActivityUsIdVerificationBinding;
import com.fenretia.wallet.risk.databinding.ActivityUsLimitsOptionsBinding;
import com.fenretia.wallet.risk.databinding.ActivityVeridicationAndFeaturesBinding;
import bindings.BottomSheetVerificationsAndFeaturesBinding;
import bindings.FragmentAddressLockedBinding;
import com.solvibex.skrillpayments.databinding.FragmentGeolocationBinding;
import com.solvibex.skrillpayments.databinding.FragmentGeolocationFailBinding;
import com.fenretia.wallet.risk.databinding.FragmentKycAddressMascotBinding;
import com.solvibex.skrillpayments.databinding.FragmentKycMascotBinding;
import com.fenretia.wallet.risk.databinding.FragmentKycWidgetBinding;
import com.solvibex.skrillpayments.databinding.FragmentMultidocBinding;
import com.fenretia.wallet.risk.databinding.FragmentRestrictionsMultidocBinding;
import bindings.FragmentUsIdChooserBinding;
import bindings.ItemBavOptionBinding;
import bindings.ItemKycCardBinding;
import bindings.ItemLimitsAndVerificationBinding;
import bindings.ItemUsLimitsOptionBinding;
import bindings.ItemUsLimitsTitleBinding;
import bindings.ItemVerificationButtonBinding;
import bindings.ItemVerificationLabelBinding;
import bindings.ItemVerificationLimitFeatureBinding;
import bindings.ItemVerificationTaggedFeatureBinding;
import com.solvibex.skrillpayments.databinding.KycScreenBinding;
import bindings.ViewMascotChallengeBinding;
import bindings.ViewPepGovAffiliationGroupBinding;
import bindings.ViewPepParentsChildrenGroupBinding;
import bindings.ViewPepRoleGroupBinding;
import bindings.ViewPepSpouseGroupBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import layouts.LayoutIds;

/**
 * Has no instance state, since every table is static, so any number of instances share the same
 * lookups and cost nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 to 46, with no gaps and no zero. Zero is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of this
   * module's layouts". A new layout needs an unused number here, an entry in both static tables
   * and a case in the single-view switch.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOCKED = 1;

  private static final int LAYOUT_ACTIVITYADDRESSRESTRICTION = 2;

  private static final int LAYOUT_ACTIVITYATTESTINFORMATION = 3;

  private static final int LAYOUT_ACTIVITYAU10TIXWEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYBANKACCOUNTVERIFICATION = 5;

  private static final int LAYOUT_ACTIVITYBANKVERIFICATIONOPTIONS = 6;

  private static final int LAYOUT_ACTIVITYBIOMETRICCONSENTINFO = 7;

  private static final int LAYOUT_ACTIVITYIDOLOGYATTESTFULLSSN = 8;

  private static final int LAYOUT_ACTIVITYIDOLOGYESCALATION = 9;

  private static final int LAYOUT_ACTIVITYIDOLOGYOCCUPATIONSSN = 10;

  private static final int LAYOUT_ACTIVITYKYCADDRESS = 11;

  private static final int LAYOUT_ACTIVITYKYCINREVIEW = 12;

  private static final int LAYOUT_ACTIVITYLIMITSANDVERIFICATIONS = 13;

  private static final int LAYOUT_ACTIVITYPEPDECLARATION = 14;

  private static final int LAYOUT_ACTIVITYPEPINFO = 15;

  private static final int LAYOUT_ACTIVITYRISKPROVIDERERROR = 16;

  private static final int LAYOUT_ACTIVITYSALTEDGE = 17;

  private static final int LAYOUT_ACTIVITYUPLOADSSCDOC = 18;

  private static final int LAYOUT_ACTIVITYUSIDVERIFICATION = 19;

  private static final int LAYOUT_ACTIVITYUSLIMITSOPTIONS = 20;

  private static final int LAYOUT_ACTIVITYVERIDICATIONANDFEATURES = 21;

  private static final int LAYOUT_BOTTOMSHEETVERIFICATIONSANDFEATURES = 22;

  private static final int LAYOUT_FRAGMENTADDRESSLOCKED = 23;

  private static final int LAYOUT_FRAGMENTGEOLOCATION = 24;

  private static final int LAYOUT_FRAGMENTGEOLOCATIONFAIL = 25;

  private static final int LAYOUT_FRAGMENTKYCADDRESSMASCOT = 26;

  private static final int LAYOUT_FRAGMENTKYCMASCOT = 27;

  private static final int LAYOUT_FRAGMENTKYCWIDGET = 28;

  private static final int LAYOUT_FRAGMENTMULTIDOC = 29;

  private static final int LAYOUT_FRAGMENTRESTRICTIONSMULTIDOC = 30;

  private static final int LAYOUT_FRAGMENTUSIDCHOOSER = 31;

  private static final int LAYOUT_ITEMBAVOPTION = 32;

  private static final int LAYOUT_ITEMKYCCARD = 33;

  private static final int LAYOUT_ITEMLIMITSANDVERIFICATION = 34;

  private static final int LAYOUT_ITEMUSLIMITSOPTION = 35;

  private static final int LAYOUT_ITEMUSLIMITSTITLE = 36;

  private static final int LAYOUT_ITEMVERIFICATIONBUTON = 37;

  private static final int LAYOUT_ITEMVERIFICATIONLABEL = 38;

  private static final int LAYOUT_ITEMVERIFICATIONLIMITFEATURE = 39;

  private static final int LAYOUT_ITEMVERIFICATIONTAGGEDFEATURE = 40;

  private static final int LAYOUT_KYCSCREEN = 41;

  private static final int LAYOUT_VIEWMASCOTCHALLENGE = 42;

  /**
   * The four view_pep_* numbers, 43 to 46, are the only ones the View[] overload of getDataBinder
   * has cases for; every other local number reaches that overload's final return null.
   */
  private static final int LAYOUT_VIEWPEPGOVAFFILIATIONGROUP = 43;

  private static final int LAYOUT_VIEWPEPPARENTSCHILDRENGROUP = 44;

  private static final int LAYOUT_VIEWPEPROLEGROUP = 45;

  private static final int LAYOUT_VIEWPEPSPOUSEGROUP = 46;

  /**
   * Keyed by the resource ids in LayoutIds and valued by the local numbers above. 46 is only the
   * initial capacity, so the array grows if entries are added. If two LayoutIds constants ever
   * shared a value, put would overwrite the earlier entry and only the later layout would be
   * reachable.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once, during class initialisation, before any getDataBinder call can read the table.
    // For example, LayoutIds.ACTIVITY_ACCOUNT_LOCKED maps to 1, so a later get with that resource
    // id yields LAYOUT_ACTIVITYACCOUNTLOCKED.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_ACCOUNT_LOCKED, LAYOUT_ACTIVITYACCOUNTLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_ADDRESS_RESTRICTION, LAYOUT_ACTIVITYADDRESSRESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_ATTEST_INFORMATION, LAYOUT_ACTIVITYATTESTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_AU10TIX_WEBVIEW, LAYOUT_ACTIVITYAU10TIXWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_BANK_ACCOUNT_VERIFICATION, LAYOUT_ACTIVITYBANKACCOUNTVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_BANK_VERIFICATION_OPTIONS, LAYOUT_ACTIVITYBANKVERIFICATIONOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_BIOMETRIC_CONSENT_INFO, LAYOUT_ACTIVITYBIOMETRICCONSENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_I_DOLOGY_ATTEST_FULL_SSN, LAYOUT_ACTIVITYIDOLOGYATTESTFULLSSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_I_DOLOGY_ESCALATION, LAYOUT_ACTIVITYIDOLOGYESCALATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_I_DOLOGY_OCCUPATION_SSN, LAYOUT_ACTIVITYIDOLOGYOCCUPATIONSSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_KYC_ADDRESS, LAYOUT_ACTIVITYKYCADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_KYC_IN_REVIEW, LAYOUT_ACTIVITYKYCINREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_LIMITS_AND_VERIFICATIONS, LAYOUT_ACTIVITYLIMITSANDVERIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_PEP_DECLARATION, LAYOUT_ACTIVITYPEPDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_PEP_INFO, LAYOUT_ACTIVITYPEPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_RISK_PROVIDER_ERROR, LAYOUT_ACTIVITYRISKPROVIDERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_SALTEDGE, LAYOUT_ACTIVITYSALTEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_UPLOAD_SSC_DOC, LAYOUT_ACTIVITYUPLOADSSCDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_US_ID_VERIFICATION, LAYOUT_ACTIVITYUSIDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_US_LIMITS_OPTIONS, LAYOUT_ACTIVITYUSLIMITSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACTIVITY_VERIDICATION_AND_FEATURES, LAYOUT_ACTIVITYVERIDICATIONANDFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BOTTOM_SHEET_VERIFICATIONS_AND_FEATURES, LAYOUT_BOTTOMSHEETVERIFICATIONSANDFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_ADDRESS_LOCKED, LAYOUT_FRAGMENTADDRESSLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_GEOLOCATION, LAYOUT_FRAGMENTGEOLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_GEOLOCATION_FAIL, LAYOUT_FRAGMENTGEOLOCATIONFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_KYC_ADDRESS_MASCOT, LAYOUT_FRAGMENTKYCADDRESSMASCOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_KYC_MASCOT, LAYOUT_FRAGMENTKYCMASCOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_KYC_WIDGET, LAYOUT_FRAGMENTKYCWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_MULTIDOC, LAYOUT_FRAGMENTMULTIDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_RESTRICTIONS_MULTIDOC, LAYOUT_FRAGMENTRESTRICTIONSMULTIDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.FRAGMENT_US_ID_CHOOSER, LAYOUT_FRAGMENTUSIDCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_BAV_OPTION, LAYOUT_ITEMBAVOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_KYC_CARD, LAYOUT_ITEMKYCCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_LIMITS_AND_VERIFICATION, LAYOUT_ITEMLIMITSANDVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_US_LIMITS_OPTION, LAYOUT_ITEMUSLIMITSOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_US_LIMITS_TITLE, LAYOUT_ITEMUSLIMITSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_VERIFICATION_BUTON, LAYOUT_ITEMVERIFICATIONBUTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_VERIFICATION_LABEL, LAYOUT_ITEMVERIFICATIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_VERIFICATION_LIMIT_FEATURE, LAYOUT_ITEMVERIFICATIONLIMITFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ITEM_VERIFICATION_TAGGED_FEATURE, LAYOUT_ITEMVERIFICATIONTAGGEDFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.KYC_SCREEN, LAYOUT_KYCSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_MASCOT_CHALLENGE, LAYOUT_VIEWMASCOTCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PEP_GOV_AFFILIATION_GROUP, LAYOUT_VIEWPEPGOVAFFILIATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PEP_PARENTS_CHILDREN_GROUP, LAYOUT_VIEWPEPPARENTSCHILDRENGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PEP_ROLE_GROUP, LAYOUT_VIEWPEPROLEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_PEP_SPOUSE_GROUP, LAYOUT_VIEWPEPSPOUSEGROUP);
  }

  /**
   * Builds the binding for a single root view in three steps: resource id to local number, tag
   * check, then construction. For example, layoutId = LayoutIds.KYC_SCREEN gives 41, and a root
   * tagged "layout/kyc_screen_0" produces a KycScreenBinding over the same component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module does not know comes back as 0 instead of throwing, which is what the > 0
    // test below relies on to skip straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so every known layout demands a tagged root. A
      // missing tag fails with RuntimeException, which is separate from the
      // IllegalArgumentException used for a tag that is present but wrong.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the expected string constant rather than on the tag. A tag that
      // is not a String therefore just fails the comparison and lands in that case's
      // IllegalArgumentException instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        // Every case below repeats this pattern: an exact, case-sensitive string match on the tag,
        // then a new binding over the same component and view. Any other tag, such as
        // "layout/activity_account_locked_1" or another layout's tag, ends in
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYACCOUNTLOCKED: {
          if ("layout/activity_account_locked_0".equals(tag)) {
            return new ActivityAccountLockedBinding(component, view);
          }
          // The message names the layout and echoes the tag it got. For example, a kyc_screen root
          // passed with the account-locked id reports "Received: layout/kyc_screen_0".
          throw new IllegalArgumentException("The tag for activity_account_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSRESTRICTION: {
          if ("layout/activity_address_restriction_0".equals(tag)) {
            return new ActivityAddressRestrictionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_restriction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTESTINFORMATION: {
          if ("layout/activity_attest_information_0".equals(tag)) {
            return new ActivityAttestInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attest_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAU10TIXWEBVIEW: {
          if ("layout/activity_au10tix_webview_0".equals(tag)) {
            return new ActivityAu10tixWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_au10tix_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKACCOUNTVERIFICATION: {
          if ("layout/activity_bank_account_verification_0".equals(tag)) {
            return new ActivityBankAccountVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_account_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKVERIFICATIONOPTIONS: {
          if ("layout/activity_bank_verification_options_0".equals(tag)) {
            return new ActivityBankVerificationOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_verification_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIOMETRICCONSENTINFO: {
          if ("layout/activity_biometric_consent_info_0".equals(tag)) {
            return new ActivityBiometricConsentInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biometric_consent_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDOLOGYATTESTFULLSSN: {
          if ("layout/activity_i_dology_attest_full_ssn_0".equals(tag)) {
            return new ActivityIDologyAttestFullSsnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_i_dology_attest_full_ssn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDOLOGYESCALATION: {
          if ("layout/activity_i_dology_escalation_0".equals(tag)) {
            return new ActivityQuariRixEscalationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_i_dology_escalation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDOLOGYOCCUPATIONSSN: {
          if ("layout/activity_i_dology_occupation_ssn_0".equals(tag)) {
            return new ActivityIDologyOccupationSsnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_i_dology_occupation_ssn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKYCADDRESS: {
          if ("layout/activity_kyc_address_0".equals(tag)) {
            return new ActivityKycAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKYCINREVIEW: {
          if ("layout/activity_kyc_in_review_0".equals(tag)) {
            return new ActivityKycInReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kyc_in_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIMITSANDVERIFICATIONS: {
          if ("layout/activity_limits_and_verifications_0".equals(tag)) {
            return new ActivityLimitsAndVerificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_limits_and_verifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEPDECLARATION: {
          if ("layout/activity_pep_declaration_0".equals(tag)) {
            return new ActivityPepDeclarationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pep_declaration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEPINFO: {
          if ("layout/activity_pep_info_0".equals(tag)) {
            return new ActivityPepInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pep_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRISKPROVIDERERROR: {
          if ("layout/activity_risk_provider_error_0".equals(tag)) {
            return new ActivityRiskProviderErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_risk_provider_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALTEDGE: {
          if ("layout/activity_saltedge_0".equals(tag)) {
            return new ActivitySaltedgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saltedge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADSSCDOC: {
          if ("layout/activity_upload_ssc_doc_0".equals(tag)) {
            return new ActivityUploadSscDocBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_ssc_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSIDVERIFICATION: {
          if ("layout/activity_us_id_verification_0".equals(tag)) {
            return new ActivityUsIdVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_id_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSLIMITSOPTIONS: {
          if ("layout/activity_us_limits_options_0".equals(tag)) {
            return new ActivityUsLimitsOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_limits_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIDICATIONANDFEATURES: {
          if ("layout/activity_veridication_and_features_0".equals(tag)) {
            return new ActivityVeridicationAndFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_veridication_and_features is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETVERIFICATIONSANDFEATURES: {
          if ("layout/bottom_sheet_verifications_and_features_0".equals(tag)) {
            return new BottomSheetVerificationsAndFeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_verifications_and_features is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSLOCKED: {
          if ("layout/fragment_address_locked_0".equals(tag)) {
            return new FragmentAddressLockedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_locked is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOLOCATION: {
          if ("layout/fragment_geolocation_0".equals(tag)) {
            return new FragmentGeolocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geolocation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOLOCATIONFAIL: {
          if ("layout/fragment_geolocation_fail_0".equals(tag)) {
            return new FragmentGeolocationFailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geolocation_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKYCADDRESSMASCOT: {
          if ("layout/fragment_kyc_address_mascot_0".equals(tag)) {
            return new FragmentKycAddressMascotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_address_mascot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKYCMASCOT: {
          if ("layout/fragment_kyc_mascot_0".equals(tag)) {
            return new FragmentKycMascotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_mascot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKYCWIDGET: {
          if ("layout/fragment_kyc_widget_0".equals(tag)) {
            return new FragmentKycWidgetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kyc_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIDOC: {
          if ("layout/fragment_multidoc_0".equals(tag)) {
            return new FragmentMultidocBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multidoc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTRICTIONSMULTIDOC: {
          if ("layout/fragment_restrictions_multidoc_0".equals(tag)) {
            return new FragmentRestrictionsMultidocBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restrictions_multidoc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSIDCHOOSER: {
          if ("layout/fragment_us_id_chooser_0".equals(tag)) {
            return new FragmentUsIdChooserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_us_id_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBAVOPTION: {
          if ("layout/item_bav_option_0".equals(tag)) {
            return new ItemBavOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bav_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKYCCARD: {
          if ("layout/item_kyc_card_0".equals(tag)) {
            return new ItemKycCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kyc_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIMITSANDVERIFICATION: {
          if ("layout/item_limits_and_verification_0".equals(tag)) {
            return new ItemLimitsAndVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_limits_and_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSLIMITSOPTION: {
          if ("layout/item_us_limits_option_0".equals(tag)) {
            return new ItemUsLimitsOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_us_limits_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSLIMITSTITLE: {
          if ("layout/item_us_limits_title_0".equals(tag)) {
            return new ItemUsLimitsTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_us_limits_title is invalid. Received: " + tag);
        }
        // The comparison uses this tag string exactly as written, so the tag on the inflated root
        // has to carry the same spelling whatever the binding class is called.
        case  LAYOUT_ITEMVERIFICATIONBUTON: {
          if ("layout/item_verification_buton_0".equals(tag)) {
            return new ItemVerificationButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_verification_buton is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERIFICATIONLABEL: {
          if ("layout/item_verification_label_0".equals(tag)) {
            return new ItemVerificationLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_verification_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERIFICATIONLIMITFEATURE: {
          if ("layout/item_verification_limit_feature_0".equals(tag)) {
            return new ItemVerificationLimitFeatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_verification_limit_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERIFICATIONTAGGEDFEATURE: {
          if ("layout/item_verification_tagged_feature_0".equals(tag)) {
            return new ItemVerificationTaggedFeatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_verification_tagged_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_KYCSCREEN: {
          if ("layout/kyc_screen_0".equals(tag)) {
            return new KycScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for kyc_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMASCOTCHALLENGE: {
          if ("layout/view_mascot_challenge_0".equals(tag)) {
            return new ViewMascotChallengeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mascot_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPEPGOVAFFILIATIONGROUP: {
          if ("layout/view_pep_gov_affiliation_group_0".equals(tag)) {
            // The four view_pep_* bindings take a single root view, in both overloads (the array
            // overload passes its first view).
            return new ViewPepGovAffiliationGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pep_gov_affiliation_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPEPPARENTSCHILDRENGROUP: {
          if ("layout/view_pep_parents_children_group_0".equals(tag)) {
            return new ViewPepParentsChildrenGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pep_parents_children_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPEPROLEGROUP: {
          if ("layout/view_pep_role_group_0".equals(tag)) {
            return new ViewPepRoleGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pep_role_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPEPSPOUSEGROUP: {
          if ("layout/view_pep_spouse_group_0".equals(tag)) {
            return new ViewPepSpouseGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pep_spouse_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, because every number from 1 to 46 has a case that
    // either returns or throws. Null signals that this mapper has no binding for the given id.
    return null;
  }

  /**
   * Reverse of the tag check, turning a root tag such as "layout/kyc_screen_0" into
   * LayoutIds.KYC_SCREEN through LayoutTags. A null tag and an unknown tag both give 0, so a
   * caller cannot tell them apart from the result alone.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching LayoutTags here is what triggers its static initialiser. The map is therefore only
    // built if some caller asks for a layout id by tag.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // The conditional avoids unboxing a null Integer, which would throw NullPointerException for
    // an unknown tag; 0 is returned instead, matching the null-tag case above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a BR id. Ids 0 to 5 give "_all", "contractPresenter", "model",
   * "presenter", "subtitle" and "title". Any other id, negative ones included, gives null, because
   * SparseArray.get returns null for a missing key and the value is passed straight through.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrStrings.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on every call, with nothing cached between calls.
   * The 8 given to ArrayList is only its initial capacity, and it matches the eight mappers added
   * below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first entry is the library's baseAdapters mapper. The rest are the mappers of other
    // packages in this program, appended in the order shown, so the list's order is fixed by these
    // lines.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
    result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
    result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variant for layouts whose binding may span several root views. It reads the tag only from
   * views[0] and passes only that view to the constructor, so the other elements of the array are
   * ignored.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] read below always has
    // an element to index.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same translation as the single-view overload: a layout this module does not know gives 0,
    // skips the tag check and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout is tag-checked here, including the 42 that have no case below. Such a
      // layout with a tagged first view passes the check and then returns null, while one with an
      // untagged first view throws RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local numbers 43 to 46 have cases. For example, layoutId = LayoutIds.KYC_SCREEN gives
      // 41, which matches none of them and falls out of the switch to return null, even though the
      // single-view overload would build a binding for it.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWPEPGOVAFFILIATIONGROUP: {
          if ("layout/view_pep_gov_affiliation_group_0".equals(tag)) {
            return new ViewPepGovAffiliationGroupBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_pep_gov_affiliation_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPEPPARENTSCHILDRENGROUP: {
          if ("layout/view_pep_parents_children_group_0".equals(tag)) {
            return new ViewPepParentsChildrenGroupBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_pep_parents_children_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPEPROLEGROUP: {
          if ("layout/view_pep_role_group_0".equals(tag)) {
            return new ViewPepRoleGroupBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_pep_role_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPEPSPOUSEGROUP: {
          if ("layout/view_pep_spouse_group_0".equals(tag)) {
            return new ViewPepSpouseGroupBinding(component, views[0]);
          }
          throw new IllegalArgumentException("The tag for view_pep_spouse_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an empty input, an unknown id, or any known id other than the four view_pep_*
    // layouts, provided the first view carried a tag.
    return null;
  }

  /**
   * Keeps the tag-to-layout map in its own nested class, so Java's lazy class initialisation
   * creates it on the first getLayoutId call rather than when the outer class loads. Its keys are
   * the same strings that getDataBinder compares tags against.
   */
  private static class LayoutTags {
    /**
     * The initial capacity of 46 rounds up to a table of 64 buckets with a threshold of 48 under
     * the default load factor, so all 46 entries fit without a resize.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(46);

    static {
      // Each key must match the string in the corresponding getDataBinder case, including the
      // trailing "_0". If a tag is edited in one place but not the other, getLayoutId and
      // getDataBinder disagree for that layout. A duplicated key would keep only the value from
      // the later put.
      tagToLayoutId.put("layout/activity_account_locked_0", layouts.LayoutIds.ACTIVITY_ACCOUNT_LOCKED);
      tagToLayoutId.put("layout/activity_address_restriction_0", layouts.LayoutIds.ACTIVITY_ADDRESS_RESTRICTION);
      tagToLayoutId.put("layout/activity_attest_information_0", layouts.LayoutIds.ACTIVITY_ATTEST_INFORMATION);
      tagToLayoutId.put("layout/activity_au10tix_webview_0", layouts.LayoutIds.ACTIVITY_AU10TIX_WEBVIEW);
      tagToLayoutId.put("layout/activity_bank_account_verification_0", layouts.LayoutIds.ACTIVITY_BANK_ACCOUNT_VERIFICATION);
      tagToLayoutId.put("layout/activity_bank_verification_options_0", layouts.LayoutIds.ACTIVITY_BANK_VERIFICATION_OPTIONS);
      tagToLayoutId.put("layout/activity_biometric_consent_info_0", layouts.LayoutIds.ACTIVITY_BIOMETRIC_CONSENT_INFO);
      tagToLayoutId.put("layout/activity_i_dology_attest_full_ssn_0", layouts.LayoutIds.ACTIVITY_I_DOLOGY_ATTEST_FULL_SSN);
      tagToLayoutId.put("layout/activity_i_dology_escalation_0", layouts.LayoutIds.ACTIVITY_I_DOLOGY_ESCALATION);
      tagToLayoutId.put("layout/activity_i_dology_occupation_ssn_0", layouts.LayoutIds.ACTIVITY_I_DOLOGY_OCCUPATION_SSN);
      tagToLayoutId.put("layout/activity_kyc_address_0", layouts.LayoutIds.ACTIVITY_KYC_ADDRESS);
      tagToLayoutId.put("layout/activity_kyc_in_review_0", layouts.LayoutIds.ACTIVITY_KYC_IN_REVIEW);
      tagToLayoutId.put("layout/activity_limits_and_verifications_0", layouts.LayoutIds.ACTIVITY_LIMITS_AND_VERIFICATIONS);
      tagToLayoutId.put("layout/activity_pep_declaration_0", layouts.LayoutIds.ACTIVITY_PEP_DECLARATION);
      tagToLayoutId.put("layout/activity_pep_info_0", layouts.LayoutIds.ACTIVITY_PEP_INFO);
      tagToLayoutId.put("layout/activity_risk_provider_error_0", layouts.LayoutIds.ACTIVITY_RISK_PROVIDER_ERROR);
      tagToLayoutId.put("layout/activity_saltedge_0", layouts.LayoutIds.ACTIVITY_SALTEDGE);
      tagToLayoutId.put("layout/activity_upload_ssc_doc_0", layouts.LayoutIds.ACTIVITY_UPLOAD_SSC_DOC);
      tagToLayoutId.put("layout/activity_us_id_verification_0", layouts.LayoutIds.ACTIVITY_US_ID_VERIFICATION);
      tagToLayoutId.put("layout/activity_us_limits_options_0", layouts.LayoutIds.ACTIVITY_US_LIMITS_OPTIONS);
      tagToLayoutId.put("layout/activity_veridication_and_features_0", layouts.LayoutIds.ACTIVITY_VERIDICATION_AND_FEATURES);
      tagToLayoutId.put("layout/bottom_sheet_verifications_and_features_0", layouts.LayoutIds.BOTTOM_SHEET_VERIFICATIONS_AND_FEATURES);
      tagToLayoutId.put("layout/fragment_address_locked_0", layouts.LayoutIds.FRAGMENT_ADDRESS_LOCKED);
      tagToLayoutId.put("layout/fragment_geolocation_0", layouts.LayoutIds.FRAGMENT_GEOLOCATION);
      tagToLayoutId.put("layout/fragment_geolocation_fail_0", layouts.LayoutIds.FRAGMENT_GEOLOCATION_FAIL);
      tagToLayoutId.put("layout/fragment_kyc_address_mascot_0", layouts.LayoutIds.FRAGMENT_KYC_ADDRESS_MASCOT);
      tagToLayoutId.put("layout/fragment_kyc_mascot_0", layouts.LayoutIds.FRAGMENT_KYC_MASCOT);
      tagToLayoutId.put("layout/fragment_kyc_widget_0", layouts.LayoutIds.FRAGMENT_KYC_WIDGET);
      tagToLayoutId.put("layout/fragment_multidoc_0", layouts.LayoutIds.FRAGMENT_MULTIDOC);
      tagToLayoutId.put("layout/fragment_restrictions_multidoc_0", layouts.LayoutIds.FRAGMENT_RESTRICTIONS_MULTIDOC);
      tagToLayoutId.put("layout/fragment_us_id_chooser_0", layouts.LayoutIds.FRAGMENT_US_ID_CHOOSER);
      tagToLayoutId.put("layout/item_bav_option_0", layouts.LayoutIds.ITEM_BAV_OPTION);
      tagToLayoutId.put("layout/item_kyc_card_0", layouts.LayoutIds.ITEM_KYC_CARD);
      tagToLayoutId.put("layout/item_limits_and_verification_0", layouts.LayoutIds.ITEM_LIMITS_AND_VERIFICATION);
      tagToLayoutId.put("layout/item_us_limits_option_0", layouts.LayoutIds.ITEM_US_LIMITS_OPTION);
      tagToLayoutId.put("layout/item_us_limits_title_0", layouts.LayoutIds.ITEM_US_LIMITS_TITLE);
      tagToLayoutId.put("layout/item_verification_buton_0", layouts.LayoutIds.ITEM_VERIFICATION_BUTON);
      tagToLayoutId.put("layout/item_verification_label_0", layouts.LayoutIds.ITEM_VERIFICATION_LABEL);
      tagToLayoutId.put("layout/item_verification_limit_feature_0", layouts.LayoutIds.ITEM_VERIFICATION_LIMIT_FEATURE);
      tagToLayoutId.put("layout/item_verification_tagged_feature_0", layouts.LayoutIds.ITEM_VERIFICATION_TAGGED_FEATURE);
      tagToLayoutId.put("layout/kyc_screen_0", layouts.LayoutIds.KYC_SCREEN);
      tagToLayoutId.put("layout/view_mascot_challenge_0", layouts.LayoutIds.VIEW_MASCOT_CHALLENGE);
      tagToLayoutId.put("layout/view_pep_gov_affiliation_group_0", layouts.LayoutIds.VIEW_PEP_GOV_AFFILIATION_GROUP);
      tagToLayoutId.put("layout/view_pep_parents_children_group_0", layouts.LayoutIds.VIEW_PEP_PARENTS_CHILDREN_GROUP);
      tagToLayoutId.put("layout/view_pep_role_group_0", layouts.LayoutIds.VIEW_PEP_ROLE_GROUP);
      tagToLayoutId.put("layout/view_pep_spouse_group_0", layouts.LayoutIds.VIEW_PEP_SPOUSE_GROUP);
    }
  }

  /**
   * Indexed by BR id and holding the six names convertBrIdToString can return. Like LayoutTags, it
   * is only initialised when first touched, here by the first convertBrIdToString call.
   */
  private static class BrStrings {
    static final SparseArray<String> brNames = new SparseArray<String>(6);

    static {
      // Id 0 holds "_all", and ids 1 to 5 hold the property names in alphabetical order. Ids not
      // put here make convertBrIdToString return null.
      brNames.put(0, "_all");
      brNames.put(1, "contractPresenter");
      brNames.put(2, "model");
      brNames.put(3, "presenter");
      brNames.put(4, "subtitle");
      brNames.put(5, "title");
    }
  }
}
