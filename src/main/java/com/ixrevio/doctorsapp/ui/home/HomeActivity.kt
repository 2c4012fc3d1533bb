/*
 * Hosts the main signed-in screen: it builds the navigation views, swaps one of five fragments
 * into a single container as bottom-navigation tabs change, and keeps the notification and
 * in-house-doctor badges current. onCreate wires the views and listeners and routes a
 * push-notification launch to its target screen. It also starts a Realtime Database listener whose
 * count flows through app.tokenLiveData into the notification badge. onResume handles shortcut
 * deep links and registers a Firestore listener for unread chats. onStart asks for notification
 * permission, and onDestroy removes both data listeners.
 */
package com.ixrevio.doctorsapp.ui.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.imagezoom.BaseActivity
import call.tabs.CallTabsFragment
import chat.ChatPaths
import app.ui.callbacks3.ClickDispatcher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Filter
import com.google.firebase.firestore.ListenerRegistration
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.AppLifeCycleService
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupItems
import com.ixrevio.doctorsapp.ui.WebActivity
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity
import com.ixrevio.doctorsapp.ui.discussion.groups.ExploreGroupsActivity
import com.ixrevio.doctorsapp.ui.discussion.groups.GroupTopicActivity
import com.ixrevio.doctorsapp.ui.discussion.profile.DoctorDetailActivity
import com.ixrevio.doctorsapp.ui.notification.NotificationActivity
import com.ixrevio.doctorsapp.ui.ixrevioPusher.IxrevioPusherWithLifecycle
import app.common.AuthPrefs
import app.common.showActivityToast
import app.common.showConfirmDialog
import app.common.stringOrEmpty
import app.common.trimOrDefault
import app.consultation.list.ConsultationTabsFragment
import app.binding.MainNavigationViews
import de.hdodenhof.circleimageview.CircleImageView
import app.article.DialogClickListener
import ui.discussion.DiscussionFormHomeFragment
import home.ChatUnreadListener
import app.ui.callbacks2.HomeClickListener
import app.ui.callbacks2.HomeNavClickListener
import app.ui.callbacks2.ProfileFragment
import home.PusherEventListener
import app.ui.callbacks2.StatusMenuListener
import app.ui.callbacks2.TaskCompleteListener
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locale.LocaleUtils
import app.logging.AppLogger
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
import app.pusher.Channel
import app.pusher.Event
import app.timeline.TimelineFragment
import app.binding.ChatInputBinding
import app.imagezoom.DialogClickListener as PermissionDialogClickListener

/**
 * Extends BaseActivity, which supplies app, glide, intentExtras, addFragmentToContainer and
 * updateOngoingCallBar used throughout, and which calls back through onOngoingCallChanged.
 */
class HomeActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or observer can fire; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screen: MainNavigationViews

    /**
     * The five tab fragments are created once per onCreate and reused on every tab switch, so
     * switching back shows the same instance rather than a new one.
     */
    lateinit var timeLineFragment: TimelineFragment
    lateinit var homeFragment: CallTabsFragment
    lateinit var discussionFragment: ConsultationTabsFragment
    lateinit var profileFragment: ProfileFragment
    lateinit var forumFragment: DiscussionFormHomeFragment
    /**
     * Set at most once in onResume thanks to its null check, and removed and nulled in onDestroy.
     */
    var unreadListener: ListenerRegistration? = null
    /**
     * Kept next to badgeListener because removeEventListener in onDestroy must be called on the
     * same reference the listener was added to.
     */
    private var badgeRef: DatabaseReference? = null
    private var badgeListener: ValueEventListener? = null

    /**
     * True only during the 2000 ms window after the first back press on the home tab; a second
     * press inside that window exits.
     */
    var exitPrompted = false

    /**
     * Runs at construction, before onCreate, passing the activity's lifecycle with the updates
     * channel, event and a PusherEventListener; the created object is not stored in any field.
     */
    init {
        IxrevioPusherWithLifecycle(
            lifecycle, Channel.UpdatesChannel, Event.UpdateEvent,
            PusherEventListener()
        )
    }

    companion object {
        /**
         * Threshold for the in-house-doctor badge: the badge shows only when the unused session
         * count is above this value.
         */
        const val NONE = 0
    }

    /**
     * Called on return from any activity started for a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 matches the article WebActivity launched from a push notification in
        // onCreate; resultCode is not checked, so the steps below run on any return from it.
        if (requestCode == 100) {
            // The new callback first resets pendingLogoutCallback to an empty lambda, so it can
            // act only once, then calls listenForInvitation with a callback that ignores its
            // arguments.
            app.pendingLogoutCallback = {
                app.pendingLogoutCallback = {}
                AppLogger.d("HomeActivity Remove Invitation Callback.")

                // update Invitation Callback
                app.listenForInvitation { _, _ ->
                }
            }
            // Stops AppLifeCycleService before registering the device token again.
            stopService(Intent(this, AppLifeCycleService::class.java))
            registerDeviceToken()
        }
    }

    /**
     * Order matters: views and screen first, then fragments and listeners, then observers, push
     * routing, the badge listener, sign-in, the FCM token and the review prompt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root of activity_home is later cast to
        // CoordinatorLayout; a different root type would throw ClassCastException.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)

        // Looks up a required child of the inflated layout, failing like generated view binding does
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val bottomNavView = requireView<BottomNavigationView>(R.id.bottom_nav_view)
        val doctorName = requireView<MaterialTextView>(R.id.doctor_name)
        val doctorProfile = requireView<CircleImageView>(R.id.doctor_profile)
        val doctorStatus = requireView<AppCompatImageView>(R.id.doctor_status)
        val flChat = requireView<FrameLayout>(R.id.fl_chat)
        // The result is discarded; the call only makes onCreate fail early if flInHouseDoctor is
        // missing from the layout.
        requireView<FrameLayout>(R.id.flInHouseDoctor)
        val flInHouseDoctorBadgeCount = requireView<FrameLayout>(R.id.flInHouseDoctorBadgeCount)
        val flNotification = requireView<FrameLayout>(R.id.flNotification)
        val flNotificationBadgeCount = requireView<FrameLayout>(R.id.flNotificationBadgeCount)
        val ivHomeAppOption = requireView<AppCompatImageView>(R.id.ivHomeAppOption)
        val ivHomeUserFrame = requireView<AppCompatImageView>(R.id.ivHomeUserFrame)
        val ivInHouseDoctor = requireView<AppCompatImageView>(R.id.iv_in_house_doctor)
        val ivSearch = requireView<AppCompatImageView>(R.id.ivSearch)
        // Binds the ongoing-call bar, which onOngoingCallChanged later passes to
        // updateOngoingCallBar.
        val llOngoingCall = ChatInputBinding.bind(requireView(R.id.ll_ongoing_call))
        val navHostFragment = requireView<FrameLayout>(R.id.nav_host_fragment)
        val tvInHouseDoctorBadgeCount = requireView<MaterialTextView>(R.id.tvInHouseDoctorBadgeCount)
        val tvNotificationBadgeCount = requireView<MaterialTextView>(R.id.tvNotificationBadgeCount)
        val tvUnreadCount = requireView<MaterialTextView>(R.id.tv_unread_count)

        val root = view as CoordinatorLayout
        screen = MainNavigationViews(
            root,
            bottomNavView,
            doctorName,
            doctorProfile,
            doctorStatus,
            flChat,
            flInHouseDoctorBadgeCount,
            flNotification,
            flNotificationBadgeCount,
            ivHomeAppOption,
            ivHomeUserFrame,
            ivInHouseDoctor,
            ivSearch,
            llOngoingCall,
            navHostFragment,
            tvInHouseDoctorBadgeCount,
            tvNotificationBadgeCount,
            tvUnreadCount
        )
        // setContentView runs before the first fragment is added, so navHostFragment is already
        // attached when it is used as the container.
        setContentView(root)

        forumFragment = DiscussionFormHomeFragment()
        // All five fragments receive the same intentExtras bundle as their arguments.
        forumFragment.arguments = intentExtras
        profileFragment = ProfileFragment()
        profileFragment.arguments = intentExtras
        homeFragment = CallTabsFragment()
        homeFragment.arguments = intentExtras
        timeLineFragment = TimelineFragment()
        timeLineFragment.arguments = intentExtras
        // Selecting the consultation item fires the item-selected listener, which swaps in
        // discussionFragment through onTabSelected.
        timeLineFragment.openConsultations = {
            screen.bottomNavView.selectedItemId = R.id.menu_consultation
        }
        discussionFragment = ConsultationTabsFragment()
        discussionFragment.arguments = intentExtras
        // The timeline is shown first, matching the home tab that onBackPressed treats as the exit
        // point.
        addFragmentToContainer(timeLineFragment, screen.navHostFragment.id)

        screen.flNotification.setOnClickListener(HomeClickListener(this, 0))

        screen.ivInHouseDoctor.setOnClickListener(HomeNavClickListener(this, 0))
        val currentLanguage = LocaleUtils.getCurrentLanguage(this@HomeActivity)
        // Only the exact code "fr" picks the French alert drawable; every other language gets the
        // default one.
        val isFrench = "fr" == currentLanguage
        if (isFrench) {
            glide.load(R.drawable.ic_alert_fr)
                .into(screen.ivHomeAppOption)
        } else {
            glide.load(R.drawable.ic_alert)
                .into(screen.ivHomeAppOption)
        }

        screen.doctorProfile.setOnClickListener(HomeClickListener(this, 1))
        screen.doctorStatus.visibility = View.VISIBLE
        // Reselecting the current tab goes to StatusMenuListener; selecting a different tab goes
        // to onTabSelected.
        screen.bottomNavView.setOnItemReselectedListener(StatusMenuListener(this))
        screen.bottomNavView.setOnItemSelectedListener(OnItemSelectedListener { item -> onTabSelected(item.itemId) })

        screen.ivSearch.setOnClickListener(HomeNavClickListener(this, 1))
        screen.flChat.setOnClickListener(ClickDispatcher(this, 24))

        // A placeholder image until the profileData observer loads the real profile image into the
        // same view.
        glide.load(R.drawable.walk_through_bg)
            .into(screen.doctorProfile)


        val month = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so adding 1 gives 12 only in December; the user frame
        // shows then and is hidden the rest of the year.
        if ((month.get(Calendar.MONTH) + 1) == 12) {
            screen.ivHomeUserFrame.visibility = View.VISIBLE
        } else {
            screen.ivHomeUserFrame.visibility = View.GONE
        }


        // A restart after a language change opens the profile tab; setting selectedItemId triggers
        // onTabSelected, which swaps in profileFragment.
        if (intentExtras.getBoolean("changeLanguage", false)) {
            screen.bottomNavView.selectedItemId = R.id.menu_profile
        }

        // Null values are skipped, so the views keep whatever they last showed until real profile
        // data arrives.
        app.profileData.observe(this) { profileData ->
            if (profileData != null) {
                screen.doctorName.text = profileData.name
                glide.load(profileData.profileImage)
                    .placeholder(R.drawable.ic_profile)
                    .into(screen.doctorProfile)
                val permissions = profileData.permissions
                val isInternalDoctor = permissions.contains("is_internal_doctor")
                screen.ivInHouseDoctor.visibility = if (isInternalDoctor) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val onlineStatus = profileData.onlineStatus
                // Status 0 shows offline, 1 busy, and 2 or any other value shows available.
                val icon = when (onlineStatus) {
                    0 -> R.drawable.ic_doctor_offline
                    1 -> R.drawable.ic_doctor_busy
                    2 -> R.drawable.ic_doctor_available
                    else -> R.drawable.ic_doctor_available
                }

                glide.load(icon).into(screen.doctorStatus)
            }
        }

        // Receives the count written by the badge listener below; a value that doesn't parse as an
        // integer, including the empty string, counts as 0 and hides the badge.
        app.tokenLiveData.observe(this) {
            val notificationCount = it.toIntOrNull() ?: 0
            if (notificationCount > 0) {
                // The changes are posted to the views' message queue, so they apply on a later
                // pass of the main looper rather than inside this callback.
                screen.flNotificationBadgeCount.post {
                    screen.flNotificationBadgeCount.visibility = View.VISIBLE
                }
                screen.tvNotificationBadgeCount.post {
                    // The badge shows the raw string, not the parsed number; for example, "5"
                    // parses to 5, which is above 0, and "5" is displayed.
                    screen.tvNotificationBadgeCount.text = it
                }

            } else {
                screen.tvNotificationBadgeCount.post {
                    screen.tvNotificationBadgeCount.text = ""
                }
                screen.flNotificationBadgeCount.post {
                    screen.flNotificationBadgeCount.visibility = View.GONE
                }
            }
        }

        // Observe profile data to update internal doctor badge
        app.profileData.observe(this) { profileData ->
            val isInternalDoctor = profileData.permissions.contains("is_internal_doctor")
            // A missing session count counts as 0, which hides the badge.
            val unusedSessions = profileData.internalDoctorUnusedSessions ?: 0

            if (isInternalDoctor && unusedSessions > NONE) {
                // Show badge with unused session count
                screen.flInHouseDoctorBadgeCount.post {
                    screen.flInHouseDoctorBadgeCount.visibility = View.VISIBLE
                }
                // Counts are capped for display, so 7 shows "7" and 150 shows "99+".
                if (unusedSessions < 100) {
                    screen.tvInHouseDoctorBadgeCount.post {
                        screen.tvInHouseDoctorBadgeCount.text = unusedSessions.toString()
                    }
                } else {
                    screen.tvInHouseDoctorBadgeCount.post {
                        screen.tvInHouseDoctorBadgeCount.text = "99+"
                    }
                }
            } else {
                // Hide badge if no unused sessions or not an internal doctor
                screen.tvInHouseDoctorBadgeCount.post {
                    screen.tvInHouseDoctorBadgeCount.text = ""
                }
                screen.flInHouseDoctorBadgeCount.post {
                    screen.flInHouseDoctorBadgeCount.visibility = View.GONE
                }
            }
        }

        val handleIntent = intent ?: Intent()

        // The savedInstanceState check routes a notification only on first creation, so a
        // recreated activity does not open the target screen a second time.
        if (savedInstanceState == null && handleIntent.getBooleanExtra("fromFcm", false)) {
            // A missing "open" extra becomes the empty string, and any value not listed below
            // opens nothing.
            when (handleIntent.getStringExtra("open") ?: "") {
                "consultation" -> {
                    // consultation
                    Intent(this, PatientConsultationProfileActivity::class.java).apply {
                        putExtra("fromFcm", true)
                        // Copies every extra from the launching intent on top of fromFcm.
                        putExtras(handleIntent.extras ?: Bundle())
                        startActivity(this)
                    }
                }

                "article" -> {
                    handleIntent.getStringExtra("id")?.let { id ->
                        if (id.isNotEmpty()){
                            // The article address includes the current language code and the
                            // notification's id.
                            val url = "https://www.health.example/${LocaleUtils.getCurrentLanguage(this)}/articles-details/${id}"
                            val intent = Intent(this,WebActivity::class.java)
                                .putExtra("url",url)
                            // Started with request code 100, which onActivityResult handles when
                            // the web view returns.
                            startActivityForResult(intent,100)
                        }
                    }
                }
                "one_to_one_chat"->{
                    val intent=Intent(this,DoctorDetailActivity::class.java)
                    val extras = Bundle()
                    // A missing userId extra is passed on as 0.
                    extras.putInt("bundle_extra_params_id",handleIntent.getIntExtra("userId",0))
                    extras.putString("bundle_extra_params_open","CHAT")
                    intent.putExtras(extras)
                    startActivity(intent)

                }
                "group" -> {
                    val id = handleIntent.getStringExtra("id")
                    // A null id counts as empty through stringOrEmpty, so nothing opens without an
                    // id.
                    if (id.stringOrEmpty().isNotEmpty()) {
                        Intent(this, GroupTopicActivity::class.java)
                            .apply {
                                val extras = Bundle()
                                val groupObject = FeaturedGroupItems()
                                // Only the numeric id is set on a new FeaturedGroupItems; the
                                // remaining fields stay at their defaults.
                                groupObject.id = (id.trimOrDefault("0").toInt())
                                extras.putParcelable("bundle_extra_params_group", groupObject)
                                putExtras(extras)
                                startActivity(this)
                            }
                    }
                }

                "DFPostComment" -> {
                    val id = handleIntent.getStringExtra("id")
                    if (id.stringOrEmpty().isNotEmpty()) {
                        Intent(this, TopicPostCommentActivity::class.java)
                            .apply {
                                val extras = Bundle()
                                extras.putString("bundle_extra_params_id", id)
                                putExtras(extras)
                                startActivity(this)
                            }
                    }
                }

                "DFPost" -> {
                    val id = handleIntent.getStringExtra("id")
                    if (id.stringOrEmpty().isNotEmpty()) {
                        Intent(
                            this,
                            TopicPostCommentActivity::class.java
                        )
                            .apply {
                                val extras = Bundle()
                                extras.putString("bundle_extra_params_id", id)
                                putExtras(extras)
                                startActivity(this)
                            }
                    }
                }
            }
        }

        // The listener watches badge_count, then the current user's id, then notification_count in
        // the Realtime Database.
        val databaseRef =
            FirebaseDatabase.getInstance().reference.child("badge_count").child(app.userId.toString())
                .child("notification_count")
        badgeRef = databaseRef
        // addValueEventListener returns the listener it was given, and that instance is kept so
        // onDestroy can remove it.
        badgeListener = databaseRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                AppLogger.d("badge_count->${app.userId}->notification_count onDataChange: ")
                val notificationCount =
                    dataSnapshot.getValue(object : GenericTypeIndicator<Any>() {})?.toString().orEmpty()
                AppLogger.d("notificationCount: $notificationCount")
                // Setting value directly is possible because Realtime Database callbacks arrive on
                // the main thread by default.
                app.tokenLiveData.value = notificationCount

            }

            override fun onCancelled(databaseError: DatabaseError) {
                AppLogger.e("badge_count->${app.userId}->notification_count onCancelled: ${databaseError.toException().message}", databaseError.toException())
            }
        })

        //FireBase Analytics
        FirebaseAnalytics.getInstance(this).setUserId(app.profileData.value?.id?.toString())

        val firebaseAuth=FirebaseAuth.getInstance()
        // Anonymous sign-in happens only when no Firebase user exists, and a failed sign-in is
        // ignored.
        if(firebaseAuth.currentUser==null){
            firebaseAuth.signInAnonymously().addOnFailureListener {
            }
        }

        // The flag is set before the fetch, so a later onCreate does not start a second request
        // while the flag stays true.
        if(!app.fcmRequestPending){
            app.fcmRequestPending = true
            app.fetchFcmToken()
        }

        val lastRatingRequestTime= AuthPrefs(this).getPrefLong("app_review_validation_time")
        // A negative stored time skips the review prompt entirely, and 0 is treated as not yet
        // set.
        if (lastRatingRequestTime >= 0){
            if(lastRatingRequestTime == 0L){
                val sharedPreferences = getSharedPreferences("AuthPrefs", Context.MODE_PRIVATE)
                val currentTime = Date().time
                // Saves the current time, so the review check is measured from this first launch.
                sharedPreferences.edit().putLong("app_review_validation_time", currentTime).apply()
            }else{
                val timeElapsed = AuthPrefs(this).getPrefLong("app_review_validation_time")
                val currentTime = Date().time
                // Despite its name, daysElapsed holds milliseconds.
                val daysElapsed =(currentTime-timeElapsed)

                // 72 hours since the stored review validation time
                if (daysElapsed > 72 * 60 * 60 * 1000){
                    val manager = ReviewManagerFactory.create(this)
                    val request = manager.requestReviewFlow()
                    // Completion of the review-info request goes to TaskCompleteListener along
                    // with the manager and this activity.
                    request.addOnCompleteListener(TaskCompleteListener(0, manager, this))
                }
            }
        }
    }

    /**
     * Shows the tab's fragment in the container: home the timeline, calls the call tabs,
     * consultations the consultation tabs, forum the forum home, profile the profile.
     */
    private fun onTabSelected(itemId: Int): Boolean {
        // Returning false for an unknown id leaves the bottom navigation's selection unchanged.
        val fragment = when (itemId) {
            R.id.menu_home -> timeLineFragment
            R.id.calls -> homeFragment
            R.id.menu_consultation -> discussionFragment
            R.id.menu_forum -> forumFragment
            R.id.menu_profile -> profileFragment
            else -> return false
        }
        addFragmentToContainer(fragment, screen.navHostFragment.id)
        return true
    }

    override fun onResume() {
        super.onResume()
        // Shortcut deep links carry their target in the "from" query parameter of the intent data.
        intent?.let {
            it.data?.let { uri ->
                uri.getQueryParameter("from")?.let {
                    when (it) {
                        "forumsShortcut" -> {
                            startActivity(Intent(this, ExploreGroupsActivity::class.java))
                            overridePendingTransition(R.anim.slide_in_up, R.anim.activity_stay)
                        }

                        "myNotificationsShortcut" -> {
                            startActivity(Intent(this, NotificationActivity::class.java))
                        }

                        "myConsultationShortcut" -> {
                            // lifecycleScope cancels this coroutine if the activity is destroyed
                            // before the 200 ms delay ends, and setting the item goes through
                            // onTabSelected.
                            lifecycleScope.launch {
                                delay(200)
                                withContext(Dispatchers.Main) {
                                    screen.bottomNavView.selectedItemId =
                                        R.id.menu_consultation
                                }
                            }
                        }
                    }
                }
            }
        }
        intent?.let {
            // Clearing the data means a later onResume, for example after returning from an opened
            // shortcut screen, does not act on the same link again.
            it.data = null
        }

        // The null check keeps repeated onResume calls from adding duplicate listeners; the query
        // matches chat_ref documents under the user's history whose unread_count is above 0.
        if (unreadListener == null) {
            unreadListener = ChatPaths.historyCollection
                .document(app.userId.toString()).collection("chat_ref")
                .where(Filter.greaterThan(FieldPath.of("unread_count"), 0))
                .addSnapshotListener(ChatUnreadListener(this, 0))
        }


    }

    override fun onStart() {
        super.onStart()
        // Check for POST_NOTIFICATIONS permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {

                // Check if we should show a rationale for the permission request
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    // User has denied the permission but did not select "Never ask again"
                    // Show a dialog explaining why the permission is needed and allow them to grant it.
                    showConfirmDialog(
                        title = getString(R.string.app_name),
                        message = resources.getString(R.string.allow_app_to_post_notification),
                        positiveButton = getString(R.string.allow),
                        listenPositive = DialogClickListener(this, 3),
                        isNegativeRequired = true, negativeButton = getString(R.string.cancel)
                    )
                } else {
                    // Request the permission directly.
                    // If the user denies and selects "Never ask again", the dialog will no longer appear.
                    requestPermissions(
                        arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        1002
                    )
                }
            }
        }
    }


    override fun onOngoingCallChanged(onGoingCall: App.ChatInfo2) {
        AppLogger.d("Ongoing Call ChatInfo Received: ${onGoingCall.name} | ${onGoingCall.hasVideo} | ${onGoingCall.id}")
        // Refreshes the bar bound in onCreate with the call's details.
        updateOngoingCallBar(onGoingCall, screen.llOngoingCall)
    }


    override fun onBackPressed() {
        // From the home tab, the first press only warns and a second press within 2000 ms exits;
        // from any other tab, back returns to the home tab instead.
        if (screen.bottomNavView.selectedItemId == R.id.menu_home) {
            if (exitPrompted.not()) {
                exitPrompted = true
                val msg = getString(R.string.back_button_exit_prompt)
                Handler(Looper.getMainLooper())
                    .postDelayed({ exitPrompted = false }, 2000)
                showActivityToast(msg)
            } else {
                // Passes windUpApp a block that stops AppLifeCycleService, then finishes through
                // the default back handling.
                app.windUpApp {
                    stopService(Intent(this, AppLifeCycleService::class.java))
                }
                super.onBackPressed()
            }
        } else {
            // Puts the timeline back in the container and selects the home item, so the navigation
            // bar matches the fragment shown.
            addFragmentToContainer(
                timeLineFragment, screen.navHostFragment.id
            )
            screen.bottomNavView.selectedItemId = R.id.menu_home
        }
    }

    override fun onDestroy() {
        // Both listeners are removed before super.onDestroy so neither updates views of a
        // destroyed activity.
        unreadListener?.remove()
        unreadListener = null
        badgeListener?.let { badgeRef?.removeEventListener(it) }
        badgeListener = null
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 1002 from onStart is handled; the current permission state is checked instead
        // of grantResults.
        if (requestCode == 1002) {
            if (ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Check if the user selected "Never ask again"
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    // If the user selected "Never ask again", direct them to the app settings
                    AppLogger.w("Post notification permission Never Ask Again")
                    val message = getString(
                        R.string.permission_denied_explanation,
                        getString(R.string.post_notificaTION)
                    )
                    showConfirmDialog(
                        message = message,
                        positiveButton = getString(R.string.settings),
                        listenPositive = PermissionDialogClickListener(this, 2),
                        isNegativeRequired = true, negativeButton = getString(R.string.cancel),
                        isCancelable = true
                    )
                } else {
                    // If the user denied the permission but did NOT check "Never ask again"
                    AppLogger.w("Post notification permission denied")

                }
            }
        }
    }
}
