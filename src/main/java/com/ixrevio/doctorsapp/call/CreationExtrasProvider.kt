/*
 * Gives the activity's default ViewModel creation extras, reading them from the activity each time
 * it is invoked.
 */
package com.ixrevio.doctorsapp.call

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
