/*
 * Int constants for string resources: a few literals, then fields copied from R.string, and a
 * nested class that holds the limit texts. Callers pass these values wherever Android expects a
 * string resource id.
 */
package app.resources4;

/**
 * String resource ids of this module.
 */
public final class StringIds {
  /**
   * A static final int set from a literal is a compile-time constant, so each reading class gets a
   * copy of the value; changing it needs those classes rebuilt.
   */
  public static final int stringIdOne = 2131951616;

  /**
   * Declared out of value order: stringIdOne 2131951616 < stringIdTwo 2131951619 < stringIdThree
   * 2131951626.
   */
  public static final int stringIdThree = 2131951626;

  public static final int stringIdTwo = 2131951619;
  /**
   * From here on the fields are sorted by Java name, so a new entry's position follows from its
   * name.
   */
  public static final int acceptedButton = com.solvibex.skrillpayments.R.string.accepted_button;
  public static final int cancelledButton = com.solvibex.skrillpayments.R.string.cancelled_button;
  public static final int cancelledTitle = com.solvibex.skrillpayments.R.string.cancelled_title;
  public static final int declinedButton = com.solvibex.skrillpayments.R.string.declined_button;
  public static final int declinedMessage = com.solvibex.skrillpayments.R.string.declined_message;
  public static final int deliveryMethodBank = com.solvibex.skrillpayments.R.string.delivery_method_bank;
  public static final int deliveryMethodOperator = com.solvibex.skrillpayments.R.string.delivery_method_operator;
  /**
   * The Java name drops the resource's suffix; it points at deposit_button_transfer, so search for
   * that name in the resources.
   */
  public static final int depositButton = com.solvibex.skrillpayments.R.string.deposit_button_transfer;
  public static final int dismissButton = com.solvibex.skrillpayments.R.string.dismiss_button;
  public static final int errorTitle = com.solvibex.skrillpayments.R.string.error_title;
  public static final int failedMessage = com.solvibex.skrillpayments.R.string.failed_message;
  public static final int failedTitle = com.solvibex.skrillpayments.R.string.failed_title;
  public static final int helpMessageDetails = com.solvibex.skrillpayments.R.string.help_message_details;
  public static final int helpMessageIntro = com.solvibex.skrillpayments.R.string.help_message_intro;
  public static final int highRiskButton = com.solvibex.skrillpayments.R.string.high_risk_button;
  /**
   * A few fields keep the resource's snake-case spelling, and callers must use it exactly as
   * written.
   */
  public static final int money_transfer_referral_title = com.solvibex.skrillpayments.R.string.money_transfer_referral_title;
  public static final int okButton = com.solvibex.skrillpayments.R.string.ok_button;
  public static final int paymentMethodAch = com.solvibex.skrillpayments.R.string.payment_method_ach;
  public static final int paymentMethodBankwire = com.solvibex.skrillpayments.R.string.payment_method_bankwire;
  public static final int paymentMethodCreditCard = com.solvibex.skrillpayments.R.string.payment_method_credit_card;
  public static final int paymentMethodDebitCard = com.solvibex.skrillpayments.R.string.payment_method_debit_card;
  public static final int paymentMethodInstantBankTransfer = com.solvibex.skrillpayments.R.string.payment_method_instant_bank_transfer;
  public static final int paymentMethodPaysafecash = com.solvibex.skrillpayments.R.string.payment_method_paysafecash;
  public static final int paymentMethodSofort = com.solvibex.skrillpayments.R.string.payment_method_sofort;
  public static final int paysafecashButton = com.solvibex.skrillpayments.R.string.paysafecash_button;
  public static final int pendingAmountMessage = com.solvibex.skrillpayments.R.string.pending_amount_message;
  public static final int pendingHelpDetails = com.solvibex.skrillpayments.R.string.pending_help_details;
  public static final int pendingHelpIntro = com.solvibex.skrillpayments.R.string.pending_help_intro;
  public static final int pendingTitle = com.solvibex.skrillpayments.R.string.pending_title;
  public static final int privacy_notice_title = com.solvibex.skrillpayments.R.string.privacy_notice_title;
  public static final int promoTermsTitle = com.solvibex.skrillpayments.R.string.promo_terms_title;
  public static final int rafTermsTitle = com.solvibex.skrillpayments.R.string.raf_terms_title;
  public static final int recipientMessage = com.solvibex.skrillpayments.R.string.recipient_message;
  /**
   * Points at referral_bonus_title_amount, not at a resource named referral_bonus_title.
   */
  public static final int referral_bonus_title = com.solvibex.skrillpayments.R.string.referral_bonus_title_amount;
  public static final int referral_details_description = com.solvibex.skrillpayments.R.string.referral_details_description;
  public static final int referral_details_subtitle = com.solvibex.skrillpayments.R.string.referral_details_subtitle;
  public static final int referral_share_message = com.solvibex.skrillpayments.R.string.referral_share_message;
  public static final int referral_share_subject = com.solvibex.skrillpayments.R.string.referral_share_subject;
  public static final int referral_terms_and_privacy_privacy_link = com.solvibex.skrillpayments.R.string.referral_terms_and_privacy_privacy_link;
  public static final int referral_terms_and_privacy_terms_link = com.solvibex.skrillpayments.R.string.referral_terms_and_privacy_terms_link;
  public static final int referral_terms_and_privacy_text = com.solvibex.skrillpayments.R.string.referral_terms_and_privacy_text;
  public static final int referral_terms_link = com.solvibex.skrillpayments.R.string.referral_terms_link;
  public static final int referral_terms_text = com.solvibex.skrillpayments.R.string.referral_terms_text;
  public static final int referral_terms_title = com.solvibex.skrillpayments.R.string.referral_terms_title;
  public static final int referral_total_bonus_subtitle = com.solvibex.skrillpayments.R.string.referral_total_bonus_subtitle;
  /**
   * Refer to this by the name as it stands.
   */
  public static final int resIdLowR5 = com.solvibex.skrillpayments.R.string.res_id_low_r5;
  public static final int retryMessage = com.solvibex.skrillpayments.R.string.retry_message;
  public static final int successButton = com.solvibex.skrillpayments.R.string.success_button;
  public static final int successMessageDetails = com.solvibex.skrillpayments.R.string.success_message_details;
  public static final int successMessageIntro = com.solvibex.skrillpayments.R.string.success_message_intro;
  public static final int successTitle = com.solvibex.skrillpayments.R.string.success_title;
  public static final int transferFailedMessage = com.solvibex.skrillpayments.R.string.transfer_failed_message;
  public static final int transferFailedTitle = com.solvibex.skrillpayments.R.string.transfer_failed_title;
  public static final int transferReference = com.solvibex.skrillpayments.R.string.transfer_reference;
  public static final int verifyButton = com.solvibex.skrillpayments.R.string.verify_button;
  public static final int verifyErrorMessage = com.solvibex.skrillpayments.R.string.verify_error_message;
  public static final int verifyLimitMessage = com.solvibex.skrillpayments.R.string.verify_limit_message;
  public static final int verifyLimitTitle = com.solvibex.skrillpayments.R.string.verify_limit_title;
  public static final int verifyPendingTitle = com.solvibex.skrillpayments.R.string.verify_pending_title;
  public static final int verifySecondaryButton = com.solvibex.skrillpayments.R.string.verify_secondary_button;
  public static final int verifyTitle = com.solvibex.skrillpayments.R.string.verify_title;
  public static final int warningButton = com.solvibex.skrillpayments.R.string.warning_button;
  public static final int warningMessageDetails = com.solvibex.skrillpayments.R.string.warning_message_details;
  public static final int warningMessageIntro = com.solvibex.skrillpayments.R.string.warning_message_intro;
  public static final int warningTitle = com.solvibex.skrillpayments.R.string.warning_title;
    /**
     * Reached as StringIds.ResourceIds; the private constructor stops it from being instantiated.
     */
    public static final class ResourceIds {
        private ResourceIds() {
        }
        /**
         * Daily, weekly and monthly each come as Description, DescriptionWithAch and Info; each
         * one is a separate resource, so changing one period's text leaves the others as they are.
         */
        public static final int dailyLimitDescription = com.solvibex.skrillpayments.R.string.daily_limit_description;
        public static final int dailyLimitDescriptionWithAch = com.solvibex.skrillpayments.R.string.daily_limit_description_with_ach;
        public static final int dailyLimitInfo = com.solvibex.skrillpayments.R.string.daily_limit_info;
        /**
         * These two have no period prefix, so they are shared across daily, weekly and monthly.
         */
        public static final int limitAvailable = com.solvibex.skrillpayments.R.string.limit_available;
        public static final int limitInUse = com.solvibex.skrillpayments.R.string.limit_in_use;
        public static final int monthlyLimitDescription = com.solvibex.skrillpayments.R.string.monthly_limit_description;
        public static final int monthlyLimitDescriptionWithAch = com.solvibex.skrillpayments.R.string.monthly_limit_description_with_ach;
        public static final int monthlyLimitInfo = com.solvibex.skrillpayments.R.string.monthly_limit_info;
        public static final int weeklyLimitDescription = com.solvibex.skrillpayments.R.string.weekly_limit_description;
        public static final int weeklyLimitDescriptionWithAch = com.solvibex.skrillpayments.R.string.weekly_limit_description_with_ach;
        public static final int weeklyLimitInfo = com.solvibex.skrillpayments.R.string.weekly_limit_info;
    }
}
