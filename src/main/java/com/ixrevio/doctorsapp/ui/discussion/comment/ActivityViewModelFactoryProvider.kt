/*
 * Hands out the activity's default view-model factory through a no-argument function that reads
 * the activity property on each call.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Default `ViewModelProvider.Factory` from the activity. */
internal class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
