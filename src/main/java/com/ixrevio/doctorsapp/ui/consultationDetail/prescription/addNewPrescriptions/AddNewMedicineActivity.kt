/*
 * Collects one medicine for a prescription (drug, form type, dosage, remarks, investigation and
 * note) and returns it to the caller as a SubmitMedicineCustomModel, then finishes. Drug and
 * dosage are picked from a bottom sheet list. In drug mode that sheet searches by debounced text
 * and loads more pages on scroll through loadDrugs, which asks ScreenViewModel for a page and
 * passes the result to DrugPageHandler. The sheet's adapter shows drugs, which is refilled from
 * the cached allDrugs on each open and after each pick, while page and isPaginating control
 * paging. onCreate binds the layout, and onPostCreate then wires every listener and starts the
 * first load.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagezoom.BaseActivity
import app.binding.DrugPrescriptionFormBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetDrugDataModel
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionDosage
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.GetPrescriptionForm
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.SubmitMedicineCustomModel
import discussion.textChanges
import java.util.concurrent.TimeUnit
import app.prescription.DrugPageHandler
import app.prescription.ItemCheckListener
import drug.suggestion.DrugSuggestionAdapter
import app.viewmodel.ScreenViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
/**
 * Acts as the ItemCheckListener for its own bottom sheet adapter, so picks come back through
 * onItemChecked.
 */
class AddNewMedicineActivity : BaseActivity(), ItemCheckListener {
    lateinit var screen: DrugPrescriptionFormBinding
    /**
     * The type dropdown's click position indexes this list, so it must keep the same order as the
     * dropdown's entries.
     */
    @JvmField var prescriptionForms: ArrayList<GetPrescriptionForm> = ArrayList()
    /**
     * Handed to the sheet adapter, and indexed by position in onItemChecked when a dosage is
     * picked.
     */
    @JvmField var dosageList: MutableList<GetPrescriptionDosage> = ArrayList()
    private lateinit var mBottomDialog: BottomSheetDialog
    /**
     * The last page requested in drug mode. Scrolling increments it before each request; opening
     * the sheet or changing the search text sets it back to the first page.
     */
    private var page = INITIAL_PAGE
    private var isSearchLoading = 0
    @JvmField var isLoading = false
    /**
     * Set before a scroll-triggered request and cleared by onRequestFailed. While it is true,
     * further scroll-end events request nothing.
     */
    @JvmField var isPaginating = false
    @JvmField var adapter: DrugSuggestionAdapter? = null
    val viewModel by viewModels<ScreenViewModel>()
    /**
     * PrescriptionItem falls back to these ids whenever it is given a null id.
     */
    @JvmField var selectedDosageId = ""
    @JvmField var selectedFormId = ""
    private var selectedName = ""

    /**
     * drugs is the list the sheet adapter shows; allDrugs is the cached full list copied back into
     * it.
     */
    @JvmField val drugs = ArrayList<GetDrugDataModel>()
    @JvmField val allDrugs = ArrayList<GetDrugDataModel>()
    @JvmField var totalCount = 0
    @JvmField var isLastPage = false

