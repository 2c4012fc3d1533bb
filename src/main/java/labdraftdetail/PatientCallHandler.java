package labdraftdetail;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xg.CallRequestHandler;

/**
 * Result of the call-patient dialog opened from a lab draft; handled as in CallRequestHandler.
 */
public final class PatientCallHandler extends Lambda implements Function1 {
    public final DetailSeldaRioActivity activity;

    public PatientCallHandler(DetailSeldaRioActivity detailSeldaRioActivity) {
        super(1);
        this.activity = detailSeldaRioActivity;
    }

    @Override
    public Object invoke(Object obj) {
        return new CallRequestHandler(this.activity).invoke(obj);
    }
}
