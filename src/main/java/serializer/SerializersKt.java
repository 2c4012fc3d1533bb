/*
 * Small kotlinx.serialization helpers: mapSerializer builds a LinkedHashMap serializer from a key
 * serializer and a value serializer, and nullable makes a serializer accept null.
 */
package serializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.NullableSerializer;

public final class SerializersKt {
    public static final LinkedHashMapSerializer mapSerializer(KSerializer kSerializer, KSerializer kSerializer2) {
        Intrinsics.checkNotNullParameter(kSerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(kSerializer2, "valueSerializer");
        return new LinkedHashMapSerializer(kSerializer, kSerializer2);
    }

    public static final <T> KSerializer<T> nullable(KSerializer<T> kSerializer) {
        Intrinsics.checkNotNullParameter(kSerializer, "<this>");
        // A serializer whose descriptor already allows null is returned unchanged, so applying
        // nullable twice never nests wrappers.
        return kSerializer.getDescriptor().isNullable() ? kSerializer : new NullableSerializer<>(kSerializer);
    }
}
