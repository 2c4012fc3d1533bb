/*
 * ItemBinding keeps three untyped slots (root, second, third) and a kind number, and reuses them
 * for several unrelated roles. inflate builds a kind 6 binding whose root is a MaterialCardView,
 * and bind builds a kind 3 binding whose root is a FrameLayout. The File constructor builds a kind
 * 0 writer, and get() treats all three slots as Providers that feed a new ServiceFactory. The
 * reflective callers read root as the expected return type, second as the method name and third as
 * the parameter types, and they reach a Method through resolveMethod and then findMethod. Each
 * accessor casts its slot to the type its role expects, so calling one on an object built for
 * another role throws ClassCastException.
 */
package ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import service.ServiceFactory;

import com.google.firebase.inject.Provider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.binding.AuthorView;

import settings.SettingsStore;


public final class ItemBinding implements Provider {

    public final Object root;
    public final Object second;
    public final Object third;
    public final int kind;

    public static ItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_view_checkable_specialty, parent, false);
        // i10 always holds the ID being looked up, so the exception names the first required child
        // that is missing: the check box if both are absent, otherwise the text view.
        int i10 = R.id.iv_cb;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_cb);
        if (appCompatImageView != null) {
            i10 = R.id.tv_category_name;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tv_category_name);
            if (materialTextView != null) {
                return new ItemBinding(6, (MaterialCardView) view, appCompatImageView, materialTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    /** The root view of a view binding built by inflate or bind. */
    public final View getRoot() {
        return (View) root;
    }

    /**
     * Every branch casts root to MaterialCardView, so the kind does not change the result; a kind
     * 3 binding, whose root is a FrameLayout, throws ClassCastException here.
     */
    public final MaterialCardView getCardRoot() {
        int kind = this.kind;
        Object root = this.root;
        MaterialCardView cardRoot = null;
        switch (kind) {
            case 5:
                cardRoot = ((MaterialCardView) root);
                break;
            case 6:
                cardRoot = ((MaterialCardView) root);
                break;
            default:
                cardRoot = ((MaterialCardView) root);
                break;
        }
        return cardRoot;
    }

    @Override
    public final Object get() {
        return new ServiceFactory((Context) ((Provider) root).get(),
                (SettingsStore) ((Provider) second).get(),
                (SettingsStore) ((Provider) third).get());
    }

    /**
     * If no method resolves, or access is refused, nothing happens. A RuntimeException thrown by
     * the target is rethrown as is, while a checked exception or an Error is wrapped in an
     * AssertionError.
     */
    public final void invokeVoid(Object instance, Object... params)  {
        try {
            Method method = this.resolveMethod(instance.getClass());
            if (method != null) {
                try {
                    method.invoke(instance, params);
                } catch (IllegalAccessException e2) {
                }
            }
            return;
        } catch (InvocationTargetException e) {
            Throwable t = e.getTargetException();
            if (t instanceof RuntimeException) {
                RuntimeException runtimeException = (RuntimeException) t;
                throw runtimeException;
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(t);
            throw assertionError;
        }

    }

    /**
     * The file is opened read-write, second keeps its descriptor, and root buffers writes into
     * that same descriptor, so bytes reach the file at the shared position only once the stream is
     * flushed.
     */
    public ItemBinding(File file) throws IOException {
        this.kind = 0;
        this.third = new RandomAccessFile(file, "rw");
        this.second = ((RandomAccessFile) this.third).getFD();
        this.root = new BufferedOutputStream(new FileOutputStream(((RandomAccessFile) this.third).getFD()));
    }

    public ItemBinding(int i, Object root, Object second, Object third) {
        this.kind = i;
        this.root = root;
        this.second = second;
        this.third = third;
    }

    /** Kind 3: the user badge and the author profile. */
    public final View getInternalBadge() {
        return (View) this.second;
    }

    public final AuthorView getProfile() {
        return (AuthorView) this.third;
    }

    /**
     * The view passed in must be a FrameLayout; the profile child is wrapped by AuthorView.bind
     * and stored in third.
     */
    public static ItemBinding bind(View root) {
        int i10 = R.id.ivUserBadge;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivUserBadge);
        if (appCompatImageView != null) {
            i10 = R.id.profile;
            View profileView = ViewBindings.findChildViewById(root, R.id.profile);
            if (profileView != null) {
                AuthorView authorView = AuthorView.bind(profileView);
                return new ItemBinding(3, (FrameLayout) root, appCompatImageView, authorView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i10)));
    }

    /**
     * The lookup climbs to the first public class in the chain. For example, a package-private
     * subclass of a public class is looked up on that superclass. The result is null when the
     * chain ends, the method is absent or it is not public.
     */
    public static Method findMethod(Class cls, String str, Class<?>[] clsArr) {
        Method method = null;
        if (cls == null) {
            return null;
        }
        // non-public classes are skipped in favour of their superclass
        if ((cls.getModifiers() & Modifier.PUBLIC) == 0) {
            return findMethod(cls.getSuperclass(), str, clsArr);
        }
        try {
            Method candidate = cls.getMethod(str, clsArr);
            if ((candidate.getModifiers() & Modifier.PUBLIC) != 0) {
                method = candidate;
            }
        } catch (NoSuchMethodException unused) {
        }
        return method;
    }

    public final Method resolveMethod(Class cls) {
        Method findMethod;
        String name = (String) this.second;
        // A null name matches nothing. A null return type in root accepts any method, and a method
        // returning String satisfies an expected Object but not the other way round.
        if (name != null && (findMethod = findMethod(cls, name, (Class[]) this.third)) != null) {
            Class returnType = (Class) this.root;
            if (returnType == null || returnType.isAssignableFrom(findMethod.getReturnType())) {
                return findMethod;
            }
        }
        return null;
    }

    
    public final FrameLayout getFrameRoot() {
        Object ro = this.root;
        FrameLayout frameLayout = (FrameLayout)ro;
        return frameLayout;
    }

    /**
     * Unlike invokeVoid, a method that does not resolve is an AssertionError here.
     * InvocationTargetException escapes still wrapped and undeclared, which is why invokeUnwrapped
     * catches Exception.
     */
    public final Object invoke(Object instance, Object... params)  {
        Object obj;
        Method resolveMethod = this.resolveMethod(instance.getClass());
        if (resolveMethod == null) {

            throw new AssertionError("Method " + this.second + " not supported for object " + instance);
        }
        try {
            obj = resolveMethod.invoke(instance, params);
        } catch (IllegalAccessException e) {
            Throwable error = new AssertionError("Unexpectedly could not call: " + resolveMethod);
            error.initCause(e);
            throw sneakyThrow(error);
        } catch (InvocationTargetException e) {
            // passed on unchanged without being declared
            throw sneakyThrow(e);
        }
        return obj;
    }

    public final Object invokeUnwrapped(Object instance, Object... params)  {
        try {
            return this.invoke(instance, params);
        } catch (Exception e) {
            // Errors raised inside invoke, such as its AssertionError, are not caught here, and
            // other exceptions are rethrown unchanged; only an InvocationTargetException is
            // unwrapped, following the same rules as invokeVoid.
            if (!(e instanceof InvocationTargetException)) {
                throw sneakyThrow(e);
            }
            Throwable t = ((InvocationTargetException) e).getTargetException();
            if (t instanceof RuntimeException) {
                RuntimeException runtimeException = (RuntimeException) t;
                throw runtimeException;
            }
            AssertionError assertionError = new AssertionError("Unexpected exception");
            assertionError.initCause(t);
            throw assertionError;
        }

    }

    // rethrows any throwable without the compiler requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // It never returns normally; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats the branch as ended.
        throw (T) thrown;
    }


}
