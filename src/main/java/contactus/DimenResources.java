package contactus;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class DimenResources {
    private DimenResources() {
    }

    public static final int article_margin_horizontal = com.solvibex.skrillpayments.R.dimen.article_margin_horizontal;
    public static final int article_margin_vertical = com.solvibex.skrillpayments.R.dimen.article_margin_vertical;
}
