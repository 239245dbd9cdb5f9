/*
 * Resolves serializers from type references. serializerOrNull needs a Declaration classifier and
 * resolves each type argument through serializersFor, which calls back into serializerOrNull, so
 * nested arguments are resolved before the type that holds them. createSerializer then reads the
 * first SerializeWith annotation, and instantiate builds that class reflectively from the argument
 * serializers. serializerOf is the throwing form of serializerOrNull.
 */
package kotlin.coroutines.scope;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.flow.Classifier;
import kotlin.coroutines.flow.Declaration;
import kotlin.coroutines.flow.TypeRef;
import modules.SerializerModule;

/**
 * Finds serializers for declarations. A declaration has one when it is annotated with
 * SerializeWith; the named class is instantiated, given the type arguments' serializers when its
 * constructor takes them.
 */
final class SerializerLookup {
    private SerializerLookup() {
    }

    static KSerializer createSerializer(Declaration declaration, List paramsSerializers, List paramsDescriptors) {
        for (Object annotation : declaration.getAnnotations()) {
            if (annotation instanceof SerializeWith) {
                Class with = ((SerializeWith) annotation).with();
                // A SerializeWith that names KSerializer itself means no serializer; either way
                // the search stops at the first SerializeWith found.
                if (with == KSerializer.class) {
                    return null;
                }
                return instantiate(with, paramsSerializers);
            }
        }
        return null;
    }

    /**
     * With no type arguments, instantiate needs a constructor with zero parameters; the result is
     * null when the declaration has no usable SerializeWith.
     */
    static KSerializer nullableSerializer(Declaration clazz) {
        return createSerializer(clazz, Collections.emptyList(), Collections.emptyList());
    }

    static KSerializer serializerOrNull(SerializerModule source, TypeRef typeRef) {
        Classifier classifier = typeRef.getClassifier();
        if (!(classifier instanceof Declaration)) {
            return null;
        }
        // Passing false makes one unresolved argument turn the whole lookup into null instead of
        // throwing.
        List arguments = serializersFor(source, typeRef.getArguments(), false);
        if (arguments == null) {
            return null;
        }
        return createSerializer((Declaration) classifier, arguments, Collections.emptyList());
    }

    static KSerializer serializerOf(SerializerModule source, TypeRef typeRef) {
        KSerializer serializer = serializerOrNull(source, typeRef);
        if (serializer == null) {
            Classifier classifier = typeRef.getClassifier();
            // The declaration's name goes in the message; any other classifier is shown through
            // String.valueOf.
            String name = classifier instanceof Declaration ? ((Declaration) classifier).getName() : String.valueOf(classifier);
            throw new SerializationException("Serializer for class '" + name + "' is not found.");
        }
        return serializer;
    }

    /**
     * Serializers for each TypeRef in declarations, in order. A missing one throws when
     * useRecursiveLookup is set; otherwise the whole result is null.
     */
    static List serializersFor(SerializerModule source, List declarations, boolean useRecursiveLookup) {
        List<KSerializer> result = new ArrayList<>();
        for (Object type : declarations) {
            if (useRecursiveLookup) {
                result.add(serializerOf(source, (TypeRef) type));
            } else {
                KSerializer serializer = serializerOrNull(source, (TypeRef) type);
                if (serializer == null) {
                    return null;
                }
                result.add(serializer);
            }
        }
        return result;
    }

    private static KSerializer instantiate(Class with, List paramsSerializers) {
        try {
            for (Constructor constructor : with.getDeclaredConstructors()) {
                // Only parameter counts are compared, and the first declared constructor with a
                // matching count wins. For example, a type with two arguments needs a serializer
                // constructor taking two parameters.
                if (constructor.getParameterCount() == paramsSerializers.size()) {
                    // This allows a private constructor to be used.
                    constructor.setAccessible(true);
                    return (KSerializer) constructor.newInstance(paramsSerializers.toArray());
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflective failures, including a constructor that throws, are rethrown with the
            // original's text in the message rather than as the cause.
            throw new SerializationException("Cannot create serializer " + with.getName() + ": " + e);
        }
        // Reached only when no declared constructor has as many parameters as there are argument
        // serializers.
        throw new SerializationException("Serializer " + with.getName() + " has no constructor taking " + paramsSerializers.size() + " serializers");
    }
}
