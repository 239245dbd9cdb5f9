package app.metadata;

/**
 * The shape a ClassDescriptor describes.
 */
public enum ClassKind {
    CLASS,
    OBJECT,
    ENUM,
    LIST,
    MAP
}
