// Stand-in for the mediation host SDK's adapter types, which no registry serves.
package com.unity3d.mediation.mediationadapter

import android.content.Context
import com.unity3d.mediation.errors.AdapterInitializationError

interface IMediationInitializationAdapter {
    fun initialize(context: Context, listener: IMediationInitializationListener, parameters: MediationAdapterConfiguration)
    fun getHeaderBiddingToken(context: Context): String
    fun getAdapterVersion(): String
    fun getSdkVersion(): String
}

interface IMediationInitializationListener {
    fun onInitialized()
    fun onFailed(error: AdapterInitializationError, msg: String)
}

class MediationAdapterConfiguration(private val values: Map<String, String>) {
    operator fun get(key: String) = values[key]
}
