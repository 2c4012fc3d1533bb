/*
 * Returns the activity-scoped view-model store from a no-argument function, reading it on each
 * call.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** The activity-scoped [ViewModelStore]. */
internal class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
