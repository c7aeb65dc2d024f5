package contactusresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class IdResources {
    private IdResources() {
    }

    public static final int articleContentContainer = com.solvibex.skrillpayments.R.id.article_content_container;
}
