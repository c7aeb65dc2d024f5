/*
 * Describes lookups of synthetic members for a class: property entries, constructors, function
 * names, and the functions that share one name on a receiver class. EmptySyntheticScope answers
 * every query with an empty list, so it fits wherever a scope is required but no synthetic members
 * exist.
 */
package app.descriptors.synthetic

import Bs.ClassDescriptor
import Bs.ConstructorDescriptor
import Bs.DepositOptionKind
import kotlin.reflect.jvm.internal.impl.name.Name
import nt.AccountRow

interface SyntheticScope {
    fun getPropertyNames(clazz: ClassDescriptor): Collection<AccountRow>
    fun getConstructors(clazz: ClassDescriptor): Collection<ConstructorDescriptor>
    fun getFunctionNames(clazz: ClassDescriptor): Collection<Name>
    /**
     * Takes the name first and the receiver class second, the reverse of the other queries.
     */
    fun getFunctionsByName(name: Name, receiverType: ClassDescriptor): Collection<DepositOptionKind>

    object EmptySyntheticScope : SyntheticScope {
        override fun getPropertyNames(classDescriptor: ClassDescriptor): Collection<AccountRow> = emptyList<AccountRow>()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ConstructorDescriptor> = emptyList<ConstructorDescriptor>()
        override fun getFunctionNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList<Name>()
        override fun getFunctionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<DepositOptionKind> = emptyList<DepositOptionKind>()
    }
}
