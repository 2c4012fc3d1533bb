/*
 * Returns the activity's default view-model creation extras from a no-argument function, reading
 * the property fresh on every invocation.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Default [CreationExtras] from the activity. */
internal class ActivityCreationExtrasProviderAlt(
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
