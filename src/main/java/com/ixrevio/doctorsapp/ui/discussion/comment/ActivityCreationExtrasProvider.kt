/*
 * Supplies the activity's default view-model creation extras through a no-argument function that
 * reads them on each call.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Default [CreationExtras] from the activity. */
internal class ActivityCreationExtrasProvider(
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
