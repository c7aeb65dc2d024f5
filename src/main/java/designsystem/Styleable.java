package designsystem;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] SkeletonItemView = com.solvibex.skrillpayments.R.styleable.SkeletonItemView;
    public static final int SkeletonItemView_skeletonCornerRadius = com.solvibex.skrillpayments.R.styleable.SkeletonItemView_skeletonCornerRadius;
    public static final int SkeletonItemView_skeletonRelativeCornerRadius = com.solvibex.skrillpayments.R.styleable.SkeletonItemView_skeletonRelativeCornerRadius;
}
