/*
 * Copies a set of ClassBinding pairs into a HashMap from Class to Provider when the registry is
 * constructed. If two bindings share a type, the one the set yields later replaces the earlier
 * entry.
 */
package app.registry;

import provider.Provider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TypeRegistry {
    private final Map providers = new HashMap();

    public TypeRegistry(Set bindings) {
        // Casts the raw set, so an element that is not a ClassBinding fails with
        // ClassCastException.
        for (ClassBinding binding : (Set<ClassBinding>)bindings) {
            providers.put(
                    binding.getType(),
                    binding.getProvider()
            );
        }
    }

    /**
     * Pairs a Class with its Provider; the getters are package-private, so only code in
     * app.registry reads them.
     */
    public static class ClassBinding {
        private final Class type;
        private final Provider provider;

        public ClassBinding(Class classType, Provider provider) {
            this.type = classType;
            this.provider = provider;
        }

        final Provider getProvider() {
            return provider;
        }

        final Class getType() {
            return type;
        }
    }
}
