package firebase.registry;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link ComponentRegistrarProcessor} that wraps the factory of every named component so that
 * its creation runs inside a trace section carrying the component's name.
 */
public class TracedComponentRegistrar implements ComponentRegistrarProcessor {

  /**
   * Returns a new list in registrar order; components without a name are added as they are, and
   * named ones are replaced by the result of withFactory.
   */
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> tracedComponents = new ArrayList<>();
    for (Component<?> component : registrar.getComponents()) {
      String componentTrace = component.getName();
      // Components without a name are passed through unchanged.
      if (componentTrace != null) {
        Component<?> newComponent =
            ((Component) component).withFactory(container -> {
                  try {
                    TraceSection.begin(componentTrace);
                    // Calls the factory of the component as it was registered, so creation itself
                    // is unchanged.
                    return component.getFactory().create(container);
                  } finally {
                    // Runs even when the factory throws, so the trace section is also closed on
                    // failure.
                    TraceSection.end();
                  }
                });
        tracedComponents.add(newComponent);
      } else {
        tracedComponents.add(component);
      }
    }
    return tracedComponents;
  }
}
