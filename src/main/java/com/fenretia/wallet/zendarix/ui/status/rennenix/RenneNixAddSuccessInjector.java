package com.fenretia.wallet.zendarix.ui.status.rennenix;

/**
 * generatedComponent() must return an implementation of this, or injectActivity throws ClassCastException.
 */
public interface RenneNixAddSuccessInjector {
   void injectRenneNixAddSuccessActivity(RenneNixAddSuccessActivity activity);
}
