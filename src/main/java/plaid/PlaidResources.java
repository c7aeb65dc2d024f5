package plaid;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PlaidResources {
    private PlaidResources() {
    }

    public static final class string {
        private string() {
        }
        public static final int accountAddedDescription = com.solvibex.skrillpayments.R.string.accountAddedDescription;
        public static final int accountAddedTitle = com.solvibex.skrillpayments.R.string.accountAddedTitle;
        public static final int unverifiedContinueButton = com.solvibex.skrillpayments.R.string.unverifiedContinueButton;
    }
}
