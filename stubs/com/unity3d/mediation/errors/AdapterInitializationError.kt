// Stand-in for the mediation host SDK's error type, which no registry serves.
package com.unity3d.mediation.errors

enum class AdapterInitializationError { ADAPTER_PARAM_FAILURE, ADAPTER_AD_NETWORK_ERROR }
