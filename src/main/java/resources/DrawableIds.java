package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int liveStatusIcon = com.solvibex.skrillpayments.R.drawable.live_status_icon;
}
