package contactusresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DrawableResources {
    private DrawableResources() {
    }

    public static final int chipSelectedBackground = com.solvibex.skrillpayments.R.drawable.chip_selected_background;
}
