/*
 * Turns a tapped laboratory entry into a launch of the lab order detail screen, using the
 * LabListFragment it was built with as the receiver. The entry goes into the intent extras as a
 * parcelable under the "model" key.
 */
package app.labs;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;
import com.ixrevio.doctorsapp.ui.labOrder.LabOrderDetailActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LabItemClickReference extends FunctionReference implements Function1 {
    public LabItemClickReference(Object obj) {
        // Records arity 1, the receiver, and the name and JVM signature of
        // LabListFragment.onItemClicked as the function reference's metadata.
        super(1, obj, LabListFragment.class, "onItemClicked", "onItemClicked(Lcom/ixrevio/doctorsapp/entities/consultationDetails/Laboratory;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Laboratory laboratory = (Laboratory) obj;
        Intrinsics.checkNotNullParameter(laboratory, "p0");
        // The receiver must be a LabListFragment, or this cast fails.
        Fragment fragment = (LabListFragment) this.receiver;
        fragment.getClass();
        Intent intent = new Intent(fragment.requireContext(), LabOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen has to read the entry back under this same key.
        bundle.putParcelable("model", laboratory);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
