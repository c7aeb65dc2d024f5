/*
 * Stores the given SignUpNavigator in an EmailVerificationResultActivity's signUpFlow field,
 * replacing any earlier value.
 */
package com.fenretia.wallet.activation.ui.emailverification;

import app.auth.SignUpNavigator;

public final class EmailVerificationResultInjector {
    public static void setComponent(EmailVerificationResultActivity instance, SignUpNavigator component) {
        instance.signUpFlow = component;
    }
}
