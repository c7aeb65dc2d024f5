package labels;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LabelStrings {
    private LabelStrings() {
    }

    public static final int defaultLabel = com.solvibex.skrillpayments.R.string.default_label;
}
