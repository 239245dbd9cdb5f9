package app.ads

/**
 * Remote config access handed to the ad setup in AdSdkInitializer.init.
 */
interface RemoteConfigAdapter
