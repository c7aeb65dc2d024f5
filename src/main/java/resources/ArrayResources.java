package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ArrayResources {
    private ArrayResources() {
    }

    public static final int upload_file_options = com.solvibex.skrillpayments.R.string.upload_file_options;
}
