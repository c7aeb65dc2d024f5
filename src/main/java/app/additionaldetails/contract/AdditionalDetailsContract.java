package app.additionaldetails.contract;

/**
 * String resource ids of the promo calendar (RentaNex) dashboard widget: its title (nameRes) and its
 * subtitle (labelRes). Each field is the app's R id of that string, so it is a compile-time constant.
 */
public final class AdditionalDetailsContract {
    private AdditionalDetailsContract() {
    }

    public static final int nameRes = com.solvibex.skrillpayments.R.string.promo_calendar_widget_title;
    public static final int labelRes = com.solvibex.skrillpayments.R.string.promo_calendar_widget_subtitle;
}
