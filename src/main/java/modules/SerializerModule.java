package modules;

/**
 * A set of serializers a lookup may consult.
 */
public interface SerializerModule {
}
