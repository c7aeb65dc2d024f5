/*
 * Holds the R.layout ids of the loyalty screens under camelCase names, covering activities,
 * fragments and list rows. It has only static fields and a private constructor, so it serves as a
 * namespace and is never instantiated.
 */
package vo;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LoyaltyLayoutIds {
    /**
     * Private so that no instance can be created; every member is static.
     */
    private LoyaltyLayoutIds() {
    }

    /**
     * Each field name is its resource name converted to camelCase. For example,
     * activity_loyalty_dashboard becomes activityLoyaltyDashboard.
     */
    public static final int activityLoyaltyDashboard = com.solvibex.skrillpayments.R.layout.activity_loyalty_dashboard;
    public static final int activityLoyaltyEnrollment = com.solvibex.skrillpayments.R.layout.activity_loyalty_enrollment;
    public static final int activityLoyaltyEnrollmentSuccess = com.solvibex.skrillpayments.R.layout.activity_loyalty_enrollment_success;
    public static final int activityLoyaltyEnrollmentWithRewards = com.solvibex.skrillpayments.R.layout.activity_loyalty_enrollment_with_rewards;
    public static final int activityLoyaltyHistoryItemDetails = com.solvibex.skrillpayments.R.layout.activity_loyalty_history_item_details;
    public static final int activityLoyaltyRedeemDetails = com.solvibex.skrillpayments.R.layout.activity_loyalty_redeem_details;
    /**
     * The name copies the resource's own spelling letter for letter, so it must stay in step with
     * the layout file's name.
     */
    public static final int activityLoyaltyRedeemSucess = com.solvibex.skrillpayments.R.layout.activity_loyalty_redeem_sucess;
    public static final int activityLoyaltySelectAmount = com.solvibex.skrillpayments.R.layout.activity_loyalty_select_amount;
    public static final int activityUnlockPromotion = com.solvibex.skrillpayments.R.layout.activity_unlock_promotion;
    /**
     * Fragment layouts start here, running from the incentive and loyalty cards to the earn and
     * spend points pages.
     */
    public static final int fragmentIncentiveCard = com.solvibex.skrillpayments.R.layout.fragment_incentive_card;
    public static final int fragmentLoyaltyCard = com.solvibex.skrillpayments.R.layout.fragment_loyalty_card;
    public static final int fragmentLoyaltyDashboard = com.solvibex.skrillpayments.R.layout.fragment_loyalty_dashboard;
    public static final int fragmentLoyaltyEarnPoints = com.solvibex.skrillpayments.R.layout.fragment_loyalty_earn_points;
    public static final int fragmentLoyaltyEnrollment = com.solvibex.skrillpayments.R.layout.fragment_loyalty_enrollment;
    public static final int fragmentLoyaltyHistory = com.solvibex.skrillpayments.R.layout.fragment_loyalty_history;
    public static final int fragmentLoyaltySpendPoints = com.solvibex.skrillpayments.R.layout.fragment_loyalty_spend_points;
    /**
     * Row layouts for list items: promotions, rewards and points history entries.
     */
    public static final int itemLoyaltyPromotion = com.solvibex.skrillpayments.R.layout.item_loyalty_promotion;
    public static final int itemLoyaltyReward = com.solvibex.skrillpayments.R.layout.item_loyalty_reward;
    public static final int itemPointsHistory = com.solvibex.skrillpayments.R.layout.item_points_history;
}
