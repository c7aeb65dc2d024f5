package com.fenretia.wallet.app.resource;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int rafConsentKey = com.solvibex.skrillpayments.R.string.raf_consent_key;
}
