/*
 * Holds R ids for the marketing preference channels: email, push, SMS, social, targeted and third
 * party. Each channel has a title and a description string.
 */
package privacyresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MarketingResources {
    private MarketingResources() {
    }

    public static final int emailDescriptionRes = com.solvibex.skrillpayments.R.string.email_description_res;
    public static final int emailTitleRes = com.solvibex.skrillpayments.R.string.email_title_res;
    public static final int pushDescriptionRes = com.solvibex.skrillpayments.R.string.push_description_res;
    public static final int pushTitleRes = com.solvibex.skrillpayments.R.string.push_title_res;
    public static final int smsDescriptionRes = com.solvibex.skrillpayments.R.string.sms_description_res;
    public static final int smsTitleRes = com.solvibex.skrillpayments.R.string.sms_title_res;
    public static final int socialDescriptionRes = com.solvibex.skrillpayments.R.string.social_description_res;
    /**
     * One of only two drawable ids here; targeted is the only other channel with an icon.
     */
    public static final int socialIconRes = com.solvibex.skrillpayments.R.drawable.social_icon_res;
    public static final int socialTitleRes = com.solvibex.skrillpayments.R.string.social_title_res;
    public static final int targetedDescriptionRes = com.solvibex.skrillpayments.R.string.targeted_description_res;
    /**
     * The other drawable id; email, push, SMS and third party have no icon field.
     */
    public static final int targetedIconRes = com.solvibex.skrillpayments.R.drawable.targeted_icon_res;
    public static final int targetedTitleRes = com.solvibex.skrillpayments.R.string.targeted_title_res;
    public static final int thirdPartyDescriptionRes = com.solvibex.skrillpayments.R.string.third_party_description_res;
    public static final int thirdPartyTitleRes = com.solvibex.skrillpayments.R.string.third_party_title_res;
}
