package firebase.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import la.c_2;
import la.g;

/**
 * Rebuilds every named component of a registrar with its factory wrapped.
 */
public final class ComponentRegistrarProcessor implements g {

    @Override
    public List<c_2<?>> a(ComponentRegistrar registrar) {
        List<c_2<?>> components = new ArrayList<>();

        for (c_2<?> component : registrar.getComponents()) {
            String name = component.a;
            // Components without a name pass through unchanged. Only named ones get the wrapping
            // factory.
            if (name != null) {
                ha.a_2 factory = new ha.a_2(1, name, component);
                // Every other field is copied as is, so only the factory differs. The output keeps
                // the registrar's order.
                component = new c_2<>(name, component.b, component.c, component.d, component.e, factory, component.g);
            }

            components.add(component);
        }
        return components;
    }

}
