/*
 * Static entry points that pass each argument unchanged to SerializerLookup and return its result,
 * adding no logic of their own. Lookups take either a declaration with the serializers and
 * descriptors for its type parameters, or a SerializerModule with a TypeRef. serializersFor
 * resolves a whole list of declarations and passes the recursive-lookup flag through.
 */
package kotlin.coroutines.scope;

import java.util.List;

import modules.SerializerModule;
import kotlin.coroutines.flow.Declaration;
import kotlin.coroutines.flow.TypeRef;

public abstract class SerializersKt {
    public static final KSerializer createSerializer(Declaration declaration, List paramsSerializers, List paramsDescriptors) {
        return SerializerLookup.createSerializer(declaration, paramsSerializers, paramsDescriptors);
    }

    public static final KSerializer serializerOf(SerializerModule source, TypeRef typeRef) {
        return SerializerLookup.serializerOf(source, typeRef);
    }

    public static final KSerializer nullableSerializer(Declaration clazz) {
        return SerializerLookup.nullableSerializer(clazz);
    }

    public static final KSerializer serializerOrNull(SerializerModule source, TypeRef typeRef) {
        return SerializerLookup.serializerOrNull(source, typeRef);
    }

    public static final List serializersFor(SerializerModule source, List declarations, boolean useRecursiveLookup) {
        return SerializerLookup.serializersFor(source, declarations, useRecursiveLookup);
    }

}
