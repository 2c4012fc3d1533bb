package com.ixrevio.doctorsapp.ui.globalSearch;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

import jl.d_2;
import jl.m_2;

import pk.a_2;

import qk.l_2;
import qk.u_2;

import vk.b_2;

// Lazily builds the serializer for SearchCategory.
public final class SearchCategorySerializerLazy extends l_2 implements a_2 {

    public static final SearchCategorySerializerLazy INSTANCE = new SearchCategorySerializerLazy();

    public SearchCategorySerializerLazy() {
        super(0);
    }

    @NotNull
    @Override
    public final Object invoke() {
        // All three arrays are empty, so nothing beyond the SearchCategory class itself is handed
        // to the constructed object.
        return new m_2<>(u_2.a(SearchCategory.class), new b_2[0], new d_2[0], new Annotation[0]);
    }
}
