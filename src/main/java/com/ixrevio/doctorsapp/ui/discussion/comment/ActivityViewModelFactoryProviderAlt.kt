/*
 * Returns the activity's default view-model provider factory from a no-argument function, reading
 * it anew on every invocation.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Default `ViewModelProvider.Factory` from the activity. */
internal class ActivityViewModelFactoryProviderAlt(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
