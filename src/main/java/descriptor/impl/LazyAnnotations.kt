/*
 * Annotations whose list is computed once, on first use, through the storage manager's lazy value;
 * both isEmpty and iterator read that list, so either call runs compute.
 */
package descriptor.impl

import app.storage3.StorageManager
import app.storage3.getValue
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

open class LazyAnnotations(
    storageManager: StorageManager,
    compute: () -> List<AnnotationDescriptor>
) : Annotations {
    private val annotations by storageManager.createLazyValue(compute)

    override fun isEmpty(): Boolean {
        return annotations.isEmpty()
    }

    override operator fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }

}
