/*
 * Gathers the contact-us string ids and one view id into two nested holders, so callers refer to
 * them by short names instead of the full R path. Nothing here keeps state, and no call order
 * matters.
 */
package com.fenretia.wallet.contactus;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ContactUsResources {
    /**
     * The private constructor keeps the outer holder from being instantiated; it serves only as a
     * namespace.
     */
    private ContactUsResources() {
    }

    /**
     * String resource ids for issue categories and issue messages, read as plain int constants.
     */
    public static final class ContactUsStringIds {
        private ContactUsStringIds() {
        }
        public static final int categoryAccountFeature = com.solvibex.skrillpayments.R.string.category_account_feature;
        public static final int categoryFileUpload = com.solvibex.skrillpayments.R.string.category_file_upload;
        public static final int categoryMoneyTransfer = com.solvibex.skrillpayments.R.string.category_money_transfer;
        public static final int issueDefaultMessage = com.solvibex.skrillpayments.R.string.issue_default_message;
        public static final int issueDeposit = com.solvibex.skrillpayments.R.string.issue_deposit;
        public static final int issueMessage = com.solvibex.skrillpayments.R.string.issue_message;
        public static final int issueMessageText = com.solvibex.skrillpayments.R.string.issue_message_text;
        public static final int issueRetry = com.solvibex.skrillpayments.R.string.issue_retry;
        public static final int issueSupport = com.solvibex.skrillpayments.R.string.issue_support;
        public static final int issueSupportMessage = com.solvibex.skrillpayments.R.string.issue_support_message;
    }

    /**
     * View ids; REPLY_INPUT is the only entry.
     */
    public static final class IdResources {
        private IdResources() {
        }
        public static final int REPLY_INPUT = com.solvibex.skrillpayments.R.id.reply_input;
    }
}
