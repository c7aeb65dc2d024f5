package app.moneytransfer.base;

import navigation.MoneyTransferLauncher;

import app.moneytransfer2.MoneyTransferRouter;

/**
 * Static setters writing directly into MoneyTransferActivity2 fields. Each call overwrites the
 * previous value without a null check.
 */
public final class FragmentFieldInjector<V extends MoneyTransferView, P extends MoneyTransferPresenter2<V>> {
    public static <V extends MoneyTransferView, P extends MoneyTransferPresenter2<V>> void setNavigator(MoneyTransferActivity2<V, P> fragment, MoneyTransferLauncher navigator) {
        fragment.moneyTransferFlow = navigator;
    }

    public static <V extends MoneyTransferView, P extends MoneyTransferPresenter2<V>> void setDispatcher(MoneyTransferActivity2<V, P> fragment, MoneyTransferRouter router) {
        fragment.moneyTransferRouter = router;
    }
}
