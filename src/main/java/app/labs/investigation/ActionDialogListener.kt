/*
 * Handles the confirm click of a delete dialog by removing the row at a fixed position from one of
 * three screens, then refreshing that screen's empty state. Kind 0 and the default kind delegate
 * to the adapter's removeItem and the activity's updateEmptyState. Kind 1 edits the shared
 * AppConfig.medicineList directly, rebinds the adapter and toggles the views itself.
 */
package app.labs.investigation

import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import app.common.AppConfig
import app.imagezoom.BaseActivity
import com.google.android.material.textview.MaterialTextView
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewPrescriptionActivity
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity

/**
 * kind picks the target type: 0 AddNewInvestigationActivity, 1 AddNewPrescriptionActivity, any
 * other DetailSeldaRioActivity. A mismatched target throws ClassCastException on click.
 */
class ActionDialogListener(private val target: BaseActivity,
private val position: Int, private val kind: Int) : DialogInterface.OnClickListener {

    /**
     * Fixes kind to 1, so this form always targets the prescription screen; note the position
     * comes before the target here.
     */
    constructor(position: Int,target: AddNewPrescriptionActivity):this(target,position,1)

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as AddNewInvestigationActivity
                dialog.dismiss()
                // The item is removed before updateEmptyState runs, so the empty check sees the
                // shortened list.
                activity.adapter.removeItem(position)
                activity.updateEmptyState()
            }
            1 -> {
                val activity = target as AddNewPrescriptionActivity
                dialog.dismiss()

                // Throws IndexOutOfBoundsException if the list has shrunk below position since the
                // dialog was built; the dialog is already dismissed by then.
                AppConfig.medicineList.removeAt(position)
                activity.adapter.items = AppConfig.medicineList
                // Does a full refresh rather than a single-item removal, so every row rebinds to
                // its shifted index.
                activity.adapter.notifyDataSetChanged()

                activity.screen.apply {

                    var marginLP = ivBack.layoutParams as RelativeLayout.LayoutParams
                    var params = marginLP

                    if(AppConfig.medicineList.isEmpty()) {
                        params.setMargins(0, 0, 0, 0);
                        container.isVisible = true
                        (includedLayout.emptyLayout as LinearLayout).isVisible = true
                        (includedLayout.emptyText as MaterialTextView).setText(activity.resources.getString(R.string.no_data_prescription))
                        button.isVisible = false
                        rvList.isVisible = false
                    }
                    else {
                        // Restores a bottom margin of the _40sdp dimension, truncated to whole
                        // pixels, which leaves room for the now-visible button.
                        params.setMargins(0, 0, 0, activity.resources.getDimension(R.dimen._40sdp).toInt());
                        (includedLayout.emptyLayout as LinearLayout).isVisible = false
                        container.isVisible = false
                        button.isVisible = true
                        rvList.isVisible = true
                    }

                    // The edited params are assigned back so the margin change takes effect.
                    ivBack.layoutParams = params

                }
            }
            else -> {
                val activity = target as DetailSeldaRioActivity
                dialog.dismiss()
                activity.adapter.removeItem(position)
                activity.updateEmptyState()
            }
        }

    }

}
