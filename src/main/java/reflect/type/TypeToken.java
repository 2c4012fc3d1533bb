/*
 * Holds a canonical Java Type together with its raw class and a cached hash, so generic types can
 * be passed around and compared as values. It is built either from an anonymous subclass, whose
 * generic superclass supplies the type argument, or from an explicit Type. Both paths canonicalize
 * through Gson's $Gson$Types, so equal types match in equals and hashCode.
 */
package reflect.type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public final class TypeToken<T> {

    public final Class<? super T> rawType;
    public final Type type;
    /**
     * The hash is computed once from the canonical type, and hashCode returns it unchanged.
     */
    public final int hash;

    /**
     * Reads the represented type from the type argument of the generic superclass; fails unless
     * that superclass is a parameterized TypeToken.
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            if (parameterized.getRawType() == TypeToken.class) {
                // Only the first type argument is read. For new TypeToken<List<String>>() {}, type
                // is List<String> and rawType is List.
                this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
                this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
                this.hash = type.hashCode();
                return;
            }
        } else if (superclass == TypeToken.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; "
                    + "When using code shrinkers (ProGuard, R8, ...) make sure "
                    + "that generic signatures are preserved.");
        }

        // This is reached for indirect subclasses and for parameterized superclasses other than
        // TypeToken.
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    /**
     * Constructs a type token for the given type.
     */
    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        // Canonicalizing here means a token built from a Type equals one from an anonymous
        // subclass of the same type.
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override public final boolean equals(Object o) {
        // Equality compares only the canonical types. The cached hash and the raw class play no
        // part in it.
        return o instanceof TypeToken<?>
                && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }

    @Override public final int hashCode() {
        return this.hash;
    }

    @Override public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
