/*
 * ApplyVirtualCardActivityBase.injectActivity casts its generated component to this type and calls
 * it once.
 */
package com.fenretia.wallet.prepaid.ui.apply.virtual;

public interface ApplyVirtualActivityInjector {
    void injectApplyVirtualActivity(PrepaidCardApplyVirtualActivity prepaidCardApplyVirtualActivity);
}
