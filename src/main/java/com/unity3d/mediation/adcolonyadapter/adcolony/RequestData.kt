/*
 * Turns the host's configuration map into the ids that AdColonyAds passes to AdColony.configure.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration

/** The dashboard's app id and zone ids ("zoneIds" is comma-separated); a missing one is empty. */
class RequestData private constructor(val appId: String, val allZoneIds: List<String>) {
    companion object {
        fun empty() = RequestData("", emptyList())

        /**
         * Zones are trimmed and blanks dropped, so " zone1, ,zone2 " gives [zone1, zone2], and an
         * absent or " , " value gives an empty list.
         */
        fun create(parameters: MediationAdapterConfiguration) = RequestData(
            parameters["applicationId"] ?: "",
            (parameters["zoneIds"] ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        )
    }
}
