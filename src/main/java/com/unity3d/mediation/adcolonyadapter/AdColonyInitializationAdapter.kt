package com.unity3d.mediation.adcolonyadapter

import android.content.Context

import com.adcolony.sdk.AdColony
import com.unity3d.mediation.adcolonyadapter.adcolony.AdColonyAds
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyAds
import com.unity3d.mediation.adcolonyadapter.adcolony.RequestData
import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration

class AdColonyInitializationAdapter : IMediationInitializationAdapter {
    //Adapter version
    private val adapterVersion = "0.1.0"

    //AdColony SDK version
    private val sdkVersion = AdColony.getSDKVersion()

    private val adapterName = AdColonyInitializationAdapter::class.simpleName

    private val adColonyAds: IAdColonyAds = AdColonyAds()

    /**
     * Companion state is shared by every adapter instance, so the last successful initialize call
     * wins.
     */
    companion object {
        // - Cache parameters used to initialize the AdColony SDK for the purpose of header bidding.
        private var cachedInitializationRequestData = RequestData.empty()
    }

    /**
     * Requests a header bidding token from AdColony, making sure the SDK is initialized first
     * with the last cached initialization parameters.
     *
     * @param context The context to act as a lifecycle for the token to request.
     * @return The header bidding token.
     */
    override fun getHeaderBiddingToken(context: Context): String {
        // Until some initialize call has passed its checks, this is RequestData.empty(). No
        // listener is passed, so the outcome of this initialization is never reported.
        adColonyAds.ensureInitialization(context, cachedInitializationRequestData, null)
        return AdColony.collectSignals()
    }

    /**
     * Retrieve the version string of your adapter. The recommended format is major.minor.patch, e.g. 3.1.0.
     * @return The version number of your adapter.
     */
    override fun getAdapterVersion() = adapterVersion

    /**
     * Retrieve the version string of the SDK your adapter is built for. The recommended format is major.minor.patch, e.g. 3.1.0.
     * @return The version number of the SDK your adapter is built for.
     */
    override fun getSdkVersion(): String = sdkVersion

    /**
     * Initialize the AdColony SDK.
     * @param context The context. It can be an activity or application.
     * @param listener The listener to notify initialization progress status.
     * @param parameters The parameters returned from the dashboard.
     */
    override fun initialize(
        context: Context,
        listener: IMediationInitializationListener,
        parameters: MediationAdapterConfiguration
    ) {
        val requestData = RequestData.create(parameters)

        // An empty appId fails before the SDK is called and leaves the cached parameters
        // unchanged.
        requestData.appId.takeIf {
            it.isNotEmpty()
        } ?: run {
            listener.onFailed(
                AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                "$adapterName AdColony's initialization not started. Ensure adColony's " +
                    "applicationId is populated on the dashboard."
            )
            return
        }

        // An empty zone list is rejected the same way, only after appId has passed.
        requestData.allZoneIds.takeIf {
            it.isNotEmpty()
        } ?: run {
            listener.onFailed(
                AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                "$adapterName AdColony's initialization not started. zoneID list is empty."
            )
            return
        }
        adColonyAds.initialize(context, requestData, object : IMediationInitializationListener {
            override fun onInitialized() {
                listener.onInitialized()
            }

            // The SDK's own error and message are dropped. The caller always receives
            // ADAPTER_AD_NETWORK_ERROR with a fixed message.
            override fun onFailed(error: AdapterInitializationError, msg: String) {
                listener.onFailed(
                    AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR,
                    "$adapterName Initialization Failed."
                )
            }
        })
        // The cache is written only after both checks pass, and before the SDK's outcome is known,
        // so a later token request reuses these parameters even if this initialization fails.
        cachedInitializationRequestData = requestData
    }
}
