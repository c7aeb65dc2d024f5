package levelres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int levelCongratsMessage = com.solvibex.skrillpayments.R.string.level_congrats_message;
    public static final int levelCongratsTitle = com.solvibex.skrillpayments.R.string.level_congrats_title;
    public static final int levelCongratsTitleValue = com.solvibex.skrillpayments.R.string.level_congrats_title_value;
}
