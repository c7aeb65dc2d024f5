package resources.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int label = com.solvibex.skrillpayments.R.string.label;
    public static final int titleFormat = com.solvibex.skrillpayments.R.string.title_format;
}
