/*
 * Declares an index-based description of a class, covering its name, kind, annotations and, by
 * index, names, nullability, type arguments and nested classes, plus Defaults helpers.
 */
package app.metadata;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface ClassDescriptor {
    String getFqName();
    ClassKind getKind();
    List getAnnotations();
    ClassDescriptor getNestedClass(int i);
    boolean isInline();
    boolean isSealed();
    boolean isNullable(int i);
    int indexOf(String fqName);
    int getCount();
    String getNameAt(int i);
    List getTypeArguments(int i);

    /**
     * Default implementations for getAnnotations, isSealed and isInline.
     */
    abstract class Defaults {
        /**
         * Returns Kotlin's empty list and ignores the descriptor argument.
         */
        public static List defaultAnnotations(ClassDescriptor classDescriptor) {
            return CollectionsKt.emptyList();
        }

        public static boolean isNotSealed(ClassDescriptor classDescriptor) {
            return false;
        }

        /**
         * Returns false for any descriptor, as isNotSealed does.
         */
        public static boolean isNotInline(ClassDescriptor classDescriptor) {
            return false;
        }
    }
}
