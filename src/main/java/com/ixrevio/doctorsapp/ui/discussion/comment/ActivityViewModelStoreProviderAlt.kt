/*
 * Supplies the activity's view-model store through a no-argument function, read fresh on every
 * invocation.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** The activity-scoped [ViewModelStore]. */
internal class ActivityViewModelStoreProviderAlt(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
