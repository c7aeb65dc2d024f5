package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class FaqStrings {
    private FaqStrings() {
    }

    public static final int articleLabel = com.solvibex.skrillpayments.R.string.article_label;
    public static final int seeAllResults = com.solvibex.skrillpayments.R.string.see_all_results;
}
