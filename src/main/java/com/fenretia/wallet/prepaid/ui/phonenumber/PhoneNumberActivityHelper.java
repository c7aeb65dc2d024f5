/*
 * Static helper that stores the given ContractFactory in the activity's searchFlow field and does
 * nothing else.
 */
package com.fenretia.wallet.prepaid.ui.phonenumber;

import app.contracts.ContractFactory;

public final class PhoneNumberActivityHelper {

  public static void injectPresenter(PrepaidCardPhoneNumberActivity activity, ContractFactory factory) {
    activity.searchFlow = factory;
  }
  
  
}