    /** Hands each value the LiveData emits to the given function. */
    class FunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            function(value)
        }
    }

    @SuppressLint("CheckResult")
    private fun showDrugBottomSheet(isDrugMode: Boolean) {
        val view = layoutInflater.inflate(R.layout.bottomsheet_drug, null)
        // A new dialog replaces mBottomDialog on every open; onItemChecked dismisses whichever one
        // is current.
        mBottomDialog = BottomSheetDialog(this@AddNewMedicineActivity)
        mBottomDialog.setContentView(view)
        mBottomDialog.show()
        mBottomDialog.setCancelable(true)

        val bottomSheet: FrameLayout? =
            mBottomDialog.findViewById(R.id.design_bottom_sheet)
        val etSearch: TextInputEditText = mBottomDialog.findViewById<View>(R.id.etSearch) as TextInputEditText
        val bottomSheetTitle: AppCompatTextView = mBottomDialog.findViewById<View>(R.id.txtTitle) as AppCompatTextView
        val recyclerView: RecyclerView = mBottomDialog.findViewById<View>(R.id.rcvDrug) as RecyclerView
        val llNoData1: LinearLayout = mBottomDialog.findViewById<View>(R.id.llNoData1) as LinearLayout

        // Only drug mode gets the search box, and only drug mode pages on scroll, so the dosage
        // sheet shows dosageList as it is.
        if (isDrugMode) {
            etSearch.visibility = View.VISIBLE
            bottomSheetTitle.text = resources.getString(R.string.search_drug)
        } else {
            etSearch.visibility = View.GONE
            bottomSheetTitle.text = resources.getString(R.string.search_dosage)
        }

        // Drops leftovers from an earlier search so the sheet opens on the cached list.
        drugs.clear()
        drugs.addAll(allDrugs)
        // The cached list is the first page, so the page counter starts over with it.
        page = INITIAL_PAGE

        adapter = DrugSuggestionAdapter(drugs, this, dosageList, isDrugMode, this)
        recyclerView.adapter = adapter

        llNoData1.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (isDrugMode) {
                    // canScrollVertically(1) is false once the list has reached its bottom;
                    // waiting for IDLE lets a fling settle before a request is made.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()

                        // With 4 rows visible starting at position 6 out of 10 items, 4 + 6 >= 10
                        // holds, so the next page is requested if no request is already running.
                        if (!isPaginating && !isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            // findFirstVisibleItemPosition gives -1 when no row is laid out, and
                            // that case requests nothing.
                            if (firstVisibleItemPosition >= 0) {
                                page++
                                isPaginating = true
                                // Passes the current search text so later pages continue the same
                                // query.
                                loadDrugs(
                                    page = page,
                                    name = etSearch.text.toString(),
                                    recycler = recyclerView,
                                    noDataLayout = llNoData1
                                )
                            }
                        }
                    }
                }
            }
        })

        // Each settled search text restarts the list from the first page
        etSearch.run {
            // debounce waits 500 ms after the last keystroke before emitting, and observeOn brings
            // the work back to the main thread for loadDrugs. Dismissing the dialog disposes the
            // subscription, so typing in an old sheet starts no loads.
            textChanges()
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _: CharSequence ->
                page = 1
                // No page is passed, so loadDrugs uses its default of 1 and clears drugs before
                // the new results arrive.
                loadDrugs(
                    name = etSearch.text.toString(),
                    recycler = recyclerView,
                    noDataLayout = llNoData1
                )
            }
        }.also { sub -> mBottomDialog.setOnDismissListener { sub.dispose() } }
        // Clears the default background of the sheet container.
        bottomSheet?.background = null
    }

    override fun onItemChecked(position: Int, isDrug: Boolean) {
        // Dismissing first also fires the dismiss listener, which ends the search subscription.
        mBottomDialog.dismiss()
        if (isDrug) {
            // A drug choice fills drugField and a dosage choice fills dosageField; position
            // indexes drugs or dosageList to match.
            screen.drugField.setText(drugs[position].drug)
            // This runs only after the chosen name has been read; clearing first would empty the
            // list that position points into. The full cached list is then restored.
            drugs.clear()
            drugs.addAll(allDrugs)
        } else {
            selectedDosageId = dosageList[position].id.toString()
            screen.dosageField.setText(dosageList[position].name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the whole content view.
        screen = DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_new_medicine_activty, null, false)
        setContentView(screen.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // onPostCreate runs after onCreate and onStart, so the binding already exists here.
        super.onPostCreate(savedInstanceState)

        setSupportActionBar(screen.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Posted so it runs once the included toolbar is laid out; requireViewById throws if any
        // of these ids is missing.
        screen.includeLayout.root.post {
            screen.includeLayout.run {
                root.requireViewById<AppCompatTextView>(R.id.toolbar_name).text = getString(R.string.lbl_medicine_details)
                root.requireViewById<AppCompatTextView>(R.id.toolbar_pharmacy).text = getString(R.string.lbl_prescription)
                root.requireViewById<AppCompatTextView>(R.id.medicine_name).text = resources.getString(R.string.prescribe_a_medicine)
            }
        }

        // Tints the spinner's indeterminate drawable with the primary colour, drawn over the
        // original pixels (SRC_ATOP).
        screen.progressBar.post {
            screen.progressBar.apply {
                indeterminateDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        resources.getColor(R.color.colorPrimary),
                        BlendModeCompat.SRC_ATOP
                    )
            }
        }

        screen.dosageField.setOnClickListener { showDrugBottomSheet(false) }
        screen.drugField.setOnClickListener { showDrugBottomSheet(true) }
        screen.typeField.setOnClickListener { screen.typeField.showDropDown() }
        // Stores the form id with the name; a null id is stored as an empty string.
        screen.typeField.setOnItemClickListener { _, _, position, _ ->
            screen.typeField.setText(prescriptionForms[position].name)
            selectedFormId = prescriptionForms[position].id.orEmpty()
        }
        screen.submitButton.setOnClickListener {
            // The remarks text is what goes into the quantity slot of the result.
            val doseQuery: String = screen.remarksField.text.toString().trim()
            val selectedDrug: String = screen.drugField.text.toString().trim()
            val selectedType: String = screen.typeField.text.toString().trim()
            val instructionQuery: String = screen.noteField.text.toString().trim()

            // With no drug chosen, drug, type, quantity and note are all empty, but the selected
            // ids and the investigation text are still sent.
            val medicine = when {
                selectedDrug.isEmpty() -> PrescriptionItem(
                    "",
                    "", "", "",
                    false,
                    null,
                    null,
                    false
                )

                else -> if (instructionQuery.isNotEmpty()) {
                    // A blank instruction gives an empty note in either branch, because
                    // PrescriptionItem turns a null note into an empty string.
                    PrescriptionItem(
                        selectedDrug,
                        selectedType,
                        doseQuery,
                        instructionQuery,
                        false,
                        null,
                        null,
                        false
                    )
                } else {
                    PrescriptionItem(
                        selectedDrug,
                        selectedType,
                        doseQuery,
                        null,
                        false,
                        null,
                        null,
                        false
                    )
                }
            }

            // The result code is MEDICINE_RESULT_CODE, not RESULT_OK, so the caller must compare
            // against 123 to read MEDICINE_DATA_MODEL.
            val intent = Intent()
            intent.putExtra(MEDICINE_DATA_MODEL, medicine)
            setResult(MEDICINE_RESULT_CODE, intent)
            finish()
        }

        // The first load uses page 1 and no search text, with no list or empty-state views yet,
        // and sets reloadOnSuccess.
        loadDrugs(reloadOnSuccess = true)
    }

    /**
     * The medicine handed back to the prescription list (result MEDICINE_RESULT_CODE, extra
     * MEDICINE_DATA_MODEL); the flags and ids left null are not sent, the chosen ids are used.
     */
    private fun PrescriptionItem(
        drug: String, formName: String, quantity: String, note: String?,
        checked: Boolean, dosageId: String?, formId: String?, edited: Boolean
    ) = SubmitMedicineCustomModel(
        drug, dosageId ?: selectedDosageId, formId ?: selectedFormId, formName, quantity,
        screen.investigationField.text.toString().trim(), note.orEmpty()
    )

    /**
     * Posting queues the hide on the progress bar's UI thread, so it can be called from a
     * callback.
     */
    fun postToList() {
        screen.progressBar.post {
            screen.progressBar.visibility = View.GONE
        }
    }

    /**
     * Makes the toolbar's up arrow act like the back button; returning true marks the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val INITIAL_PAGE = 1
        const val MEDICINE_DATA_MODEL = "medicineData"
        const val MEDICINE_RESULT_CODE = 123

        /**
         * Static wrappers like this one let Java code reach the instance methods and fields
         * through the class.
         */
        @JvmStatic
        fun postToList(activity: AddNewMedicineActivity) = activity.postToList()

        /** A failed page lets the next scroll ask again. */
        @JvmStatic
        fun onRequestFailed(activity: AddNewMedicineActivity) {
            activity.isPaginating = false
        }

        // Loading the first page starts the list afresh
        fun AddNewMedicineActivity.loadDrugs(
            name: String = "",
            reloadOnSuccess: Boolean = false,
            page: Int = 1,
            noDataLayout: LinearLayout? = null,
            recycler: RecyclerView? = null
        ) {
            // Page 1 replaces the list, while later pages leave the earlier rows in place for the
            // new ones to follow.
            if (page == 1) drugs.clear()
            // Each call observes the newly fetched data with this activity as lifecycle owner, so
            // delivery stops when the activity is destroyed. The handler receives the page number
            // and the given views.
            viewModel.fetchDrugs(page, name)
                .observe(this@loadDrugs, DrugPageHandler(this, noDataLayout, recycler, reloadOnSuccess, page))
        }
    }
}
