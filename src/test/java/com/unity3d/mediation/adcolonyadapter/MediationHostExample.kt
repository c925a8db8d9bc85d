/*
 * Runs the adapter once, as a host would, and prints its versions, initialization result and token
 * instead of asserting anything.
 */
package com.unity3d.mediation.adcolonyadapter

import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediationHostExample {
    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = AdColonyInitializationAdapter()
        println("adapter version: ${adapter.getAdapterVersion()}\nsdk version: ${adapter.getSdkVersion()}")
        adapter.initialize(context, object : IMediationInitializationListener {
            override fun onInitialized() = println("initialized")
            override fun onFailed(error: AdapterInitializationError, msg: String) = println("failed: $error $msg")
        }, MediationAdapterConfiguration(listOf("applicationId", "zoneIds").associateWith { System.getProperty(it, "") }))
        // The token is printed even after a failed initialize.
        println("token: ${adapter.getHeaderBiddingToken(context)}")
    }
}
