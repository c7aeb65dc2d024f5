package strings;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MoneyTransferStrings {
    private MoneyTransferStrings() {
    }

    public static final int cannotAddSkrillCardError = com.solvibex.skrillpayments.R.string.cannot_add_skrill_card_error;
    public static final int cardsMaxNumberExceededError = com.solvibex.skrillpayments.R.string.cards_max_number_exceeded_error;
    public static final int creditCardMessage = com.solvibex.skrillpayments.R.string.credit_card_message;
    public static final int customerCountryNotSupportedError = com.solvibex.skrillpayments.R.string.customer_country_not_supported_error;
    public static final int debitAmountMessage = com.solvibex.skrillpayments.R.string.debit_amount_message;
    public static final int expiredCardError = com.solvibex.skrillpayments.R.string.expired_card_error;
    public static final int instrumentAlreadyExistsError = com.solvibex.skrillpayments.R.string.instrument_already_exists_error;
    public static final int sameCurrencyMessage = com.solvibex.skrillpayments.R.string.same_currency_message;
}
