/*
 * Runnable that carries out one of three deferred actions, picked by mode, against target, with an
 * int payload in value. Mode 0 hands value to the side sheet behavior's t method when its view is
 * present. Mode 1 releases the registry entry whose id is value, and every other mode writes value
 * into the home screen's badge counter.
 */
package app.ui.callbacks;

import android.view.View;

import bc.d1_2;
import bc.l_2;

import com.google.firebase.firestore.model.DocumentKey;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import app.binding.MainNavigationViews;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;


public final class DeferredTask implements Runnable {

    public final int mode;
    public final Object target;
    public final int value;

    /**
     * Parameters arrive as value, mode, target, an order different from the field declarations, so
     * callers must not swap the two ints.
     */
    public DeferredTask(int value, int mode, Object target) {
        this.mode = mode;

        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.o.get();
                // When o yields no view, the task does nothing.
                if (view != null) {
                    sideSheetBehavior.t(view, this.value, false);
                    break;
                }
                break;
            }
            case 1: {
                l_2 registry = (l_2) this.target;
                int j = this.value;
                d1_2 targetData = registry.j.get(j);
                // Asserts that an entry exists for the id before any key is touched, so releasing
                // an unknown id fails here.
                com.google.firebase.firestore.util.Assert.hardAssert(targetData != null, "Tried to release nonexistent target: %s", j);
                // Each document key tied to the id goes to l first. Only after the iterator runs
                // dry is the entry handed to f, and then both maps are cleared, j by id and k by
                // the entry's a.
                Iterator it = registry.h.h(j).iterator();
                while (true) {
                    cb.e_2.a_2 keyIterator = (cb.e_2.a_2) it;
                    if (!keyIterator.hasNext()) {
                        registry.a.I0().f(targetData);
                        registry.j.remove(j);
                        registry.k.remove(targetData.a);
                        break;
                    } else {
                        DocumentKey key = (DocumentKey) keyIterator.next();
                        registry.a.I0().l(key);
                    }
                }
                break;
            }
            default: {
                HomeActivity activity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainNavigationViews mainNavigationViews = activity.screen;
                if (mainNavigationViews != null) {
                    // The count is shown as decimal text, so value 7 becomes "7"; an unset screen
                    // throws UninitializedPropertyAccessException instead.
                    mainNavigationViews.tvInHouseDoctorBadgeCount.setText(String.valueOf(this.value));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
            }
        }
    }
}
