/*
 * Gives the app's generated R ids readable Java names, so callers can take them from one place
 * instead of from R directly. The top-level fields are string ids plus one drawable id. The nested
 * StyleIds class groups option names, deposit option labels, dialog, error, tooltip and URL path
 * strings, together with three style ids. The nested ViewIds class holds one view id. Each field
 * is a static final int set once when its class is initialized, so there is no shared mutable
 * state and no call order to respect; callers only read the fields.
 */
package app.res3;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AppResources {
    /**
     * The private constructor stops instantiation, because the class only holds static fields;
     * both nested classes follow the same pattern.
     */
    private AppResources() {
    }

    /**
     * The promo card's message, subtitle and title are three separate string entries, so editing
     * the text of one leaves the other two unchanged and each can be localized on its own.
     */
    public static final int achPromoCardMessage = com.solvibex.skrillpayments.R.string.ach_promo_card_message;
    public static final int achPromoCardSubtitle = com.solvibex.skrillpayments.R.string.ach_promo_card_subtitle;
    public static final int achPromoCardTitle = com.solvibex.skrillpayments.R.string.ach_promo_card_title;
    /**
     * Only the id is held here; the heading text lives in the string resource, so rewording it
     * means editing that entry, not this field.
     */
    public static final int additionalDetailsTitle = com.solvibex.skrillpayments.R.string.additional_details_title;
    /**
     * Same three-part grouping as the promo card fields above: message, subtitle and title each
     * point at their own string entry.
     */
    public static final int nonGamblingCardMessage = com.solvibex.skrillpayments.R.string.non_gambling_card_message;
    public static final int nonGamblingCardSubtitle = com.solvibex.skrillpayments.R.string.non_gambling_card_subtitle;
    public static final int nonGamblingCardTitle = com.solvibex.skrillpayments.R.string.non_gambling_card_title;
    /**
     * This is the only top-level field taken from R.drawable rather than R.string. It belongs with
     * drawable setters such as View.setBackgroundResource, not with text lookups.
     */
    public static final int snackbarBackground = com.solvibex.skrillpayments.R.drawable.snackbar_background;
    /**
     * Despite its name, this id comes from R.string, not R.style, so it names a text entry and
     * belongs with lookups such as getString.
     */
    public static final int styleResv4 = com.solvibex.skrillpayments.R.string.style_resv4;
    /**
     * Kept in snake_case to match its resource name, unlike most neighbours; callers use this
     * exact spelling, so renaming it means updating every caller.
     */
    public static final int toast_clipboard_text = com.solvibex.skrillpayments.R.string.toast_clipboard_text;

    /**
     * Despite the class name, nearly all of its fields come from R.string; only actionButtonStyle,
     * failureMessageStyle and failureTitleStyle come from R.style. As a public static nested
     * class, it is reached as AppResources.StyleIds and needs no AppResources instance.
     */
    public static final class StyleIds {
        /**
         * Private, so this holder cannot be instantiated either, like its enclosing class.
         */
        private StyleIds() {
        }
        /**
         * Many payment methods appear twice in this class, once as a *OptionName field and once as
         * a depositOption* field. The two point at different string entries, so changing one label
         * does not change the other.
         */
        public static final int achOptionName = com.solvibex.skrillpayments.R.string.ach_option_name;
        /**
         * The first of the three R.style ids in this class; pass it to a style or theme parameter,
         * not to a text lookup.
         */
        public static final int actionButtonStyle = com.solvibex.skrillpayments.R.style.action_button_style;
        /**
         * The tooltip's title and description are separate string entries, so each can be worded
         * and localized on its own.
         */
        public static final int addRapidTooltipDescription = com.solvibex.skrillpayments.R.string.add_rapid_tooltip_description;
        public static final int addRapidTooltipTitle = com.solvibex.skrillpayments.R.string.add_rapid_tooltip_title;
        /**
         * Although its name ends in Id, this field points at a string entry, like the message
         * field after it; the two are distinct resources with distinct ids.
         */
        public static final int amountLimitDisclaimerId = com.solvibex.skrillpayments.R.string.amount_limit_disclaimer_id;
        public static final int amountLimitDisclaimerMessage = com.solvibex.skrillpayments.R.string.amount_limit_disclaimer_message;
        public static final int arrows_basic_327 = com.solvibex.skrillpayments.R.string.arrows_basic_327;
        public static final int astropayCashOptionName = com.solvibex.skrillpayments.R.string.astropay_cash_option_name;
        public static final int astropayOfflineBankOptionName = com.solvibex.skrillpayments.R.string.astropay_offline_bank_option_name;
        /**
         * The fields follow alphabetical order, so subtitle comes before title here; that order
         * says nothing about how they are shown.
         */
        public static final int autoTopUpSubtitle = com.solvibex.skrillpayments.R.string.auto_top_up_subtitle;
        public static final int autoTopUpTitle = com.solvibex.skrillpayments.R.string.auto_top_up_title;
        public static final int bankTransferOptionName = com.solvibex.skrillpayments.R.string.bank_transfer_option_name;
        public static final int bankwireOptionName = com.solvibex.skrillpayments.R.string.bankwire_option_name;
        public static final int bizumOptionName = com.solvibex.skrillpayments.R.string.bizum_option_name;
        public static final int blikOptionName = com.solvibex.skrillpayments.R.string.blik_option_name;
        public static final int bokuOptionName = com.solvibex.skrillpayments.R.string.boku_option_name;
        public static final int boletoOptionName = com.solvibex.skrillpayments.R.string.boleto_option_name;
        public static final int cashPaymentsOptionName = com.solvibex.skrillpayments.R.string.cash_payments_option_name;
        /**
         * A generic input error string. invalidInputError further down is a different entry, so
         * edits to one message do not carry over to the other.
         */
        public static final int commonInputError = com.solvibex.skrillpayments.R.string.common_input_error;
        public static final int cvsOptionName = com.solvibex.skrillpayments.R.string.cvs_option_name;
        /**
         * This option name has no matching depositOption* field in this class, unlike most
         * *OptionName fields.
         */
        public static final int defaultOptionName = com.solvibex.skrillpayments.R.string.default_option_name;
        /**
         * The depositOption* fields run alphabetically from here to just before depositSubtitle.
         * Several of them have no *OptionName counterpart in this class, so their label exists
         * only in this form.
         */
        public static final int depositOptionAch = com.solvibex.skrillpayments.R.string.deposit_option_ach;
        public static final int depositOptionAmex = com.solvibex.skrillpayments.R.string.deposit_option_amex;
        public static final int depositOptionAstropayCash = com.solvibex.skrillpayments.R.string.deposit_option_astropay_cash;
        public static final int depositOptionAstropayOfflineBank = com.solvibex.skrillpayments.R.string.deposit_option_astropay_offline_bank;
        public static final int depositOptionBankTransfer = com.solvibex.skrillpayments.R.string.deposit_option_bank_transfer;
        public static final int depositOptionBizum = com.solvibex.skrillpayments.R.string.deposit_option_bizum;
        public static final int depositOptionBlik = com.solvibex.skrillpayments.R.string.deposit_option_blik;
        public static final int depositOptionBoku = com.solvibex.skrillpayments.R.string.deposit_option_boku;
        public static final int depositOptionBoleto = com.solvibex.skrillpayments.R.string.deposit_option_boleto;
        public static final int depositOptionCarteBleue = com.solvibex.skrillpayments.R.string.deposit_option_carte_bleue;
        public static final int depositOptionCashPayments = com.solvibex.skrillpayments.R.string.deposit_option_cash_payments;
        public static final int depositOptionCvs = com.solvibex.skrillpayments.R.string.deposit_option_cvs;
        public static final int depositOptionDiners = com.solvibex.skrillpayments.R.string.deposit_option_diners;
        public static final int depositOptionDollarGeneral = com.solvibex.skrillpayments.R.string.deposit_option_dollar_general;
        public static final int depositOptionEft = com.solvibex.skrillpayments.R.string.deposit_option_eft;
        public static final int depositOptionEnets = com.solvibex.skrillpayments.R.string.deposit_option_enets;
        public static final int depositOptionEpay = com.solvibex.skrillpayments.R.string.deposit_option_epay;
        public static final int depositOptionEuteller = com.solvibex.skrillpayments.R.string.deposit_option_euteller;
        public static final int depositOptionFastBankTransfer = com.solvibex.skrillpayments.R.string.deposit_option_fast_bank_transfer;
        public static final int depositOptionGir = com.solvibex.skrillpayments.R.string.deposit_option_gir;
        public static final int depositOptionGluepay = com.solvibex.skrillpayments.R.string.deposit_option_gluepay;
        public static final int depositOptionIdeal = com.solvibex.skrillpayments.R.string.deposit_option_ideal;
        public static final int depositOptionInstantBankTransfer = com.solvibex.skrillpayments.R.string.deposit_option_instant_bank_transfer;
        public static final int depositOptionInteracEtransfer = com.solvibex.skrillpayments.R.string.deposit_option_interac_etransfer;
        public static final int depositOptionJcb = com.solvibex.skrillpayments.R.string.deposit_option_jcb;
        public static final int depositOptionMaestro = com.solvibex.skrillpayments.R.string.deposit_option_maestro;
        public static final int depositOptionMastercard = com.solvibex.skrillpayments.R.string.deposit_option_mastercard;
        public static final int depositOptionMbway = com.solvibex.skrillpayments.R.string.deposit_option_mbway;
        public static final int depositOptionMisterCash = com.solvibex.skrillpayments.R.string.deposit_option_mister_cash;
        public static final int depositOptionMultibanco = com.solvibex.skrillpayments.R.string.deposit_option_multibanco;
        public static final int depositOptionMybank = com.solvibex.skrillpayments.R.string.deposit_option_mybank;
        public static final int depositOptionNetPlusCard = com.solvibex.skrillpayments.R.string.deposit_option_net_plus_card;
        public static final int depositOptionNeteller = com.solvibex.skrillpayments.R.string.deposit_option_neteller;
        public static final int depositOptionNetpay = com.solvibex.skrillpayments.R.string.deposit_option_netpay;
        public static final int depositOptionNordeaSolo = com.solvibex.skrillpayments.R.string.deposit_option_nordea_solo;
        public static final int depositOptionOnlineBanking = com.solvibex.skrillpayments.R.string.deposit_option_online_banking;
        public static final int depositOptionPagoEfectivo = com.solvibex.skrillpayments.R.string.deposit_option_pago_efectivo;
        public static final int depositOptionPagoFacil = com.solvibex.skrillpayments.R.string.deposit_option_pago_facil;
        public static final int depositOptionPayconiq = com.solvibex.skrillpayments.R.string.deposit_option_payconiq;
        public static final int depositOptionPaysafecard = com.solvibex.skrillpayments.R.string.deposit_option_paysafecard;
        public static final int depositOptionPaysafecash = com.solvibex.skrillpayments.R.string.deposit_option_paysafecash;
        public static final int depositOptionPix = com.solvibex.skrillpayments.R.string.deposit_option_pix;
        public static final int depositOptionPoli = com.solvibex.skrillpayments.R.string.deposit_option_poli;
        public static final int depositOptionPrzelewy = com.solvibex.skrillpayments.R.string.deposit_option_przelewy;
        public static final int depositOptionRapydBankRedirect = com.solvibex.skrillpayments.R.string.deposit_option_rapyd_bank_redirect;
        public static final int depositOptionRapydCash = com.solvibex.skrillpayments.R.string.deposit_option_rapyd_cash;
        public static final int depositOptionRapydEwallet = com.solvibex.skrillpayments.R.string.deposit_option_rapyd_ewallet;
        public static final int depositOptionSafetypayKhipu = com.solvibex.skrillpayments.R.string.deposit_option_safetypay_khipu;
        public static final int depositOptionSafetypayMach = com.solvibex.skrillpayments.R.string.deposit_option_safetypay_mach;
        public static final int depositOptionSafetypaySpei = com.solvibex.skrillpayments.R.string.deposit_option_safetypay_spei;
        public static final int depositOptionSkrillCard = com.solvibex.skrillpayments.R.string.deposit_option_skrill_card;
        public static final int depositOptionSkrillCardAtm = com.solvibex.skrillpayments.R.string.deposit_option_skrill_card_atm;
        public static final int depositOptionSkrillCardPos = com.solvibex.skrillpayments.R.string.deposit_option_skrill_card_pos;
        public static final int depositOptionSofort = com.solvibex.skrillpayments.R.string.deposit_option_sofort;
        public static final int depositOptionVisa = com.solvibex.skrillpayments.R.string.deposit_option_visa;
        /**
         * These two deposit strings sit after the option run only because the fields are sorted by
         * name.
         */
        public static final int depositSubtitle = com.solvibex.skrillpayments.R.string.deposit_subtitle;
        public static final int depositTitle = com.solvibex.skrillpayments.R.string.deposit_title;
        public static final int dollarGeneralOptionName = com.solvibex.skrillpayments.R.string.dollar_general_option_name;
        public static final int eftOptionName = com.solvibex.skrillpayments.R.string.eft_option_name;
        public static final int enetsOptionName = com.solvibex.skrillpayments.R.string.enets_option_name;
        public static final int epayOptionName = com.solvibex.skrillpayments.R.string.epay_option_name;
        public static final int eutellerOptionName = com.solvibex.skrillpayments.R.string.euteller_option_name;
        /**
         * The other two R.style ids in this class; like actionButtonStyle, they go to style
         * parameters rather than text lookups.
         */
        public static final int failureMessageStyle = com.solvibex.skrillpayments.R.style.failure_message_style;
        public static final int failureTitleStyle = com.solvibex.skrillpayments.R.style.failure_title_style;
        public static final int fastBankTransferOptionName = com.solvibex.skrillpayments.R.string.fast_bank_transfer_option_name;
        public static final int girOptionName = com.solvibex.skrillpayments.R.string.gir_option_name;
        public static final int gluePayOptionName = com.solvibex.skrillpayments.R.string.glue_pay_option_name;
        public static final int idealOptionName = com.solvibex.skrillpayments.R.string.ideal_option_name;
        public static final int instantBankTransferOptionName = com.solvibex.skrillpayments.R.string.instant_bank_transfer_option_name;
        public static final int interacEtransferOptionName = com.solvibex.skrillpayments.R.string.interac_etransfer_option_name;
        public static final int invalidInputError = com.solvibex.skrillpayments.R.string.invalid_input_error;
        public static final int mbwayOptionName = com.solvibex.skrillpayments.R.string.mbway_option_name;
        public static final int misterCashOptionName = com.solvibex.skrillpayments.R.string.mister_cash_option_name;
        public static final int multibancoOptionName = com.solvibex.skrillpayments.R.string.multibanco_option_name;
        public static final int mybankOptionName = com.solvibex.skrillpayments.R.string.mybank_option_name;
        public static final int netpayOptionName = com.solvibex.skrillpayments.R.string.netpay_option_name;
        public static final int nordeaSoloOptionName = com.solvibex.skrillpayments.R.string.nordea_solo_option_name;
        public static final int okDialogMessage = com.solvibex.skrillpayments.R.string.ok_dialog_message;
        public static final int onlineBankingOptionName = com.solvibex.skrillpayments.R.string.online_banking_option_name;
        public static final int pagoEfectivoOptionName = com.solvibex.skrillpayments.R.string.pago_efectivo_option_name;
        public static final int payconiqOptionName = com.solvibex.skrillpayments.R.string.payconiq_option_name;
        /**
         * Only the id of a string is held here. The path text lives in the string resource, so a
         * caller must resolve it, for example with getString, before building a URL from it.
         */
        public static final int paymentUrlPath = com.solvibex.skrillpayments.R.string.payment_url_path;
        public static final int paysafecardOptionName = com.solvibex.skrillpayments.R.string.paysafecard_option_name;
        public static final int paysafecashOptionName = com.solvibex.skrillpayments.R.string.paysafecash_option_name;
        /**
         * The pending dialog's button text and title are two separate entries, each resolved
         * through its own id.
         */
        public static final int pendingDialogButtonText = com.solvibex.skrillpayments.R.string.pending_dialog_button_text;
        public static final int pendingDialogTitle = com.solvibex.skrillpayments.R.string.pending_dialog_title;
        public static final int pixOptionName = com.solvibex.skrillpayments.R.string.pix_option_name;
        public static final int poliOptionName = com.solvibex.skrillpayments.R.string.poli_option_name;
        public static final int przelewyOptionName = com.solvibex.skrillpayments.R.string.przelewy_option_name;
        public static final int rapydBankRedirectOptionName = com.solvibex.skrillpayments.R.string.rapyd_bank_redirect_option_name;
        public static final int rapydCashOptionName = com.solvibex.skrillpayments.R.string.rapyd_cash_option_name;
        public static final int rapydEwalletRedirectOptionName = com.solvibex.skrillpayments.R.string.rapyd_ewallet_redirect_option_name;
        public static final int safetypayItauDebinOptionName = com.solvibex.skrillpayments.R.string.safetypay_itau_debin_option_name;
        public static final int safetypayKhipuOptionName = com.solvibex.skrillpayments.R.string.safetypay_khipu_option_name;
        public static final int safetypayMachOptionName = com.solvibex.skrillpayments.R.string.safetypay_mach_option_name;
        public static final int safetypayPagoFacilOptionName = com.solvibex.skrillpayments.R.string.safetypay_pago_facil_option_name;
        public static final int safetypaySpeiOptionName = com.solvibex.skrillpayments.R.string.safetypay_spei_option_name;
        public static final int sofortOptionName = com.solvibex.skrillpayments.R.string.sofort_option_name;
        /**
         * Another field named like a style but read from R.string, so it resolves to text.
         */
        public static final int styleResY = com.solvibex.skrillpayments.R.string.style_res_y;
        /**
         * Like paymentUrlPath, this holds only the id of a string whose text is the path; changing
         * the path means editing that string entry.
         */
        public static final int supportUrlPath = com.solvibex.skrillpayments.R.string.support_url_path;
        /**
         * A title and body pair kept in snake_case to match their resource names; both are string
         * entries.
         */
        public static final int torvidex_not_selected_disclaimer = com.solvibex.skrillpayments.R.string.torvidex_not_selected_disclaimer;
        public static final int torvidex_not_selected_disclaimer_title = com.solvibex.skrillpayments.R.string.torvidex_not_selected_disclaimer_title;
    }

    /**
     * This nested class has the same simple name as the top-level app.res3.ViewIds. Inside
     * AppResources, the name ViewIds means this nested class, so code here that needs the
     * top-level one must write app.res3.ViewIds. Code elsewhere reaches this one as
     * AppResources.ViewIds.
     */
    public static final class ViewIds {
        /**
         * Private, so this holder is never instantiated.
         */
        private ViewIds() {
        }
        /**
         * Differs from fragment_container in the top-level app.res3.ViewIds: they are two distinct
         * view ids. findViewById with the wrong one finds the other view, or returns null when the
         * layout has no view with that id.
         */
        public static final int actual_fragment_container = com.solvibex.skrillpayments.R.id.actual_fragment_container;
    }
}
