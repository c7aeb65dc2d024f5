package app.threeds;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ThreeDSecureDimens {
    private ThreeDSecureDimens() {
    }

    public static final int buttonCornerRadius = com.solvibex.skrillpayments.R.dimen.button_corner_radius;
}
