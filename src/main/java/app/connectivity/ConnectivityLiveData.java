/*
 * Publishes connectivity as a LiveData Boolean. When the first observer arrives, onActive sets the
 * current state and registers a default-network callback. onInactive removes that callback when
 * the last observer leaves. Between those two calls the callback posts true when a network
 * appears, and rechecks the state when one is lost.
 */
package app.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.LiveData;

/**
 * Holds true while the device has a network. The system callback is registered only while
 * someone observes.
 */
public final class ConnectivityLiveData extends LiveData<Boolean> {
    public final Context context;
    public final ConnectivityManager manager;
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            postValue(Boolean.TRUE);
        }

        @Override
        public void onLost(Network network) {
            // A lost network does not always mean no network, so the state is read again instead
            // of posting false.
            postValue(Boolean.valueOf(NetworkUtils.isConnected(context)));
        }
    };

    public ConnectivityLiveData(Context context) {
        // Only the application context is kept, so the LiveData holds no reference to an activity.
        this.context = context.getApplicationContext();
        this.manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void onActive() {
        // onActive runs on the main thread, so setValue is used here; the network callbacks use
        // postValue instead.
        setValue(Boolean.valueOf(NetworkUtils.isConnected(this.context)));
        // Without a ConnectivityManager the value is set once and never updated.
        if (this.manager != null) {
            this.manager.registerDefaultNetworkCallback(this.networkCallback);
        }
    }

    @Override
    public void onInactive() {
        if (this.manager != null) {
            this.manager.unregisterNetworkCallback(this.networkCallback);
        }
    }
}
