package app.res3;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int GENERIC_ERROR = com.solvibex.skrillpayments.R.string.generic_error;
    public static final int printJobName = com.solvibex.skrillpayments.R.string.print_job_name;
}
