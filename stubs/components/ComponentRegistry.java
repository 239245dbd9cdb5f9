// Stand-in for ML Kit's component context under the project's wrapper package "components"; ML Kit
// is not served by any registry here. get(type) returns the component registered for that type.
package components;

import java.util.HashMap;
import java.util.Map;

import segmenterimpl.SegmenterComponent;

public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry() {
        components.put(SegmenterComponent.class, new SegmenterComponent());
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
