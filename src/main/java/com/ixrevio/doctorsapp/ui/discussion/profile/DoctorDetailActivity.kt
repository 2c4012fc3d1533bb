/*
 * Loads one doctor's profile by id and fills the screen with it. onCreate reads the id and name
 * from the intent, shows the name at once and calls loadDoctor. loadDoctor runs the fetch inside a
 * liveData block and hands the result to a handler that calls showDoctor on success. showDoctor
 * fills the text, image and schedule list, and ties the article, address, call and chat actions to
 * the loaded doctor. startCall builds the outgoing-call intent from the same doctor data.
 */
package com.ixrevio.doctorsapp.ui.discussion.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.handlers.ClickActionListener2
import app.article.handlers.ClickDispatcher2
import app.audio.ObserverAdapter
import app.common.toResult
import app.doctordetail.DoctorDetailResultHandler
import app.doctordetail.DoctorProfileClickListener
import app.doctordetail.ScheduleDaysAdapter
import app.imagezoom.BaseActivity
import app.network.Result
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.call.IxrevioCallActivity
import com.ixrevio.doctorsapp.databinding.ActivityDoctorDetailBinding
import com.ixrevio.doctorsapp.entities.discussion.DoctorDetailData
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity
import discussion.fetchDoctorDetails

/**
 * A doctor's profile: about, schedule days, articles, chat and call. Opened with the doctor's id
 * and name under bundle_extra_params_id / bundle_extra_params_name.
 */
class DoctorDetailActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INT = 0
        const val STATIC_INIT = 0

        /**
         * callType "1" starts a video call; any other value an audio call.
         */
        @JvmStatic
        fun startCall(activity: DoctorDetailActivity, channelName: String, callType: String, doctor: DoctorDetailData) {
            // The doctor's id goes under the patientId key as a string. isFollowUpCall is the
            // string "0", not a boolean, and incoming is false.
            val intent = Intent(activity, IxrevioCallActivity::class.java)
            intent.putExtra("profileImage", doctor.profileImage)
            intent.putExtra("name", doctor.name)
            intent.putExtra("sessionId", channelName)
            intent.putExtra("isFollowUpCall", "0")
            intent.putExtra("patientId", doctor.id.toString())
            intent.putExtra("incoming", false)
            intent.putExtra("is_video_call", callType == "1")
            activity.startActivity(intent)
        }
    }

    lateinit var binding: ActivityDoctorDetailBinding
    /**
     * Created with the activity, so the adapter exists before onCreate attaches it. showDoctor
     * later replaces its schedules in place.
     */
    val scheduleAdapter = ScheduleDaysAdapter()
    /**
     * Stays 0 when the extra is missing, and that 0 is still sent to the server as "0".
     */
    var doctorId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoctorDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A null intent, null extras and an absent key all give 0.
        doctorId = intent?.extras?.getInt("bundle_extra_params_id", 0) ?: 0
        // Shown before the fetch so the header is not blank while loading; showDoctor overwrites
        // it with the name from the server.
        binding.tvName.text = intent?.extras?.getString("bundle_extra_params_name").orEmpty()
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.rvSchedule.layoutManager = LinearLayoutManager(this)
        binding.rvSchedule.adapter = scheduleAdapter
        loadDoctor()
    }

    fun loadDoctor() {
        binding.progressBar.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
        // The liveData builder runs its block once this activity's observer is active, and it
        // emits exactly one result per loadDoctor call.
        liveData<Result<*>> {
            emit(try {
                fetchDoctorDetails(doctorId.toString(), app.userId).toResult()
            } catch (e: Exception) {
                // Any thrown exception becomes an Error result, so the observer sees a failure and
                // the coroutine does not crash. A null message falls back to the generic string.
                Result.Error<Any>(e.message ?: getString(R.string.something_went_wrong), e)
            })
        }.observe(this, ObserverAdapter(DoctorDetailResultHandler(this) { showDoctor(it) }))
    }

    fun showDoctor(doctor: DoctorDetailData) {
        binding.tvName.text = doctor.name.orEmpty()
        binding.tvSpeciality.text = doctor.specialities.orEmpty().joinToString(", ")
        // A missing experience shows as 0 followed by the years string.
        binding.tvExperience.text = "${doctor.experience ?: 0} ${getString(R.string.years)}"
        binding.tvAbout.text = doctor.about.orEmpty()
        binding.tvAddress.text = doctor.addresses
        requestManager.load(doctor.profileImage).placeholder(R.drawable.ic_profile).into(binding.ivProfile)
        // The list is cleared before it is refilled and redrawn, so a second load replaces the
        // rows and does not append duplicates.
        scheduleAdapter.schedules.clear()
        scheduleAdapter.schedules.addAll(doctor.schedule.orEmpty())
        scheduleAdapter.notifyDataSetChanged()

        binding.ivProfile.setOnClickListener(DoctorProfileClickListener(this, doctor, 1))
        binding.btnArticles.setOnClickListener(DoctorProfileClickListener(this, doctor, 0))
        // Opens the address in a maps app.
        binding.tvAddress.setOnClickListener(ClickActionListener2(doctor, doctor.addresses, this, 2))
        binding.btnCall.setOnClickListener(ClickDispatcher2(13, this, doctor))
        // Users never chat with themselves.
        binding.btnChat.visibility = if (doctor.id.toString() == app.userId) View.GONE else View.VISIBLE
        binding.btnChat.setOnClickListener {
            // Opened from a chat with this doctor: going back returns to that chat.
            if (intent?.getBooleanExtra("from_chat", false) == true) {
                finish()
                return@setOnClickListener
            }
            val chat = Intent(this, NormalChatActivity::class.java)
            chat.putExtra("id", doctor.id.toString())
            chat.putExtra("name", doctor.name)
            chat.putExtra("profile", doctor.profileImage)
            chat.putExtra("chatKey", doctor.chatKey)
            chat.putExtra("receiverFcm", doctor.receiverFcmToken)
            chat.putExtra("type", "one_to_one")
            chat.putExtra("from_doctor_detail", true)
            startActivity(chat)
        }
    }
}
