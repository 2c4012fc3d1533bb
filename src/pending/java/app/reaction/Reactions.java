package app.reaction;

import com.ixrevio.doctorsapp.R;

import java.util.List;

public final class Reactions {
    /**
     * The no-reaction state has a null name and a grey colour, and is kept out of REACTION_LIST.
     */
    public static final e3.c_2 NO_REACTION = new e3.c_2((String) null, "#6F6F6F", R.drawable.ic_heart_outline);
    public static final e3.c_2 LIKE = new e3.c_2("like", "#2FA829", R.drawable.ic_liked);
    public static final e3.c_2 LOVE = new e3.c_2("love", "#2FA829", R.drawable.ic_love);
    public static final e3.c_2 SAD = new e3.c_2("sad", "#2FA829", R.drawable.ic_sad);
    public static final e3.c_2 CLAP = new e3.c_2("clap", "#2FA829", R.drawable.ic_clap);
    public static final e3.c_2 CARE = new e3.c_2("care", "#2FA829", R.drawable.ic_care);
    public static final e3.c_2 WOW = new e3.c_2("wow", "#2FA829", R.drawable.ic_wow);
    /**
     * Six choices in a fixed order, all sharing one colour. NO_REACTION is not among them.
     */
    public static final List<e3.c_2> REACTION_LIST = kotlin.collections.CollectionsKt.listOf(new e3.c_2[]{LIKE, LOVE, SAD, CLAP, CARE, WOW});
    public static final List<String> ACTION_LABELS = kotlin.collections.CollectionsKt.listOf(new String[]{null, "", "unlike"});
}
