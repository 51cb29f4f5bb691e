/*
 * Undertow class introspector that creates instances through each type's no-argument declared
 * constructor, shared through the single INSTANCE.
 */
package com.lanletor.web.server;

import io.undertow.servlet.api.ClassIntrospecter;
import io.undertow.servlet.api.InstanceFactory;
import io.undertow.servlet.util.ConstructorInstanceFactory;

public class ClassIntrospecterImpl implements ClassIntrospecter {
    public static final ClassIntrospecterImpl INSTANCE = new ClassIntrospecterImpl();

    @Override
    public <T> InstanceFactory<T> createInstanceFactory(final Class<T> type) throws NoSuchMethodException {
        // getDeclaredConstructor throws NoSuchMethodException when the type has no no-argument
        // constructor.
        return (InstanceFactory<T>) new ConstructorInstanceFactory(type.getDeclaredConstructor());
    }
}
