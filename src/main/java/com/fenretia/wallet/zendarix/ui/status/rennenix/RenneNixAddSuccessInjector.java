package com.fenretia.wallet.zendarix.ui.status.rennenix;

/**
 * yM() must return an implementation of this, or injectActivity throws ClassCastException.
 */
public interface RenneNixAddSuccessInjector {
   void injectRenneNixAddSuccessActivity(RenneNixAddSuccessActivity activity);
}
