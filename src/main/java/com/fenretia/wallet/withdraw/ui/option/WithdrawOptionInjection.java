/*
 * A static setter that stores the injected MeltaRioRenderer into the activity's field o.
 */
package com.fenretia.wallet.withdraw.ui.option;

import balance.ui2.MeltaRioRenderer;

public final class WithdrawOptionInjection {

    public static void setO(WithdrawOptionActivity instance, MeltaRioRenderer o) {
        instance.o = o;
    }
}
