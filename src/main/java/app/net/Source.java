package app.net;

/**
 * Where a Session reads data from; CacheResult is what a cache lookup gives back.
 */
public interface Source {

    interface CacheResult {
    }
}
