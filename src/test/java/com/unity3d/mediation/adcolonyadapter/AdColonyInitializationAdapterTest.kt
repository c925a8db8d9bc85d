/*
 * Checks under Robolectric how the initialization adapter's header-bidding token follows its
 * initialize calls, reusing one adapter across all the calls in each test.
 */
package com.unity3d.mediation.adcolonyadapter

import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdColonyInitializationAdapterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val adapter = AdColonyInitializationAdapter()

    /**
     * Returns "initialized" or the failure's enum name, read right after initialize returns, so it
     * relies on the listener being called synchronously; a listener that is never called leaves an
     * empty string.
     */
    private fun initialize(appId: String, zoneIds: String): String {
        var outcome = ""
        adapter.initialize(context, object : IMediationInitializationListener {
            override fun onInitialized() { outcome = "initialized" }
            override fun onFailed(error: AdapterInitializationError, msg: String) { outcome = error.name }
        }, MediationAdapterConfiguration(mapOf("applicationId" to appId, "zoneIds" to zoneIds)))
        return outcome
    }

    /**
     * Fails the test unless initialization succeeds before the token is read.
     */
    private fun token(appId: String, zoneIds: String): String {
        assertEquals("initialized", initialize(appId, zoneIds))
        return adapter.getHeaderBiddingToken(context)
    }

    @Test
    fun tokenIsThatOfTheLastGoodInitialize() {
        // After trimming and dropping the blank entry this is app1 with zone1 and zone2, so the
        // same ids written cleanly must give the same token, while zone1 alone must give another.
        val first = token("app1", " zone1, ,zone2 ")
        assertNotEquals(first, token("app1", "zone1"))
        assertEquals(first, token("app1", "zone1,zone2"))
    }

    @Test
    fun emptyAppIdOrZoneListFailsAndKeepsTheToken() {
        val before = token("app1", "zone1")
        // Both calls must fail with ADAPTER_PARAM_FAILURE, the second because " , " leaves no
        // zones, and neither may change the token left by the last success.
        assertEquals("ADAPTER_PARAM_FAILURE", initialize("", "zone2"))
        assertEquals("ADAPTER_PARAM_FAILURE", initialize("app2", " , "))
        assertEquals(before, adapter.getHeaderBiddingToken(context))
    }
}
