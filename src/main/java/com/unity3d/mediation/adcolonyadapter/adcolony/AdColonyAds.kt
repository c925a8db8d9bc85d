/*
 * Starts the ad network SDK and reports the result to an optional listener, which may be null and
 * then gets no callback. initialize always calls AdColony.configure, while ensureInitialization
 * skips that call once the SDK reports itself configured.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony

import android.content.Context
import com.adcolony.sdk.AdColony
import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener

interface IAdColonyAds {
    fun initialize(context: Context, requestData: RequestData, listener: IMediationInitializationListener?)

    fun ensureInitialization(context: Context, requestData: RequestData, listener: IMediationInitializationListener?)
}

class AdColonyAds : IAdColonyAds {
    override fun initialize(context: Context, requestData: RequestData, listener: IMediationInitializationListener?) {
        // configure's Boolean is the only success signal; false becomes ADAPTER_AD_NETWORK_ERROR
        // with a fixed message.
        if (AdColony.configure(context, requestData.appId, requestData.allZoneIds)) listener?.onInitialized()
        else listener?.onFailed(AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR, "AdColony refused.")
    }

    override fun ensureInitialization(context: Context, requestData: RequestData, listener: IMediationInitializationListener?) {
        // Already configured counts as success even when requestData differs from the ids that
        // were configured.
        if (AdColony.isConfigured) listener?.onInitialized() else initialize(context, requestData, listener)
    }
}
