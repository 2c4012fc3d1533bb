/*
 * Shows a small tooltip with the long-pressed reaction's label near that item. The popup is stored
 * in slot 0 of the shared array so another listener holding the same array can dismiss it later.
 * Colours, background and vertical offset all come from the react button.
 */
package app.reaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.util.reaction.MyReactButton;
import com.ixrevio.doctorsapp.util.reaction.Reaction;

public final class ReactionItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final Context context;
    public final PopupWindow[] windows;
    public final MyReactButton reactButton;

    public ReactionItemLongClickListener(MyReactButton reactButton, Context context, PopupWindow[] windows) {
        this.reactButton = reactButton;
        this.context = context;
        this.windows = windows;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        Reaction reaction = (Reaction) this.reactButton.reactions.get(position);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.react_tooltip_layout, null);
        // Measuring before the popup exists supplies the width and height that the PopupWindow is
        // created with.
        inflate.measure(-2, -2);
        inflate.setBackgroundResource(this.reactButton.tooltipBackground);
        TextView textView = (TextView) inflate.findViewById(R.id.react_tooltip_text);
        textView.setTextColor(this.reactButton.tooltipTextColor);
        String label = reaction.a;
        textView.setText(label);
        // Overwrites slot 0 on each long press, so only the newest popup stays reachable through
        // the array.
        this.windows[0] = new PopupWindow(inflate, inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), true);
        PopupWindow popupWindow = this.windows[0];
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = (float) location[0];
        float y = (float) (location[1] - this.reactButton.tooltipOffsetY);
        // Too close to the top of the screen: move the tooltip down instead.
        if (y <= 50.0f) {
            y += (float) (this.reactButton.tooltipOffsetY * 2 + 50);
        }
        // Gravity 0 means no gravity, so x and y are taken as on-screen offsets of the popup's
        // top-left corner.
        this.windows[0].showAtLocation(inflate, 0, (int) x, (int) y);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
