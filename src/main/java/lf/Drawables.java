package lf;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int bg_rating_selected = com.solvibex.skrillpayments.R.drawable.bg_rating_selected;
}
