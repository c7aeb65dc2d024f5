package com.solvibex.skrillpayments;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] CircularButton = com.solvibex.skrillpayments.R.styleable.CircularButton;
}
