// Stand-in for the toggle library's OnToggledListener, used because the library is not available.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.widget.ToggleableView;

public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
