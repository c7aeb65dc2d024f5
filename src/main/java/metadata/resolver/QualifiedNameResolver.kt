/*
 * Rebuilds a name from the qualified-name table by following parent links from a given entry until
 * the parent index is -1, looking each entry's short name up in the string table. Package segments
 * are joined with "/" and class segments with ".", and any LOCAL entry on the chain marks the name
 * as local. Nothing is cached, so each query walks the chain again.
 */
package metadata.resolver

import proto.QualifiedNameTable
import proto.StringTable
import java.util.LinkedList

internal class QualifiedNameResolver(
    private val strings: StringTable,
    private val qualifiedNames: QualifiedNameTable
) : NameResolver {

    /**
     * Prepending keeps the parts root-first: package a, class B under a, and class C under B give
     * "a/B.C" for C.
     */
    private fun collectQualifiedParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packages = LinkedList<String>()
        val classes = LinkedList<String>()
        var isLocal = false
        var currentIndex = index

        while (currentIndex != -1) {
            val qualifiedName = qualifiedNames.getQualifiedName(currentIndex)
            val simpleName = strings.getString(qualifiedName.shortName)

            when (qualifiedName.kind!!) {
                QualifiedNameTable.QualifiedName.Kind.PACKAGE -> packages.addFirst(simpleName)
                QualifiedNameTable.QualifiedName.Kind.CLASS -> classes.addFirst(simpleName)
                QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    classes.addFirst(simpleName)
                    isLocal = true
                }
            }
            currentIndex = qualifiedName.parentQualifiedName
        }

        return Triple(packages, classes, isLocal)
    }

    override fun getQualifiedName(index: Int): String {
        val (packages, classes, _) = collectQualifiedParts(index)
        val className = classes.joinToString(".")
        return if (packages.isNotEmpty()) {
            "${packages.joinToString("/")}/$className"
        } else {
            className
        }
    }

    override fun isLocalClass(index: Int): Boolean {
        val (_, _, isLocal) = collectQualifiedParts(index)
        return isLocal
    }

    override fun getString(index: Int): String = strings.getString(index)
}
