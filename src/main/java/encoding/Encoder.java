package encoding;

/**
 * Sink a Serializer writes a value to.
 */
public interface Encoder {
}
