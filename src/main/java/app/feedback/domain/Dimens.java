package app.feedback.domain;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Dimens {
    private Dimens() {
    }

    public static final int multipleRowMargin = com.solvibex.skrillpayments.R.dimen.multiple_row_margin;
    public static final int singleRowMargin = com.solvibex.skrillpayments.R.dimen.single_row_margin;
    public static final int verticalMargin = com.solvibex.skrillpayments.R.dimen.vertical_margin;
}
