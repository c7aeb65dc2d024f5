/*
 * Abstract BaseAuthPresenter subclass whose no-argument constructor passes null for all eight
 * dependencies.
 */
package com.solvibex.skrillpayments.v2.ui.login.base;

public abstract class BaseChallengePresenterImpl extends BaseAuthPresenter implements BaseAuthContract {

    protected BaseChallengePresenterImpl() {
        super(null, null, null, null, null, null, null, null);
    }

}
