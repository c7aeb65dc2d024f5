package prepaidresources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class PrepaidStrings {
    private PrepaidStrings() {
    }

    public static final int deliveryDateFormat = com.solvibex.skrillpayments.R.string.delivery_date_format;
    public static final int deliveryFeeAmountFormat = com.solvibex.skrillpayments.R.string.delivery_fee_amount_format;
    public static final int dhlCompanyName = com.solvibex.skrillpayments.R.string.dhl_company_name;
    public static final int unknownCompanyName = com.solvibex.skrillpayments.R.string.unknown_company_name;
    public static final int zeroFeeText = com.solvibex.skrillpayments.R.string.zero_fee_text;
}
