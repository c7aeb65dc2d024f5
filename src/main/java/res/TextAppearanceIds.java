package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class TextAppearanceIds {
    private TextAppearanceIds() {
    }

    public static final int defaultAppearance = com.solvibex.skrillpayments.R.style.default_appearance;
}
