package resource;

/**
 * String resource ids of the send-money texts, under the names the send-money screens read.
 */
public final class Translations {
    private Translations() {
    }

    public static final int SEND_MONEY_TO = com.solvibex.skrillpayments.R.string.send_money_to_plain;
    public static final int SEND_MONEY_CONFIRMATION_TITLE = com.solvibex.skrillpayments.R.string.send_money_confirmation_title;
    public static final int SEND_MONEY_CONFIRMATION_DESCRIPTION = com.solvibex.skrillpayments.R.string.send_money_confirmation_description;
}
