/*
 * Base class that maps androidx support menu items and submenus to wrapper objects. It caches one
 * wrapper per item in lazily created SimpleArrayMaps, so asking again for the same item returns
 * the same wrapper. Items that are not support types are returned unchanged. Subclasses supply the
 * lifecycle and callback methods.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import callbacks.Callback;

import androidx.collection.SimpleArrayMap;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {
    /**
     * Declared as Object, but each lookup casts these to SimpleArrayMap, and casts context to
     * Context.
     */
    public Object menuItemWrappers;
    public Object subMenuWrappers;
    public Object context;

    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if ((SimpleArrayMap) menuItemWrappers == null) {
                menuItemWrappers = new SimpleArrayMap<>();
            }
            // Wrappers are found by key equality, so a second call with the same SupportMenuItem
            // returns the wrapper created by the first.
            MenuItem menuItemWrapper = (MenuItem) ((SimpleArrayMap) menuItemWrappers).getOrDefault(supportMenuItem, null);
            if (menuItemWrapper == null) {
                menuItemWrapper =
                        new MenuItemWrapper((Context) context, supportMenuItem);
                ((SimpleArrayMap) menuItemWrappers).put(supportMenuItem, menuItemWrapper);
            }
            return menuItemWrapper;
        } else {
            return menuItem;
        }
    }

    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if ((SimpleArrayMap) subMenuWrappers == null) {
                subMenuWrappers = new SimpleArrayMap<>();
            }
            SubMenu subMenuWrapper = (SubMenu) ((SimpleArrayMap) subMenuWrappers).getOrDefault(supportSubMenu, null);
            if (subMenuWrapper == null) {
                subMenuWrapper =
                        new SubMenuWrapper((Context) context, (SupportSubMenu) subMenu);
                ((SimpleArrayMap) subMenuWrappers).put(supportSubMenu, subMenuWrapper);
            }
            return subMenuWrapper;
        } else {
            return subMenu;
        }
    }

    /**
     * This constructor also leaves both maps null.
     */
    public MenuWrapper(final Context context) {
        super();
        this.context = context;
    }

    /**
     * This constructor sets no context. The maps stay null until the first lookup.
     */
    public MenuWrapper() {
        super();
        menuItemWrappers = null;
        subMenuWrappers = null;
    }

    public abstract void reset();

    public abstract void invalidate();

    public abstract void setCallback(Callback callback);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void release();
}
