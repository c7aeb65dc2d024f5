/*
 * Names drawable ids for navigation icons, a password toggle and a long run of flag images, plus
 * one string id. A caller hands a drawable field to an Android loader such as
 * ImageView.setImageResource or ContextCompat.getDrawable, and the string field to getString. The
 * whole class is in alphabetical order of field name, from additionalStepHeader to
 * passwordToggleIcon.
 */
package resource.ids;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class IconResources {
    /**
     * Private and not invoked here, so access is only through the static fields.
     */
    private IconResources() {
    }

    /**
     * This is the one entry taken from R.string rather than R.drawable, so it belongs with string
     * lookups such as getString, not with drawable loaders.
     */
    public static final int additionalStepHeader = com.solvibex.skrillpayments.R.string.additional_step_header;
    /**
     * This field and navigationBack near the end are separate drawables, not two names for one
     * image. Each R.drawable name yields its own id.
     */
    public static final int backButtonIcon = com.solvibex.skrillpayments.R.drawable.back_button_icon;
    /**
     * The flag fields run from flagAed to flagZar, 48 in all, sorted by their three-letter suffix.
     * Each one reads R.drawable.flag_ followed by that suffix in lowercase, so the field name can
     * be derived from the resource name and back.
     */
    public static final int flagAed = com.solvibex.skrillpayments.R.drawable.flag_aed;
    public static final int flagArs = com.solvibex.skrillpayments.R.drawable.flag_ars;
    public static final int flagAud = com.solvibex.skrillpayments.R.drawable.flag_aud;
    public static final int flagBgn = com.solvibex.skrillpayments.R.drawable.flag_bgn;
    public static final int flagBhd = com.solvibex.skrillpayments.R.drawable.flag_bhd;
    public static final int flagBrl = com.solvibex.skrillpayments.R.drawable.flag_brl;
    public static final int flagCad = com.solvibex.skrillpayments.R.drawable.flag_cad;
    public static final int flagChf = com.solvibex.skrillpayments.R.drawable.flag_chf;
    public static final int flagClp = com.solvibex.skrillpayments.R.drawable.flag_clp;
    public static final int flagCny = com.solvibex.skrillpayments.R.drawable.flag_cny;
    public static final int flagCop = com.solvibex.skrillpayments.R.drawable.flag_cop;
    public static final int flagCrc = com.solvibex.skrillpayments.R.drawable.flag_crc;
    public static final int flagCzk = com.solvibex.skrillpayments.R.drawable.flag_czk;
    public static final int flagDkk = com.solvibex.skrillpayments.R.drawable.flag_dkk;
    /**
     * Each flag is a separate field rather than an entry in a table keyed by suffix. This class
     * therefore offers no lookup from a runtime suffix string to an id, and a caller that needs
     * one must build that mapping itself.
     */
    public static final int flagEur = com.solvibex.skrillpayments.R.drawable.flag_eur;
    public static final int flagGbp = com.solvibex.skrillpayments.R.drawable.flag_gbp;
    public static final int flagHkd = com.solvibex.skrillpayments.R.drawable.flag_hkd;
    public static final int flagHuf = com.solvibex.skrillpayments.R.drawable.flag_huf;
    public static final int flagIls = com.solvibex.skrillpayments.R.drawable.flag_ils;
    public static final int flagInr = com.solvibex.skrillpayments.R.drawable.flag_inr;
    public static final int flagIsk = com.solvibex.skrillpayments.R.drawable.flag_isk;
    public static final int flagJod = com.solvibex.skrillpayments.R.drawable.flag_jod;
    public static final int flagJpy = com.solvibex.skrillpayments.R.drawable.flag_jpy;
    public static final int flagKes = com.solvibex.skrillpayments.R.drawable.flag_kes;
    public static final int flagKrw = com.solvibex.skrillpayments.R.drawable.flag_krw;
    public static final int flagKwd = com.solvibex.skrillpayments.R.drawable.flag_kwd;
    public static final int flagMad = com.solvibex.skrillpayments.R.drawable.flag_mad;
    public static final int flagMxn = com.solvibex.skrillpayments.R.drawable.flag_mxn;
    public static final int flagMyr = com.solvibex.skrillpayments.R.drawable.flag_myr;
    public static final int flagNgn = com.solvibex.skrillpayments.R.drawable.flag_ngn;
    public static final int flagNok = com.solvibex.skrillpayments.R.drawable.flag_nok;
    public static final int flagNzd = com.solvibex.skrillpayments.R.drawable.flag_nzd;
    public static final int flagOmr = com.solvibex.skrillpayments.R.drawable.flag_omr;
    public static final int flagPen = com.solvibex.skrillpayments.R.drawable.flag_pen;
    public static final int flagPln = com.solvibex.skrillpayments.R.drawable.flag_pln;
    public static final int flagQar = com.solvibex.skrillpayments.R.drawable.flag_qar;
    public static final int flagRon = com.solvibex.skrillpayments.R.drawable.flag_ron;
    public static final int flagRsd = com.solvibex.skrillpayments.R.drawable.flag_rsd;
    public static final int flagRub = com.solvibex.skrillpayments.R.drawable.flag_rub;
    public static final int flagSar = com.solvibex.skrillpayments.R.drawable.flag_sar;
    public static final int flagSek = com.solvibex.skrillpayments.R.drawable.flag_sek;
    public static final int flagSgd = com.solvibex.skrillpayments.R.drawable.flag_sgd;
    public static final int flagThb = com.solvibex.skrillpayments.R.drawable.flag_thb;
    public static final int flagTnd = com.solvibex.skrillpayments.R.drawable.flag_tnd;
    /**
     * flagTry is a legal identifier even though try alone is a Java keyword; the lowercase
     * resource name flag_try is likewise accepted.
     */
    public static final int flagTry = com.solvibex.skrillpayments.R.drawable.flag_try;
    public static final int flagTwd = com.solvibex.skrillpayments.R.drawable.flag_twd;
    public static final int flagUsd = com.solvibex.skrillpayments.R.drawable.flag_usd;
    public static final int flagZar = com.solvibex.skrillpayments.R.drawable.flag_zar;
    /**
     * This field comes after the flags only because of the class-wide alphabetical order, not
     * because it belongs to the flag group.
     */
    public static final int navigationBack = com.solvibex.skrillpayments.R.drawable.navigation_back;
    public static final int passwordToggleIcon = com.solvibex.skrillpayments.R.drawable.password_toggle_icon;
}
