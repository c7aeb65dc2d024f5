package designsystem;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Colors {
    private Colors() {
    }

    public static final int skeletonFill = com.solvibex.skrillpayments.R.color.skeleton_fill;
}
