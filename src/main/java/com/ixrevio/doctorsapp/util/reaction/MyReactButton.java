/*
 * Button whose start icon and text colour show the current reaction. Every display change goes
 * through show, which records the reaction in reactSticker. A tap calls selectReaction, which also
 * notifies the listener unless suppressCallback is set. setCurrentReaction, clearReaction and
 * resetReaction only call show. onLongClick opens a dialog grid of all reactions, whose item
 * clicks and dismissal are handled by listener objects given this button.
 */
package com.ixrevio.doctorsapp.util.reaction;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.List;

import app.reaction.ReactionDismissListener;
import app.reaction.ReactionItemClickListener;
import app.reaction.Reactions;

/**
 * A button showing the doctor's reaction. A tap likes (or removes the current reaction), a long
 * press opens the reaction picker. Every change made by the user is reported with the reaction's
 * name (null when removed); changes made through setCurrentReaction or clearReaction are not.
 */
public class MyReactButton extends AppCompatButton implements View.OnClickListener, View.OnLongClickListener {

    public interface OnReactionChangeListener {
        void onReactionChange(String reaction);
    }

    /**
     * A copy of the shared list, so changes here leave Reactions.REACTION_LIST alone. Its first
     * entry is what a plain tap selects.
     */
    public final List<Reaction> reactions = new ArrayList<>(Reactions.REACTION_LIST);
    /**
     * The reaction now on display. Its name a is null in the no-reaction state, which onClick
     * tests for.
     */
    public Reaction reactSticker = Reactions.NO_REACTION;
    public Dialog reactionDialog;
    /**
     * When true, selectReaction still updates the display but does not call the listener.
     */
    public boolean suppressCallback;
    public int tooltipBackground;
    public int tooltipTextColor = Color.WHITE;
    public int tooltipOffsetY = 100;
    public OnReactionChangeListener listener;

    public MyReactButton(Context context) {
        this(context, null);
    }

    public MyReactButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setOnLongClickListener(this);
        // Starts in the no-reaction state without reporting it.
        show(Reactions.NO_REACTION);
    }

    public final void setOnReactionChangeListener(OnReactionChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the named reaction without reporting it; an unknown name shows no reaction. */
    public final void setCurrentReaction(String name) {
        Reaction found = Reactions.NO_REACTION;
        // The whole list is scanned without stopping, so if two reactions share a name, the later
        // one is shown.
        for (Reaction reaction : reactions) {
            if (reaction.a.equals(name)) {
                found = reaction;
            }
        }
        show(found);
    }

    public final void clearReaction() {
        show(Reactions.NO_REACTION);
    }

    public final void resetReaction() {
        clearReaction();
    }

    /** The user picked reaction: it is shown and reported. */
    public final void selectReaction(Reaction reaction) {
        show(reaction);
        // With no listener set, or with suppressCallback true, the change is shown but not
        // reported.
        if (listener != null && !suppressCallback) {
            listener.onReactionChange(reaction.a);
        }
    }

    private void show(Reaction reaction) {
        reactSticker = reaction;
        setCompoundDrawablesRelativeWithIntrinsicBounds(reaction.icon, 0, 0, 0);
        // Color.parseColor throws IllegalArgumentException if the colour string is not in a form
        // it accepts.
        setTextColor(Color.parseColor(reaction.color));
    }

    @Override
    public void onClick(View view) {
        // A tap toggles the reaction. With nothing shown, it picks the first reaction in the list;
        // otherwise it removes the current one and reports null.
        selectReaction(reactSticker.a == null ? reactions.get(0) : Reactions.NO_REACTION);
    }

    @Override
    public boolean onLongClick(View view) {
        GridView grid = new GridView(getContext());
        // One column per reaction places every icon in a single row.
        grid.setNumColumns(reactions.size());
        // Resource id 0 is never inflated, because getView is overridden to build a plain
        // ImageView for each reaction.
        grid.setAdapter(new ArrayAdapter<Reaction>(getContext(), 0, reactions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(getItem(position).icon);
                return image;
            }
        });
        // A new dialog is built on every long press and kept in reactionDialog.
        reactionDialog = new Dialog(getContext());
        reactionDialog.setContentView(grid);
        grid.setOnItemClickListener(new ReactionItemClickListener(this));
        reactionDialog.setOnDismissListener(new ReactionDismissListener(this));
        reactionDialog.show();
        // Returning true consumes the long press, so onClick does not also fire for it.
        return true;
    }
}
