/*
 * Format that turns values into strings and back through the given serializers.
 */
package kotlin.coroutines.scope;

public interface StringFormat extends SerialFormat {
    String encodeToString(Serializer serializer, Object obj);

    Object decodeFromString(Deserializer deserializer, String str);
}
