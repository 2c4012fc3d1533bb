package app.tagging;

import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The doctor suggestions offered while an @mention is typed; a tap on a row hands that doctor to
 * onItemClick.
 */
public final class DoctorDetailAdapter {
    public final Function1<DoctorDetail, Unit> onItemClick;

    public DoctorDetailAdapter(Function1<DoctorDetail, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static final class ViewHolder {
        public static final int TYPE = 0;
    }
}
