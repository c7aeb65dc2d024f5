package qd;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class FaqCategoryIds {
    private FaqCategoryIds() {
    }

    public static final int fifthCategory = com.solvibex.skrillpayments.R.string.fifth_category;
    public static final int firstCategory = com.solvibex.skrillpayments.R.string.first_category;
    public static final int fourthCategory = com.solvibex.skrillpayments.R.string.fourth_category;
    public static final int secondCategory = com.solvibex.skrillpayments.R.string.second_category;
    public static final int thirdCategory = com.solvibex.skrillpayments.R.string.third_category;
}
