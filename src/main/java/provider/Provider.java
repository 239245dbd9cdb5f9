package provider;

/**
 * Supplies instances of one type on request.
 */
public interface Provider {
    Object get();
}
