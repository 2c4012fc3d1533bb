/*
 * Supplies the Function0 that SearchCategory.cachedSerializer runs on first access. Its invoke
 * builds a kotlinx SealedClassSerializer named with the fully qualified SearchCategory class name,
 * passing empty arrays of subclasses, subclass serializers and annotations.
 */
package com.ixrevio.doctorsapp.ui.globalSearch;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

// Lazily builds the serializer for SearchCategory.
public final class SearchCategorySerializerLazy extends Lambda implements Function0 {

    /**
     * Single stateless instance handed to LazyKt.lazy.
     */
    public static final SearchCategorySerializerLazy INSTANCE = new SearchCategorySerializerLazy();

    public SearchCategorySerializerLazy() {
        super(0);
    }

    @NotNull
    @Override
    public final Object invoke() {
        return new SealedClassSerializer<>("com.ixrevio.doctorsapp.ui.globalSearch.SearchCategory", Reflection.getOrCreateKotlinClass(SearchCategory.class), new KClass[0], new KSerializer[0], new Annotation[0]);
    }
}
