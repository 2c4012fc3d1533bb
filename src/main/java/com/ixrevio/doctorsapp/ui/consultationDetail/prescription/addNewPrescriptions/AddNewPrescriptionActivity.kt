/*
 * Builds a prescription from the shared AppConfig.medicineList. InvestigationSelectionFragment
 * shows the list, AddNewMedicineActivity is launched for a result to add entries, rows are removed
 * after a confirmation dialog, and submitPrescription sends the whole list. Every change is
 * followed by notifyDataSetChanged and a direct onResume call, which switches between the empty
 * state and the list with its submit button. Back navigation also depends on the list: an empty
 * list closes the screen and reopens the consultation profile, otherwise the user must confirm
 * first.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import androidx.databinding.DataBindingUtil
import app.binding.PrescriptionBinding2
import app.common.AppConfig
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.SubmitMedicineCustomModel
import app.common.showConfirmDialog
import app.api.ApiHelper
import app.common.safeApiCall
import app.common.showActivityProgress
import app.prescription.PrescriptionResultHandler
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.SubmitPrescriptionReqModel
import app.imagezoom.BaseActivity
import app.prescription.ItemCheckListener
import app.viewmodel.ScreenViewModel
import app.ui.callbacks3.ActivityActionListener

import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity

import drug.suggestion.InvestigationSelectionFragment

import kotlinx.coroutines.launch

class AddNewPrescriptionActivity : BaseActivity(),
    ItemCheckListener {

    lateinit var screen: PrescriptionBinding2
    lateinit var adapter: InvestigationSelectionFragment

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private val viewModel by viewModels<ScreenViewModel>()
    private var patientId = ""
    @JvmField var consultationId = ""
    @JvmField var consultationFullId = ""
    private var uniqueId = ""
    private var patientName = ""


    companion object {
        const val NO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screen = DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_new_prescription, null, false)
        setContentView(screen.root)

        setSupportActionBar(screen.toolbar)

        supportActionBar?.run { setDisplayHomeAsUpEnabled(true) }

        // toString() on a missing extra yields the string "null", which is why the ivBack handler
        // checks for that text as well as for emptiness.
        patientId = intent.getStringExtra("patientId").toString()
        val doctorId = intent.getStringExtra("doctorId").toString()
        consultationFullId = intent.getStringExtra("consultationIdFullId").toString()
        consultationId = intent.getStringExtra("consultationId").toString()
        uniqueId = intent.getStringExtra("uniqueId").toString()
        patientName = intent.getStringExtra("patientName").toString()
        val prescriptionId = intent.getStringExtra("prescriptionId")
        val name = viewModel.profile.value?.name

        screen.tvTitle.text = name

        val patientText =
            resources.getString(R.string.patient_name) + " " + patientName
        screen.tvSubtitle.text = patientText

        val prescriptionText =
            resources.getString(R.string.prescription_id) + " " + uniqueId
        screen.tvEmpty.text = prescriptionText

        // The adapter receives the shared list itself, so adding to or removing from
        // AppConfig.medicineList is what changes the rows.
        adapter = InvestigationSelectionFragment(AppConfig.medicineList, this, this)
        screen.rvList.adapter = adapter

        screen.button.setOnClickListener {
            submitPrescription()
        }

        screen.ivBack.setOnClickListener {
            // Opens the add-medicine screen only when a patient id arrived; patientId and
            // consultationId must then be numeric, since toInt() throws otherwise.
            if (patientId.isNotEmpty() && patientId != "null") {
                val bundle = Bundle()

                bundle.putInt("id", patientId.toInt())
                bundle.putString("fullId", patientId)
                bundle.putString("name", patientName)
                bundle.putInt("prescriptionId", consultationId.toInt())
                bundle.putString("consultationIdFullId", consultationFullId)
                bundle.putInt("consultationId", consultationId.toInt())
                bundle.putString("prescriptionUniqueId", uniqueId)

                val intent = Intent(this@AddNewPrescriptionActivity, AddNewMedicineActivity::class.java)
                intent.putExtras(bundle)
                resultLauncher.launch(intent)
            }
        }

        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lifecycleScope.launch {
                // Any other result code leaves the list untouched; an accepted result must carry a
                // SubmitMedicineCustomModel under MEDICINE_DATA_MODEL or the cast fails.
                if (result.resultCode == AddNewMedicineActivity.MEDICINE_RESULT_CODE) {
                    AppConfig.medicineList.add(result.data?.getSerializableExtra(AddNewMedicineActivity.MEDICINE_DATA_MODEL) as SubmitMedicineCustomModel)
                    adapter.notifyDataSetChanged()
                    // Called directly so the empty-state views and the ivBack margin match the
                    // list, which now has at least one item.
                    onResume()
                }
            }
        }
    }

    override fun onBackPressed() {
        // With no medicines there is nothing to lose, so the activity finishes and opens the
        // consultation profile with type PRESCRIPTION, keyed by the numeric consultationId.
        if (AppConfig.medicineList.isEmpty()) {
            super.onBackPressed()
            val intent2 = Intent(this, PatientConsultationProfileActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("id", consultationId.toInt())
            bundle.putString("fullId", consultationFullId)
            bundle.putString("type", "PRESCRIPTION")
            intent2.putExtras(bundle)
            startActivity(intent2)
        } else {
            // A non-empty list asks for confirmation; OK is handled by ActivityActionListener with
            // code 3, and Cancel only closes the dialog, keeping the user here.
            showConfirmDialog(
                getString(R.string.app_name),
                getString(R.string.remove_prescriptions),
                false,
                getString(R.string.ok),
                ActivityActionListener(this, 3),
                true,
                getString(R.string.cancel),
                { dialog, _ -> dialog.dismiss() }
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // The cast requires ivBack to sit in a RelativeLayout; the params are changed in place and
        // reassigned below so the new margin is applied.
        val params = screen.ivBack.layoutParams as RelativeLayout.LayoutParams

        if (AppConfig.medicineList.isEmpty()) {
            params.setMargins(0, 0, 0, 0)
            screen.container.visibility = View.VISIBLE
            screen.includedLayout.noDataContainer.visibility = View.VISIBLE
            screen.includedLayout.tvNoData.text =
                resources.getString(R.string.no_data_prescription)
            screen.button.visibility = View.GONE
            screen.rvList.visibility = View.GONE
        } else {
            // When the list is shown, ivBack gets a bottom margin of the _40sdp dimension; with an
            // empty list the margin is reset to zero.
            params.setMargins(0, 0, 0, resources.getDimension(R.dimen._40sdp).toInt())
            screen.container.visibility = View.GONE
            screen.includedLayout.noDataContainer.visibility = View.GONE
            screen.button.visibility = View.VISIBLE
            screen.rvList.visibility = View.VISIBLE
        }

        screen.ivBack.layoutParams = params

    }

    /**
     * The position is captured now but removed only after OK, so it relies on the list not
     * changing while the dialog is open.
     */
    override fun onItemChecked(position: Int, isChecked: Boolean) {
        showConfirmDialog(
            getString(R.string.app_name),
            getString(R.string.remove_prescription),
            false,
            getString(R.string.ok),
            { dialog, _ ->
                AppConfig.medicineList.removeAt(position)
                adapter.notifyDataSetChanged()
                // Refreshes the layout, which falls back to the empty state when the last medicine
                // was removed.
                onResume()
                dialog.dismiss()
            },
            true,
            getString(R.string.cancel),
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Sends the medicine list as the consultation's prescription; PrescriptionResultHandler takes the answer
     * (on success the list is emptied and the consultation opens on its prescriptions).
     */
    fun submitPrescription() {
        showActivityProgress()
        // The medicine list is copied into a new ArrayList, so later edits to
        // AppConfig.medicineList do not alter the request; the doctor id is null if no profile is
        // loaded.
        val request = SubmitPrescriptionReqModel(consultationId, app.profileData.value?.id?.toString(),
            ArrayList(AppConfig.medicineList), patientId, uniqueId)
        lifecycleScope.launch {
            PrescriptionResultHandler(this@AddNewPrescriptionActivity)
                .invoke(safeApiCall { ApiHelper.getService().addPrescription(request) })
        }
    }

    /**
     * The toolbar's up arrow follows the same rules as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
