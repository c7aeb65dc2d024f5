package com.fenretia.wallet;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Resources2 {
    private Resources2() {
    }

    public static final class Ids {
        private Ids() {
        }
        public static final int cardDetailsContainer = com.solvibex.skrillpayments.R.id.card_details_container;
    }
}
