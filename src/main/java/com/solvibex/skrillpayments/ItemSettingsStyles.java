package com.solvibex.skrillpayments;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ItemSettingsStyles {
    private ItemSettingsStyles() {
    }

    public static final int[] DOUBLE_AMOUNT_VIEW = com.solvibex.skrillpayments.R.styleable.DoubleAmountView;
    public static final int[] SkeletonView = com.solvibex.skrillpayments.R.styleable.SkeletonView;
    public static final int disclaimerViewAttrs = com.solvibex.skrillpayments.R.string.disclaimer_view_attrs;
    public static final int[] labeledProgressBarAttrs = com.solvibex.skrillpayments.R.styleable.LabeledProgressBar;
    public static final int[] styleable = com.solvibex.skrillpayments.R.styleable.ItemSettingsTemplateView;
    public static final int[] twoWaySkeletonViewAttrs = com.solvibex.skrillpayments.R.styleable.TwoWaySkeletonView;
}
