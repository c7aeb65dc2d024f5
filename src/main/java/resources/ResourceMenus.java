package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceMenus {
    private ResourceMenus() {
    }

    public static final int verificationAndFeatures = com.solvibex.skrillpayments.R.menu.verification_and_features;
}
