/*
 * Rewraps each Firebase component from a registrar so that its factory runs between
 * ConsentListeners.begin, given the component's name, and ConsentListeners.end. Components with no
 * name pass through unchanged, and the returned list keeps the registrar's order.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class ComponentTracer implements ComponentRegistrarProcessor {

  private static Object createWithName(String componentStr, Component component, ComponentContainer componentContainer) {
    try {
      ConsentListeners.begin(componentStr);
      return component.getFactory().create(componentContainer);
    } finally {
      ConsentListeners.end();
    }
  }

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> components = new ArrayList<>();
    for (Component component : registrar.getComponents()) {
      String componentStr = component.getName();
      if (componentStr != null) {
        // The new factory still creates through the original component
        Component original = component;
        component = component.withFactory((ComponentContainer componentContainer) -> {
            return createWithName(componentStr, original, componentContainer);
        });
      }
      components.add(component);
    }
    return components;
  }
}
