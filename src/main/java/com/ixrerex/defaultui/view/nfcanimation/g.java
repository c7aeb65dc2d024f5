/*
 * Declares a public final class with an empty body, so it carries no state or behaviour.
 */
package com.ixrerex.defaultui.view.nfcanimation;

public final class g { }
