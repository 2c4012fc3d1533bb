package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function reference to the activity's image click handler, called with the image position and URL.
 */
public final class ImageClickReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {

    /**
     * Describes a two-argument reference to onImage(int, String) on the given receiver.
     */
    public ImageClickReference(Object receiver) {
        super(2, receiver, DetailScreenActivity.class, "onImage", "onImage(ILjava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object position, Object url) {
        // position must be a Number and url a String or null; other types throw
        // ClassCastException.
        int intValue = ((Number) position).intValue();
        String s = (String) url;
        DetailScreenActivity.onImage((DetailScreenActivity) receiver, intValue, s);
        return Unit.INSTANCE;
    }
}
