/*
 * Gives the activity's default ViewModel factory, looked up again on every invoke rather than
 * stored.
 */
package com.ixrevio.doctorsapp.call

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
