/*
 * Fixed reaction definitions, each with a label, a colour string and an icon. NO_REACTION has a
 * null label and grey colour. The six real reactions share one green and are gathered in
 * REACTION_LIST in a fixed order.
 */
package app.reaction;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.util.reaction.Reaction;

import java.util.List;

public final class Reactions {
    /**
     * NO_REACTION is kept out of REACTION_LIST, so it is never one of the listed choices.
     */
    public static final Reaction NO_REACTION = new Reaction((String) null, "#6F6F6F", R.drawable.ic_heart_outline);
    public static final Reaction LIKE = new Reaction("like", "#2FA829", R.drawable.ic_liked);
    public static final Reaction LOVE = new Reaction("love", "#2FA829", R.drawable.ic_love);
    public static final Reaction SAD = new Reaction("sad", "#2FA829", R.drawable.ic_sad);
    public static final Reaction CLAP = new Reaction("clap", "#2FA829", R.drawable.ic_clap);
    public static final Reaction CARE = new Reaction("care", "#2FA829", R.drawable.ic_care);
    public static final Reaction WOW = new Reaction("wow", "#2FA829", R.drawable.ic_wow);
    public static final List<Reaction> REACTION_LIST = kotlin.collections.CollectionsKt.listOf(new Reaction[]{LIKE, LOVE, SAD, CLAP, CARE, WOW});
    /**
     * Holds null, the empty string and "unlike", so a lookup must allow a null label.
     */
    public static final List<String> NO_REACTION_LABELS = kotlin.collections.CollectionsKt.listOf(new String[]{null, "", "unlike"});
    /** The labels that mean "no reaction", as the post screen's reaction hub names them. */
    public static final List<String> reactionTypes = NO_REACTION_LABELS;
}
