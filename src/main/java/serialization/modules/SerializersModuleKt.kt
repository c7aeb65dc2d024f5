/*
 * Provides an empty serializers module and two ways to combine modules. plus copies the left
 * module into a builder, then replays every registration of the right module through a collector
 * that overwrites. The right side therefore wins on conflicts. merge includes both modules
 * normally, so a conflicting registration fails instead of being replaced. Both build a new module
 * from a fresh builder.
 */
package serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.ContextualProvider
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.SerializersModuleCollector
import kotlinx.serialization.modules.SerializersModuleImpl

/**
 * Has no contextual, polymorphic or default entries and no interface contextual serializers, so
 * combining with it adds nothing.
 */
public val EmptyModule: SerializersModule =
    SerializersModuleImpl(
        class2ContextualFactory = emptyMap(),
        polyBase2Serializers = emptyMap(),
        polyBase2DefaultSerializerProvider = emptyMap(),
        polyBase2NamedSerializers = emptyMap(),
        polyBase2DefaultDeserializerProvider = emptyMap(),
        hasInterfaceContextualSerializers = false,
    )

public operator fun SerializersModule.plus(other: SerializersModule): SerializersModule =
    SerializersModuleBuilder()
        .also { builder ->
            builder.include(this@plus)
            // Each callback forwards to the matching builder registration with the last argument
            // true, which allows overwriting; if both modules register a contextual serializer for
            // one class, the result keeps the right module's serializer.
            other.dumpTo(
                object : SerializersModuleCollector {
                    override fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (String?) -> DeserializationStrategy<Base>?) {
                        builder.registerDefaultPolymorphicDeserializer(baseClass, defaultDeserializerProvider, true)
                    }

                    override fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>) {
                        builder.registerPolymorphicSerializer(baseClass, actualClass, actualSerializer, true)
                    }

                    override fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (Base) -> SerializationStrategy<Base>?) {
                        builder.registerDefaultPolymorphicSerializer(baseClass, defaultSerializerProvider, true)
                    }

                    override fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>) {
                        builder.registerSerializer(kClass, ContextualProvider.Argless(serializer), true)
                    }

                    // Type-argument providers are wrapped apart from argless ones, so the provider
                    // still receives the type arguments' serializers.
                    override fun <T : Any> contextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) {
                        builder.registerSerializer(kClass, ContextualProvider.WithTypeArguments(provider), true)
                    }
                }
            )
        }.build()

internal fun SerializersModule.merge(other: SerializersModule): SerializersModule =
    SerializersModuleBuilder()
        .also { builder ->
            builder.include(this)
            // Includes run without overwrite, so a class already registered by this with a
            // different serializer raises an error.
            builder.include(other)
        }.build()
