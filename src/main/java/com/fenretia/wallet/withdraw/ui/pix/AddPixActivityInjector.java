/*
 * Declares how the component injects an AddPixActivity for the base class.
 */
package com.fenretia.wallet.withdraw.ui.pix;

public interface AddPixActivityInjector {
    void injectAddPixActivity(AddPixActivity addPixActivity);
}
