package contactus;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int help_center_title = com.solvibex.skrillpayments.R.string.help_center_title;
}
