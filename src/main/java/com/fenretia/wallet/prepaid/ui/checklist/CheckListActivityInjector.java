package com.fenretia.wallet.prepaid.ui.checklist;

/**
 * The result of getGeneratedComponent is cast to this type before injection.
 */
public interface CheckListActivityInjector {
    void injectCheckListActivity(PrepaidCardCheckListActivity prepaidCardCheckListActivity);
}
