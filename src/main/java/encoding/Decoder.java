package encoding;

/**
 * Source a Deserializer reads a value from.
 */
public interface Decoder {
}
