/*
 * Abstract binding for a patient search row that keeps the close button and the current
 * SearchPatientItem. patient starts null, and subclasses refresh the row through setPatient.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.entities.searchPatient.SearchPatientItem;

public abstract class PatientSearchBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SearchPatientItem patient;
    public final AppCompatImageView btnClose;

    static {
        DEFAULT_VALUE = 0;
    }

    public PatientSearchBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.btnClose = appCompatImageView;
    }

    public abstract void setPatient(SearchPatientItem patient);
}
