/*
 * Gives the activity's ViewModelStore, read from the activity on every invoke rather than held.
 */
package com.ixrevio.doctorsapp.call

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
