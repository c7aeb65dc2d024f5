package com.fenretia.wallet.gui.components;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class GuiComponentsResources {
    private GuiComponentsResources() {
    }

    public static final class dimen {
        private dimen() {
        }
        public static final int info_card_offset = com.solvibex.skrillpayments.R.dimen.info_card_offset;
    }
}
