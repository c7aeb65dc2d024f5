package com.fenretia.wallet.moneytransfer.ui.calculator.announcements;

/**
 * injectOnce casts the object from generatedComponent() to this type, so it must implement it.
 */
public interface AnnouncementActivityComponent {

  void injectAnnouncementActivity(MoneyTransferAnnouncementActivity
                                    activity);

}
