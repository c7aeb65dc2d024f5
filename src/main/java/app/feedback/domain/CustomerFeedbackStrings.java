package app.feedback.domain;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class CustomerFeedbackStrings {
    private CustomerFeedbackStrings() {
    }

    public static final int failureDescription = com.solvibex.skrillpayments.R.string.failure_description;
    public static final int failureTitle = com.solvibex.skrillpayments.R.string.failure_title;
    public static final int successTitle = com.solvibex.skrillpayments.R.string.success_title;
}
