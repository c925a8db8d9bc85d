// Stand-in for the ad network's SDK, which no registry serves: a process-wide configuration.
package com.adcolony.sdk

import android.content.Context

object AdColony {
    private var appId = ""
    private var zoneIds = emptyList<String>()

    val isConfigured get() = appId.isNotEmpty()

    /**
     * A fixed string here, while the real SDK reports its own version.
     */
    fun getSDKVersion() = "1.0.0"

    fun configure(context: Context, appId: String, zoneIds: List<String>): Boolean {
        if (appId.isEmpty() || zoneIds.isEmpty()) return false
        this.appId = appId
        this.zoneIds = zoneIds
        return true
    }

    fun collectSignals() = if (isConfigured) "%08x".format("$appId:$zoneIds".hashCode()) else ""
}
