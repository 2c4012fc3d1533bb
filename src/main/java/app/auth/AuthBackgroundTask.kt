/*
 * When run, performs one of two jobs, chosen by the constructor used. Kind 0 downloads a JSON
 * object from a URL and puts the string under the given key into a shared holder. It then signals
 * a condition so that a thread waiting on that lock can read the holder. Kind 1 hands three
 * account strings to the sign-in activity and starts its login with the encrypted value.
 */
package app.auth

import android.util.Log
import com.ixrevio.doctorsapp.ui.auth.SignInActivity
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class AuthBackgroundTask : Runnable {
    /**
     * These slots are shared by both kinds, and run casts them back according to taskKind, so each
     * slot's runtime type must match the branch that reads it.
     */
    val taskKind: Int
    val target: Any
    val value: Serializable
    val extra: Serializable
    val extraTwo: Any
    val id: String

    constructor(
        activity: SignInActivity,
        encryptedValue: String,
        iv: String,
        keyId: String,
        timeStamp: String
    ) {
        // The slot names do not match the roles here: iv goes into value, keyId into extra,
        // timeStamp into extraTwo.
        taskKind = 1
        target = activity
        id = encryptedValue
        value = iv
        extra = keyId
        extraTwo = timeStamp
    }

    constructor(
        storage: URL,
        buffer: Ref.ObjectRef<String>,
        type: String,
        latch: ReentrantLock,
        condition: Condition
    ) {
        taskKind = 0
        target = storage
        value = buffer
        id = type
        extra = latch
        extraTwo = condition
    }

    override fun run() {
        when (taskKind) {
            // Loads the key stored under the given id from the URL and wakes the waiting thread
            0 -> {
                val storage = target as URL
                val buffer = value as Ref.ObjectRef<String>
                val type = id
                val latch = extra as ReentrantLock
                val condition = extraTwo as Condition
                val connection = storage.openConnection() as HttpURLConnection
                try {
                    val text = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    // optString gives an empty string when the key is absent, and any exception
                    // leaves the holder's element unchanged.
                    buffer.element = JSONObject(text).optString(type)
                } catch (e: Exception) {
                    Log.d(
                        AuthBackgroundTask::class.java.name,
                        e.message ?: "Error getting public key"
                    )
                } finally {
                    connection.disconnect()
                    // Signalling in finally wakes the waiter after a failed read too; withLock
                    // holds the lock, as Condition requires, and only a thread already awaiting is
                    // woken.
                    latch.withLock { condition.signal() }
                }
            }
            // Continues the sign-in on the activity
            1 -> {
                val activity = target as SignInActivity
                val encryptedValue = id
                val iv = value as String
                val keyId = extra as String
                val timestamp = extraTwo as String
                // The account's name, e-mail and picture, for the sign-up form if no doctor has it yet
                activity.socialAccount = arrayOf(iv, keyId, timestamp)
                activity.performLogin(encryptedValue, "2")
            }
        }
    }
}
