package transactionsdata

import transactionsdomain.TransactionsDataSource

/**
 * Built without arguments by TransactionsModule.provideTransactionsDataSource; it holds no state.
 */
class TransactionsDataSourceImpl : TransactionsDataSource
