/*
 * Contract the Hilt component must implement so RecipientDetailsFragmentBase can inject a
 * recipient-details fragment.
 */
package app.moneytransfer.hilt;

import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferRecipientDetailsFragment;

public interface RecipientDetailsInjector {
  void injectRecipientDetails(MoneyTransferRecipientDetailsFragment fragment);
}
