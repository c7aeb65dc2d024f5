/*
 * Groups money transfer resource ids into nested holder classes so callers can refer to them under
 * fixed names. The holders cover view ids for fields, strings, a color, drawables, the toolbar id
 * and the create-alert layout. Every holder has a private constructor and only static final int
 * fields, so nothing is instantiated and each value is read straight from the app's R class.
 */
package com.fenretia.wallet.moneytransfer;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class MoneyTransferResources {
    /**
     * Private, so the class serves only as a namespace.
     */
    private MoneyTransferResources() {
    }

    /**
     * View ids for the base currency, quote currency and notification channels fields.
     */
    public static final class Fields {
        private Fields() {
        }
        public static final int BASE_CURRENCY_FIELD = com.solvibex.skrillpayments.R.id.base_currency_field;
        public static final int NOTIFICATION_CHANNELS_FIELD = com.solvibex.skrillpayments.R.id.notification_channels_field;
        public static final int QUOTE_CURRENCY_FIELD = com.solvibex.skrillpayments.R.id.quote_currency_field;
    }

    /**
     * String resource ids; the lowercase names match the R.string entries they alias.
     */
    public static final class MoneyTransferStrings {
        private MoneyTransferStrings() {
        }
        public static final int daily_rate = com.solvibex.skrillpayments.R.string.daily_rate;
        public static final int rate_alert_success_button = com.solvibex.skrillpayments.R.string.rate_alert_success_button;
        public static final int rate_alert_success_title = com.solvibex.skrillpayments.R.string.rate_alert_success_title;
        public static final int rate_alerts_create_title = com.solvibex.skrillpayments.R.string.rate_alerts_create_title;
        public static final int target_rate = com.solvibex.skrillpayments.R.string.target_rate;
    }

    /**
     * The lowercase nested names mirror R's own inner classes, so MoneyTransferResources.color.x
     * reads like R.color.x.
     */
    public static final class color {
        private color() {
        }
        public static final int rate_alert_success_status_bar = com.solvibex.skrillpayments.R.color.rate_alert_success_status_bar;
    }

    /**
     * Drawable ids for the rate alert success background and icon.
     */
    public static final class drawable {
        private drawable() {
        }
        public static final int bg_rate_alert_success = com.solvibex.skrillpayments.R.drawable.bg_rate_alert_success;
        public static final int ic_rate_alert_success = com.solvibex.skrillpayments.R.drawable.ic_rate_alert_success;
    }

    /**
     * Holds the toolbar id, the same value as R.id.toolbar.
     */
    public static final class id {
        private id() {
        }
        public static final int toolbar = com.solvibex.skrillpayments.R.id.toolbar;
    }

    /**
     * Layout id of the create-alert activity.
     */
    public static final class layout {
        private layout() {
        }
        public static final int activity_money_transfer_create_alert = com.solvibex.skrillpayments.R.layout.activity_money_transfer_create_alert;
    }
}
