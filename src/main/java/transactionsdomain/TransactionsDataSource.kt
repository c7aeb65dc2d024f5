package transactionsdomain

/**
 * The transactions module's data source, provided by TransactionsModule.provideTransactionsDataSource.
 * No caller reads any member of it.
 */
interface TransactionsDataSource
