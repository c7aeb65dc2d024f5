package palette;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PaletteColors {
    private PaletteColors() {
    }

    public static final int link = com.solvibex.skrillpayments.R.string.link;
}
