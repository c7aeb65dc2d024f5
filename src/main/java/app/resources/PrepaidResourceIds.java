package app.resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PrepaidResourceIds {
    private PrepaidResourceIds() {
    }

    public static final int applicationRejectTitle = com.solvibex.skrillpayments.R.string.application_reject_title;
    public static final int notNow = com.solvibex.skrillpayments.R.string.not_now;
    public static final int prepaidEducationAlertBody = com.solvibex.skrillpayments.R.string.prepaid_education_alert_body;
    public static final int prepaidEducationAlertMaxCards = com.solvibex.skrillpayments.R.string.prepaid_education_alert_max_cards;
    public static final int prepaidEducationAlertTitle = com.solvibex.skrillpayments.R.string.prepaid_education_alert_title;
    public static final int prepaidEducationReapplyDescription = com.solvibex.skrillpayments.R.string.prepaid_education_reapply_description;
    public static final int termsTitle = com.solvibex.skrillpayments.R.string.terms_title;
}
