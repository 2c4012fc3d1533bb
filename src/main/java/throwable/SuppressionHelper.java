/*
 * Calls Throwable.addSuppressed through reflection, using a Method that AddSuppressedHolder looks
 * up once when it is first loaded. When no such method exists, the call does nothing. Anything
 * thrown along the way, from a null argument to a failing reflective call, is rethrown unchecked
 * through sneakyThrow.
 */
package throwable;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public class SuppressionHelper {

    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "cause");
            Intrinsics.checkNotNullParameter(suppressed, "exception");
            Method method = AddSuppressedHolder.ADD_SUPPRESSED_METHOD;
            // If addSuppressed itself throws, for example when a throwable is given itself, invoke
            // wraps that in an InvocationTargetException, and that is what reaches the caller.
            if (method != null)
                method.invoke(throwable, suppressed);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class AddSuppressedHolder {
        public static final Method ADD_SUPPRESSED_METHOD;

        static {
            Method method = null;
            // getMethods lists public methods, including inherited ones.
            Method[] methodArr = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methodArr);

            final int length = methodArr.length;
            int i = 0;
            boolean z;

            // Takes the first public method named addSuppressed that has exactly one parameter, of
            // type Throwable; if none matches, the field stays null.
            for (int i2 = 0; i2 < length; ++i2) {
                Method method1 = methodArr[i2];

                if (Intrinsics.areEqual(method1.getName(), "addSuppressed")) {
                    Class[] classes = method1.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(classes, "getParameterTypes(...)");
                    if (classes.length == 1 && Intrinsics.areEqual(classes[0], Throwable.class)) {
                        z = true;
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }

                if (z) {
                    method = method1;
                    break;
                }
            }

            ADD_SUPPRESSED_METHOD = method;

            int length1 = methodArr.length;

            while (i < length1) {

                if (Intrinsics.areEqual(methodArr[i].getName(), "getSuppressed")) {
                    break;
                }
                ++i;
            }

        }
    }
}
