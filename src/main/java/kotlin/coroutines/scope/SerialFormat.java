package kotlin.coroutines.scope;

/**
 * A serialization format; StringFormat is the text kind.
 */
public interface SerialFormat {
}
