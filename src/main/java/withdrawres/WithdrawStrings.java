package withdrawres;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class WithdrawStrings {
    private WithdrawStrings() {
    }

    public static final int addCardTitle = com.solvibex.skrillpayments.R.string.add_card_title;
    public static final int cannotAddSkrillCardError = com.solvibex.skrillpayments.R.string.cannot_add_skrill_card_error;
    public static final int cardAlreadyExistsError = com.solvibex.skrillpayments.R.string.card_already_exists_error;
    public static final int cardsMaxNumberExceededError = com.solvibex.skrillpayments.R.string.cards_max_number_exceeded_error;
    public static final int expiredCardError = com.solvibex.skrillpayments.R.string.expired_card_error;
}
