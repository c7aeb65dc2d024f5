/*
 * Holds string ids for four sections (crypto, merchant, p2p, prepaid card), each with a title, an
 * intro and two bullets, plus a title and a description for both deposit and withdrawal.
 */
package app.analytics;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AnalyticsStrings {
    /**
     * Private so this constants-only class is never instantiated; without it Java would add a
     * public no-argument constructor.
     */
    private AnalyticsStrings() {
    }

    /**
     * These are constant ints, so callers compiled against them hold the value itself, and a
     * changed id takes effect in a caller only after that caller is rebuilt.
     */
    public static final int cryptoBulletOne = com.solvibex.skrillpayments.R.string.crypto_bullet_one;
    public static final int cryptoBulletTwo = com.solvibex.skrillpayments.R.string.crypto_bullet_two;
    public static final int cryptoIntro = com.solvibex.skrillpayments.R.string.crypto_intro;
    public static final int cryptoTitle = com.solvibex.skrillpayments.R.string.crypto_title;
    /**
     * Field and resource names differ here: depositDescription points to
     * deposit_description_dimension and depositTitle to deposit_title_plain, so edit these texts
     * under the resource names.
     */
    public static final int depositDescription = com.solvibex.skrillpayments.R.string.deposit_description_dimension;
    public static final int depositTitle = com.solvibex.skrillpayments.R.string.deposit_title_plain;
    public static final int merchantBulletOne = com.solvibex.skrillpayments.R.string.merchant_bullet_one;
    public static final int merchantBulletTwo = com.solvibex.skrillpayments.R.string.merchant_bullet_two;
    public static final int merchantIntro = com.solvibex.skrillpayments.R.string.merchant_intro;
    public static final int merchantTitle = com.solvibex.skrillpayments.R.string.merchant_title;
    public static final int p2pBulletOne = com.solvibex.skrillpayments.R.string.p2p_bullet_one;
    public static final int p2pBulletTwo = com.solvibex.skrillpayments.R.string.p2p_bullet_two;
    public static final int p2pIntro = com.solvibex.skrillpayments.R.string.p2p_intro;
    public static final int p2pTitle = com.solvibex.skrillpayments.R.string.p2p_title;
    public static final int prepaidCardBulletOne = com.solvibex.skrillpayments.R.string.prepaid_card_bullet_one;
    public static final int prepaidCardBulletTwo = com.solvibex.skrillpayments.R.string.prepaid_card_bullet_two;
    public static final int prepaidCardIntro = com.solvibex.skrillpayments.R.string.prepaid_card_intro;
    public static final int prepaidCardTitle = com.solvibex.skrillpayments.R.string.prepaid_card_title;
    public static final int withdrawalDescription = com.solvibex.skrillpayments.R.string.withdrawal_description;
    public static final int withdrawalTitle = com.solvibex.skrillpayments.R.string.withdrawal_title;
}
