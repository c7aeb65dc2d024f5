package moneytransfer.inject;

/**
 * The object returned by generatedComponent() in HiltMoneyTransferAddCardFragment must implement this, or the cast
 * in inject() fails.
 */
public interface MoneyTransferAddCardFragmentInjector {
    public abstract void injectMoneyTransferAddCardFragment(
            com.fenretia.wallet.moneytransfer.ui.instruments.add.MoneyTransferAddCardFragment moneyTransferAddCardFragment);
}
