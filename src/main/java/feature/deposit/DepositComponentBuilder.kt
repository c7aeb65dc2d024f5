package feature.deposit

/**
 * The deposit component that DepositBuilder.build() returns. DepositSession reads DepositComponent
 * from it through dagger.hilt.EntryPoints, so an implementation must also implement
 * dagger.hilt.internal.GeneratedComponent and DepositComponent.
 */
interface DepositComponentBuilder
