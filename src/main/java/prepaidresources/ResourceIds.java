package prepaidresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int cardBrandTitle = com.solvibex.skrillpayments.R.string.card_brand_title;
    public static final int defaultCardBrand = com.solvibex.skrillpayments.R.string.default_card_brand;
    public static final int messageDialogNegativeText = com.solvibex.skrillpayments.R.string.message_dialog_negative_text;
    public static final int prepaidCardPendingRejectedSubtitle = com.solvibex.skrillpayments.R.string.prepaid_card_pending_rejected_subtitle;
    public static final int prepaidCardPendingRejectedTag = com.solvibex.skrillpayments.R.string.prepaid_card_pending_rejected_tag;
    public static final int prepaidCardPendingRejectedTitle = com.solvibex.skrillpayments.R.string.prepaid_card_pending_rejected_title;
    public static final int prepaidCardPendingSubtitle = com.solvibex.skrillpayments.R.string.prepaid_card_pending_subtitle;
    public static final int prepaidCardPendingTag = com.solvibex.skrillpayments.R.string.prepaid_card_pending_tag;
    public static final int prepaidCardPendingTitle = com.solvibex.skrillpayments.R.string.prepaid_card_pending_title;
    public static final int prepaidCardSuspendedTag = com.solvibex.skrillpayments.R.string.prepaid_card_suspended_tag;
    public static final int webPageTitle = com.solvibex.skrillpayments.R.string.web_page_title;
}
