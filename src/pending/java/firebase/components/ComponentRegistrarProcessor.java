/*
 * Copies a registrar's components into a new list in the same order. Each one whose a field is
 * non-null is replaced by a rebuilt component that keeps fields b through e and g but takes an
 * ha.a_2 factory built from that value and the original component.
 */
package firebase.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;

/**
 * Rebuilds every named component of a registrar with its factory wrapped.
 */
public final class ComponentRegistrarProcessor implements com.google.firebase.components.ComponentRegistrarProcessor {

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();

        for (Component<?> component : registrar.getComponents()) {
            String name = component.a;
            // Components whose a field is null are added unchanged.
            if (name != null) {
                ha.a_2 factory = new ha.a_2(1, name, component);
                component = new Component<>(name, component.b, component.c, component.d, component.e, factory, component.g);
            }

            components.add(component);
        }
        return components;
    }

}
