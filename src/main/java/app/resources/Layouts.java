package app.resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int view_spinner_input = com.solvibex.skrillpayments.R.layout.view_spinner_input;
}
