package app.moneytransfer.base;

import navigation.MoneyTransferLauncher;

import app.moneytransfer2.MoneyTransferRouter;

/**
 * Static setters writing directly into MoneyTransferActivity fields. Each call overwrites the
 * previous value without a null check.
 */
public final class FragmentFieldInjector<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>> {
    public static <V extends MoneyTransferView, P extends MoneyTransferPresenter<V>> void setNavigator(MoneyTransferActivity<V, P> fragment, MoneyTransferLauncher navigator) {
        fragment.moneyTransferFlow = navigator;
    }

    public static <V extends MoneyTransferView, P extends MoneyTransferPresenter<V>> void setDispatcher(MoneyTransferActivity<V, P> fragment, MoneyTransferRouter router) {
        fragment.moneyTransferRouter = router;
    }
}
