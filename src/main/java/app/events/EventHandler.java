/*
 * Declares adding and removing a Function1 listener keyed by a target Declaration, plus connect,
 * which links a source and a target Declaration with a KSerializer.
 */
package app.events;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.scope.KSerializer;
import kotlin.coroutines.flow.Declaration;

public interface EventHandler {
    void registerListener(Declaration target, final Function1 listener);
    void connect(Declaration source, Declaration target, KSerializer entityClass);
    void unregisterListener(Declaration target, final Function1 listener);
}
