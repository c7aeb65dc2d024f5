package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class NotificationStrings {
    private NotificationStrings() {
    }

    public static final int rafRewardCapMessage = com.solvibex.skrillpayments.R.string.raf_reward_cap_message;
    public static final int rafRewardPercentageMessage = com.solvibex.skrillpayments.R.string.raf_reward_percentage_message;
    public static final int rafRewardTitle = com.solvibex.skrillpayments.R.string.raf_reward_title;
}
