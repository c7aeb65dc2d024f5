/*
 * Represents a captured type built from one type projection. Its constructor defaults to an
 * AdditionalDetailsContract made from that projection, it has no type arguments, and its member
 * scope is an error scope. Every copy method builds a new CapturedType that keeps the same
 * projection and constructor, changing only nullability, attributes or, in refine, the projection.
 */
package captured

import app.types.TypeMarker
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import types.SimpleDefaultType
import types.StringPairUtils

class CapturedType(
    private val typeProjection: StringPairUtils,
    private val typeConstructor: EvmeBexPreviewUiMapper = AdditionalDetailsContract(typeProjection),
    private val markedNullable: Boolean = false,
    override val attributes: TypeAttributes = TypeAttributes.Empty,
) : SimpleDefaultType(), TypeMarker {
    override val arguments: List<StringPairUtils>
        get() = emptyList()
    override val constructor: EvmeBexPreviewUiMapper
        get() = typeConstructor
    override val isMarkedNullable: Boolean
        get() = markedNullable
    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner) = refine(kotlinTypeRefiner)
    override fun withAttributes(attributes: TypeAttributes) = copyWithAttributes(attributes)
    override fun withNullability(nullable: Boolean) = copyWithNullability(nullable)
    override fun copyWithAttributes(
        newAttributes: TypeAttributes,
    ): SimpleDefaultType = CapturedType(typeProjection, constructor, isMarkedNullable, newAttributes)
    /**
     * Returns the same instance when the requested nullability already matches, so only a real
     * change allocates a new object.
     */
    override fun copyWithNullability(nullable: Boolean) = when {
        nullable == isMarkedNullable -> this
        else -> CapturedType(typeProjection, constructor, nullable, attributes)
    }

    /**
     * Only the projection is refined; the constructor made from the original projection is reused
     * as it is.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner) =
        CapturedType(typeProjection.refine(kotlinTypeRefiner), constructor, isMarkedNullable, attributes)

    /**
     * Builds a new error scope of the captured-type kind on each access.
     */
    override val memberScope: MemberScope
        get() = ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)

    /**
     * A nullable capture of projection P prints as Captured(P)?.
     */
    override fun toString() =
        "Captured($typeProjection)${if (isMarkedNullable) "?" else ""}"
}
