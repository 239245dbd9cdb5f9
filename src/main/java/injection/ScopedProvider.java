/*
 * Marker subtype of Provider with no members of its own.
 */
package injection;

import provider.Provider;

public interface ScopedProvider extends Provider {
}
