package promocalendarres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class RentaNexStrings {
    private RentaNexStrings() {
    }

    public static final int headerButtonText = com.solvibex.skrillpayments.R.string.header_button_text;
}
