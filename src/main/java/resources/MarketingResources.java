package resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MarketingResources {
    private MarketingResources() {
    }

    public static final int dataPreferencesTitle = com.solvibex.skrillpayments.R.string.data_preferences_title;
    public static final int disableFriendsButton = com.solvibex.skrillpayments.R.id.disable_friends_button;
    public static final int disableFriendsDialogTitle = com.solvibex.skrillpayments.R.string.disable_friends_dialog_title;
    public static final int enableFriendsButton = com.solvibex.skrillpayments.R.id.enable_friends_button;
    public static final int enableFriendsDialogTitle = com.solvibex.skrillpayments.R.string.enable_friends_dialog_title;
    public static final int friendsDialogMessage = com.solvibex.skrillpayments.R.string.friends_dialog_message;
}
