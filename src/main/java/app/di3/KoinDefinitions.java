package app.di3;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

/** Registers the definitions of {@link KoinModules} in a Koin module. */
final class KoinDefinitions {
    private KoinDefinitions() {
    }

    /** A definition of {@code type} with no secondary types. */
    static BeanDefinition bean(Qualifier scope, KClass type, Qualifier qualifier, Function2 definition, Kind kind) {
        return new BeanDefinition(scope, type, qualifier, definition, kind, Collections.emptyList());
    }

    /** Adds the definition to the module as a factory. */
    static void factory(BeanDefinition definition, Module module) {
        module.indexPrimaryType(new FactoryInstanceFactory(definition));
    }

    /** Adds the definition as a factory and hands on the view model builder of the next kind. */
    static ViewModelInitializer factory(BeanDefinition definition, Module module, int next) {
        factory(definition, module);
        return new ViewModelInitializer(next);
    }
}
