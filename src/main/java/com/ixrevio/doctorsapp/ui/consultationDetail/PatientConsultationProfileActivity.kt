/*
 * Loads one consultation by the id passed in, then fills the screen from the reply. onCreate reads
 * the id and closed flag and starts loadConsultation. On a 200 reply, bindConsultation stores the
 * data, wires the buttons, builds the three tab pages and selects the requested tab. norteZa sends
 * the closing request and needs that stored data first. The companion's helpers confirm closing
 * and launch a call screen with the patient's details.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.api.ApiHelper
import app.article.handlers.ClickDispatcher
import app.article.handlers.ClickDispatcher2
import app.binding.ConsultationDetailBinding
import app.common.dismissActivityProgress
import app.common.safeApiCall
import app.common.showActivityProgress
import app.common.showActivityToast
import app.common.showPatientMiniProfile
import app.events.CallbackHandler
import app.imagezoom.BaseActivity
import app.labs.LabListFragment
import app.network.Result
import app.notes.NotesFragment
import app.prescription.ui.PrescriptionListFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.call.IxrevioCallActivity
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponse
import com.ixrevio.doctorsapp.entities.consultationDetails.ConsultationDetailResponseData
import com.ixrevio.doctorsapp.entities.consultationDetails.OutcomeOption
import consultation.listeners.OutcomeConfirmListener
import consultation.listeners.PatientActionClickListener
import kotlinx.coroutines.launch

/**
 * One consultation: the patient and session header, the notes, exams and prescription tabs, calls,
 * the consultation chat and closing. Extras: "id" (consultation id), "fullId", "type" (tab to open,
 * LAB or PRESCRIPTION) and "closed".
 */
class PatientConsultationProfileActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the load starts, so bindConsultation can rely on it.
     */
    lateinit var screen: ConsultationDetailBinding

    @JvmField
    var notesFragment: NotesFragment? = null

    @JvmField
    var consId: Int = 0

    @JvmField
    var consultationDetail: ConsultationDetailResponseData? = null

    @JvmField
    var isClosed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screen = DataBindingUtil.setContentView(this, R.layout.activity_patient_consultation_profile)
        val extras = getIntentExtras()
        consId = extras.getInt("id")
        isClosed = extras.getBoolean("closed")
        screen.backImage.setOnClickListener { finish() }
        loadConsultation()
    }

    private fun loadConsultation() {
        // Dismissed before the result is examined, so the progress clears on both outcomes.
        showActivityProgress()
        // lifecycleScope cancels the request if the screen is destroyed first.
        lifecycleScope.launch {
            val result = safeApiCall { ApiHelper.getApi().getConsultationDetails(consId) }
            dismissActivityProgress()
            when (result) {
                is Result.Error -> showActivityToast(result.message)
                is Result.Success -> {
                    // Any status other than 200 shows the server's message and leaves the screen
                    // unbound.
                    if (result.body.status == 200) bindConsultation(result.body)
                    else showActivityToast(result.body.message)
                }
            }
        }
    }

    private fun bindConsultation(body: ConsultationDetailResponse) {
        val data = body.responseData
        consultationDetail = data
        screen.setConsultation(data)
        screen.actionButton.visibility = if (isClosed) View.GONE else View.VISIBLE
        // The first argument picks the action that the shared dispatcher runs.
        screen.actionButton.setOnClickListener(ClickDispatcher2(3, this, data.outcomeOptions))
        screen.secondaryButton.setOnClickListener(ClickDispatcher2(4, this, body))
        screen.shareImage.setOnClickListener(PatientActionClickListener(this, body, 0))
        screen.attachImage.setOnClickListener(ClickDispatcher(4, this, body))
        screen.extendedFab.setOnClickListener(PatientActionClickListener(this, body, 1))
        screen.profileImage.setOnClickListener { showPatientMiniProfile(data.patientData.id.toString()) }

        // Each page receives its data as arguments. The notes page is also kept in notesFragment.
        val notes = NotesFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("models", ArrayList(data.consultationNotes))
                putParcelableArrayList("subjects", ArrayList(data.subjects))
                putBoolean("isClosed", this@PatientConsultationProfileActivity.isClosed)
                putInt("consultationId", data.id)
            }
        }
        notesFragment = notes
        val labs = LabListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("consultation", data)
                putBoolean("isClosed", this@PatientConsultationProfileActivity.isClosed)
            }
        }
        val prescriptions = PrescriptionListFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("prescriptionList", ArrayList(data.prescription))
                putParcelable("consultationDetail", data)
                putBoolean("isClosed", this@PatientConsultationProfileActivity.isClosed)
            }
        }
        // The adapter hands out these same instances by position: 0 notes, 1 exams, 2
        // prescriptions.
        val pages = listOf<Fragment>(notes, labs, prescriptions)
        screen.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]
        }
        TabLayoutMediator(screen.tabLayout, screen.viewPager, CallbackHandler(this, 21)).attach()
        // Any other or missing type leaves the notes tab selected; false skips the scroll
        // animation.
        when (getIntentExtras().getString("type")) {
            "LAB" -> screen.viewPager.setCurrentItem(1, false)
            "PRESCRIPTION" -> screen.viewPager.setCurrentItem(2, false)
        }
    }

    /** Closes the consultation on the server with the chosen outcome (none when null). */
    fun norteZa(outcome: OutcomeOption?) {
        // Nothing is sent before the details have loaded.
        val data = consultationDetail ?: return
        showActivityProgress()
        lifecycleScope.launch {
            val result = safeApiCall {
                // outcome?.key sends null when no outcome was chosen.
                ApiHelper.getApi().norteZa(data.sessionId, data.id.toString(), outcome?.key)
            }
            dismissActivityProgress()
            when (result) {
                is Result.Error -> showActivityToast(result.message)
                is Result.Success -> {
                    showActivityToast(result.body.message)
                    // The server's message is shown either way; the screen closes only on status
                    // 200.
                    if (result.body.status == 200) finish()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showCloseConfirmation(
            outcome: OutcomeOption?,
            activity: PatientConsultationProfileActivity,
            notesFragment: NotesFragment,
        ) {
            // Yes hands the outcome, activity and notes page to OutcomeConfirmListener; No just
            // dismisses.
            MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.msg_close_consultation)
                .setPositiveButton(R.string.yes, OutcomeConfirmListener(outcome, activity, notesFragment))
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        /** callType "1" is a video call, "2" an audio call; the session id names the channel. */
        @JvmStatic
        fun startCall(activity: PatientConsultationProfileActivity, data: ConsultationDetailResponseData, callType: String) {
            // The app is marked busy before the call screen opens.
            activity.getApp().setCallState(App.CallState.Busy)
            val intent = Intent(activity, IxrevioCallActivity::class.java)
            // These extra keys match the ones VideoCallActivity reads in its onCreate.
            intent.putExtra("profileImage", data.patientData.profileImage)
            intent.putExtra("name", data.patientData.name)
            intent.putExtra("sessionId", data.sessionId)
            intent.putExtra("isFollowUpCall", "0")
            intent.putExtra("patientId", data.patientData.id.toString())
            intent.putExtra("incoming", false)
            // Only the exact string "1" sets video; "2" and any other value give false.
            intent.putExtra("is_video_call", callType == "1")
            activity.startActivity(intent)
        }
    }
}
