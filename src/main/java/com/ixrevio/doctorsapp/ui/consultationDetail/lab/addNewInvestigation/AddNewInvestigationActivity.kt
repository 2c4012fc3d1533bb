/*
 * Lets a doctor build a list of lab investigations for a patient and submit it with a laboratory.
 * onCreate checks that each required view exists, builds the binding and registers the launcher
 * for the item picker. onPostCreate fills the header from the intent extras and the profile,
 * creates the adapter, and wires the add, submit and laboratory taps. Picked items arrive in
 * onLabResult and are appended to the adapter, and every add or removal is followed by
 * updateEmptyState so the list, submit button and empty message stay in step. A submit with status
 * 200 returns the saved data to the caller and finishes.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.imagezoom.BaseActivity
import app.binding.AddNewInvestigationBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.SubmitInvestigationResponse
import app.common.dismissActivityProgress
import app.common.showActivityToast
import app.common.showConfirmDialog
import app.binding.EmptyStateBinding
import app.labs.investigation.InvestigationAdapter
import app.labs.investigation.InvestigationViewModel
import app.laboratory.search.LaboratorySearchViewModel
import app.laboratory.search.LaboratorySearchSheet
import app.labs.investigation.LabSelectionHandler
import app.network.Result

class AddNewInvestigationActivity : BaseActivity() {
    companion object {
        const val INITIAL_STATE = 0

        /**
         * Static bridges that let code outside the class reach the private result and dialog
         * handlers, with the target activity passed explicitly.
         */
        @JvmStatic
        fun onLabResult(activity: AddNewInvestigationActivity, result: ActivityResult) = activity.onLabResult(result)

        @JvmStatic
        fun onExitDialogDismissed(activity: AddNewInvestigationActivity, di: DialogInterface) = activity.onExitDialogDismissed(di)
    }

    /**
     * Assigned in onCreate; every other method reads views through it.
     */
    lateinit var binding: AddNewInvestigationBinding
    /**
     * Assigned only in onPostCreate, so onBackPressed and updateEmptyState rely on that having run
     * first.
     */
    lateinit var adapter: InvestigationAdapter
    /**
     * Sent unchanged with the submission; null until something stores a laboratory here.
     */
    @JvmField var laboratory: Laboratory? = null
    /**
     * Handed to each new LaboratorySearchSheet when the laboratory field is tapped.
     */
    @JvmField var hasPendingResult = false

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private val investigationViewModel: InvestigationViewModel by viewModels()
    val labViewModel: LaboratorySearchViewModel by viewModels()

    /**
     * Adds the investigation returned by the picker screen
     */
    private fun onLabResult(result: ActivityResult) {
        // A cancelled or failed pick leaves the list unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // API 33 and later use the typed getParcelableExtra overload; older versions fall
                // back to the untyped one.
                val investigation: GetInvestigationDataModel? = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(
                        "lab",
                        GetInvestigationDataModel::class.java,
                    )
                } else {
                    intent.getParcelableExtra("lab")
                }

                // A result without a readable "lab" extra adds nothing and leaves the empty state
                // as it was.
                investigation?.let {
                    adapter.addItem(investigation)
                    updateEmptyState()
                }
            }
        }
    }

    /**
     * Exit alert confirmed
     */
    private fun onExitDialogDismissed(di: DialogInterface) {
        di.dismiss()
        // Calls the superclass directly so the overridden onBackPressed does not show the confirm
        // dialog a second time.
        super.onBackPressed()
    }

    /**
     * Updating empty state
     */
    fun updateEmptyState() {
        // The params are edited in place and reassigned at the end so the new margin takes effect.
        val lp = binding.ivAdd.layoutParams as RelativeLayout.LayoutParams

        // With zero items the add icon has no margin, the no-data panels show, and the list and
        // submit button are hidden. With one or more items the icon gets a bottom margin of _40sdp
        // converted to whole pixels, and the visibilities flip.
        if (adapter.items.isEmpty()) {
            lp.setMargins(0, 0, 0, 0)
            binding.relNoData.visibility = View.VISIBLE
            (binding.inc.container as LinearLayout).visibility = View.VISIBLE
            (binding.inc.tvMessage as MaterialTextView).text = getString(R.string.no_data_laboratory)
            binding.btnSubmit.visibility = View.GONE
            binding.rvInvestigationList.visibility = View.GONE
        } else {
            lp.setMargins(0, 0, 0, resources.getDimension(R.dimen._40sdp).toInt())
            binding.relNoData.visibility = View.GONE
            (binding.inc.container as LinearLayout).visibility = View.GONE
            binding.btnSubmit.visibility = View.VISIBLE
            binding.rvInvestigationList.visibility = View.VISIBLE
        }

        binding.ivAdd.layoutParams = lp
    }

    /**
     * Handle back press
     */
    override fun onBackPressed() {
        // An empty list leaves at once. Otherwise a dialog asks first: the positive action runs
        // onExitDialogDismissed and the negative action only closes the dialog.
        if (adapter.items.isEmpty()) {
            super.onBackPressed()
        } else {
            showConfirmDialog(
                getString(R.string.app_name),
                getString(R.string.remove_investigations),
                false,
                null,
                { di, _ -> onExitDialogDismissed(di) },
                true,
                null,
                { d, _ -> d.dismiss() },
                false,
                null,
                null,
                0,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root must be a LinearLayout because it is cast to one
        // when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_add_new_investigation, null, false)

        // Every required view must exist in the inflated layout
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup throws a NullPointerException naming the missing resource. Some views are
        // only checked for presence and are not kept.
        val toolbar = ViewBindings.findChildViewById(view, R.id.action_bar) as MaterialToolbar?
            ?: throw missingView(R.id.action_bar)
        val btnSubmit = ViewBindings.findChildViewById(view, R.id.btnSubmit) as MaterialButton?
            ?: throw missingView(R.id.btnSubmit)
        val edtLaboratory = ViewBindings.findChildViewById(view, R.id.edt_laboratory) as MaterialAutoCompleteTextView?
            ?: throw missingView(R.id.edt_laboratory)
        val incView = ViewBindings.findChildViewById(view, R.id.inc) as View?
            ?: throw missingView(R.id.inc)
        // The included empty-state layout gets its own binding, which updateEmptyState reads
        // through binding.inc.
        val inc = EmptyStateBinding.bind(incView)
        val ivAdd = ViewBindings.findChildViewById(view, R.id.ivAdd) as AppCompatImageView?
            ?: throw missingView(R.id.ivAdd)
        ViewBindings.findChildViewById(view, R.id.lilInvestigation) as LinearLayout?
            ?: throw missingView(R.id.lilInvestigation)
        ViewBindings.findChildViewById(view, R.id.lilMain) as LinearLayout?
            ?: throw missingView(R.id.lilMain)
        ViewBindings.findChildViewById(view, R.id.progress) as ProgressBar?
            ?: throw missingView(R.id.progress)
        ViewBindings.findChildViewById(view, R.id.relData) as RelativeLayout?
            ?: throw missingView(R.id.relData)
        val relNoData = ViewBindings.findChildViewById(view, R.id.relNoData) as RelativeLayout?
            ?: throw missingView(R.id.relNoData)
        val rvInvestigationList = ViewBindings.findChildViewById(view, R.id.rvInvestigationList) as RecyclerView?
            ?: throw missingView(R.id.rvInvestigationList)
        val tvDrName = ViewBindings.findChildViewById(view, R.id.tvDrName) as AppCompatTextView?
            ?: throw missingView(R.id.tvDrName)
        ViewBindings.findChildViewById(view, R.id.tvInvestigation) as AppCompatTextView?
            ?: throw missingView(R.id.tvInvestigation)
        val tvInvestigationId = ViewBindings.findChildViewById(view, R.id.tvInvestigationId) as AppCompatTextView?
            ?: throw missingView(R.id.tvInvestigationId)
        val tvPatient = ViewBindings.findChildViewById(view, R.id.tvPatient) as AppCompatTextView?
            ?: throw missingView(R.id.tvPatient)

        binding = AddNewInvestigationBinding(
            view as LinearLayout,
            toolbar,
            btnSubmit,
            edtLaboratory,
            inc,
            ivAdd,
            relNoData,
            rvInvestigationList,
            tvDrName,
            tvInvestigationId,
            tvPatient,
        )
        setContentView(binding.root)

        // Every returned result is routed to onLabResult.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { onLabResult(it) }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setSupportActionBar(binding.actionBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The header is filled only when the intent carries extras. The ID and patient lines
        // append the "uniqueId" and "patientName" values to their labels.
        intent?.extras?.let {
            // Read from the shared profile LiveData; with no profile loaded the doctor name is set
            // to null.
            val doctor: ProfileResponseDataNew? = app.profileData.value
            binding.tvDrName.text = doctor?.name
            binding.tvInvestigationId.text =
                getString(R.string.investigation_id) + " " + it.getString("uniqueId")
            binding.tvPatient.text =
                getString(R.string.patient_name) + " " + it.getString("patientName")
        }

        // The adapter reports the tapped position, and the item is removed only after the user
        // confirms.
        adapter = InvestigationAdapter { position ->
            showConfirmDialog(
                getString(R.string.app_name),
                getString(R.string.remove_investigation),
                false,
                null,
                { di, _ ->
                    di.dismiss()
                    // Uses the position captured when the dialog opened, then refreshes the empty
                    // state in case the last item was removed.
                    adapter.removeItem(position)
                    updateEmptyState()
                },
                true,
                null,
                { d, _ -> d.dismiss() },
                false,
                null,
                null,
                0,
            )
        }

        binding.rvInvestigationList.adapter = adapter
        binding.ivAdd.setOnClickListener {
            resultLauncher.launch(Intent(this, AddNewInvestigationItemActivity::class.java))
        }

        binding.btnSubmit.setOnClickListener {
            // Sends the current items, the intent extras (an empty Bundle when there are none),
            // the profile id as a string and the current laboratory.
            investigationViewModel.postSubmitInvestigationData(adapter.items, intent.extras ?: Bundle(), app.profileData.value?.id.toString(), laboratory).observe(this) { res ->
                dismissActivityProgress()
                when (res) {
                    is Result.Error<*> -> {
                        showConfirmDialog(
                            null,
                            res.message,
                            false,
                            getString(R.string.ok),
                            { d, _ -> d.dismiss() },
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            0,
                        )
                    }

                    is Result.Success<*> -> {
                        // Assumes a successful body is a SubmitInvestigationResponse; any other
                        // type throws ClassCastException.
                        val response = res.body as SubmitInvestigationResponse
                        // A successful call is not enough to finish: the response status must also
                        // be 200, otherwise the server message is shown.
                        if (response.status == 200) {
                            showActivityToast(response.message)
                            Intent().apply {
                                putExtras(Bundle().apply {
                                    putParcelable("INVESTIGATION", response.data)
                                })
                                // Inside apply, this is the result Intent, while finish resolves
                                // to the activity.
                                setResult(Activity.RESULT_OK, this)
                                finish()
                            }
                        } else {
                            showConfirmDialog(
                                null,
                                response.message.ifBlank {
                                    getString(R.string.something_went_wrong)
                                },
                                false,
                                getString(R.string.ok),
                                { d, _ -> d.dismiss() },
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                0,
                            )
                        }
                    }
                }
            }
        }

        // Tapping opens the laboratory search sheet; the chosen laboratory comes back through LabSelectionHandler.
        binding.edtLaboratory.setOnClickListener {
            // A new sheet is built on every tap, so it picks up the current hasPendingResult
            // value.
            LaboratorySearchSheet(this, labViewModel, hasPendingResult, LabSelectionHandler(this)).show()
        }

        // Runs once with an empty adapter, so the screen opens in its empty state.
        updateEmptyState()
    }

    /**
     * The toolbar's up arrow goes through the same confirm-on-exit logic as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
