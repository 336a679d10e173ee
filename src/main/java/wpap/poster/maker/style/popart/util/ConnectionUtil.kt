/*
 * Tracks whether the device has a Wi-Fi or cellular network. It registers a network callback with
 * the system connectivity service on construction and ties teardown to the process lifecycle. The
 * callback clears a shared connected flag once no such network remains, and onAvailable returns
 * early while that flag is set.
 */
package wpap.poster.maker.style.popart.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

class ConnectionUtil(context: Context) : LifecycleObserver {

    private var networkCallback: ConnectivityCallback? = null
    private val connectivityManager: ConnectivityManager
    private var connected = false

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(this)

        networkCallback = ConnectivityCallback()
        // Adding both transport types to one request lets a network of either kind match it.
        val builder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

        connectivityManager.registerNetworkCallback(builder.build(), networkCallback!!)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log.d("LOG_TAG", "onDestroy")
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // This undoes the registration made in init, so the system stops calling this callback.
        if (networkCallback != null) connectivityManager.unregisterNetworkCallback(networkCallback!!)
    }

    private inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        override fun onLost(network: Network) {
            // Every network is checked, not only the lost one, since another may still be up. For
            // example, losing Wi-Fi while cellular stays gives connections = 1, so the flag is
            // left as it was.
            val networks = connectivityManager.allNetworks
            var connections = 0
            for (net in networks) {
                val capabilities = connectivityManager.getNetworkCapabilities(net)
                if (capabilities != null && capabilities.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    })
                    connections++
            }

            // If not connected to either WiFi or Cellular
            if (connections == 0) {
                connected = false
            }
        }

        override fun onAvailable(network: Network) {
            // If already connected to either WiFi or Cellular, return
            if (connected) return
            Log.d("LOG_TAG", "onAvailable: ")
        }
    }


}
