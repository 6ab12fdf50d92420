/*
 * Defines a closed set of named string keys as singleton objects of one sealed class, so callers
 * pass a typed key and read its text through key instead of repeating raw strings. Because the
 * class is sealed and every subclass is an object declared here, a when over PreferencesKeys can
 * cover every case without an else branch, and adding an object makes such when expressions
 * incomplete until they handle it.
 */
package com.ai.enhance.utils.enums

/**
 * key is set once at construction and cannot change; the strings given below are all distinct, so
 * no two objects share the same key text.
 */
sealed class PreferencesKeys(val key: String) {
    object FirstTime : PreferencesKeys("firstTime")
    object FirstContactUs : PreferencesKeys("firstContactUs")
    object Premium : PreferencesKeys("premium")
    object MigratedRevenuecat : PreferencesKeys("migratedRevenuecat")
    object MigratedQonversion : PreferencesKeys("migratedQonversion")
    object DeviceId : PreferencesKeys("deviceId")
    object UserCountry : PreferencesKeys("userCountry")
    object CurrentLanguage : PreferencesKeys("currentLanguage")
    object MyMessage : PreferencesKeys("myMessage")

    /**
     * From TutorialActive through RateRemoteActive, every object name ends in Active, and its key
     * text is that name with the first letter lowercased.
     */
    object TutorialActive : PreferencesKeys("tutorialActive")
    object FreeTryActive : PreferencesKeys("freeTryActive")
    object HomeScrollActive : PreferencesKeys("homeScrollActive")
    object OurMachineActive : PreferencesKeys("ourMachineActive")
    object ExportHandActive : PreferencesKeys("exportHandActive")
    object DrawHandActive : PreferencesKeys("drawHandActive")
    object ExportZoomActive : PreferencesKeys("exportZoomActive")
    object LoggingActive : PreferencesKeys("loggingActive")
    object RateRemoteActive : PreferencesKeys("rateRemoteActive")

    object DailyAdActive : PreferencesKeys("dailyAdActive")
    object DailyAdCount : PreferencesKeys("dailyAdCount")
    object DailyUsingAdCount : PreferencesKeys("dailyUsingAdCount")
    object DailyAdDate : PreferencesKeys("dailyAdDate")
    object DailyAdUsingDate : PreferencesKeys("dailyAdUsingDate")
    object DailyAdFirstDate : PreferencesKeys("dailyAdFirstDate")
    object DailyAdTotalCount : PreferencesKeys("dailyAdTotalCount")
    object DailyCBActive : PreferencesKeys("dailyCBActive")
    object DailyCBDate : PreferencesKeys("dailyCBDate")
    object DailyUsingCBCount : PreferencesKeys("dailyUsingCBCount")

    object AdsActive : PreferencesKeys("adsActive")
    object AdCount : PreferencesKeys("adCount")
    object AdLimit : PreferencesKeys("adLimit")
    object AdStartWhenStart : PreferencesKeys("adStartWhenStart")

    /**
     * For objects that start with CB, the key text lowercases both letters, so CBLimit becomes
     * "cbLimit". DailyCBActive keeps the prefix in upper case as "dailyCBActive".
     */
    object CBPopupActive : PreferencesKeys("cbPopupActive")
    object CBLimitlessActive : PreferencesKeys("cbLimitlessActive")
    object CBLimit : PreferencesKeys("cbLimit")

    object ExportSubsInfoDialog : PreferencesKeys("exportSubsInfoDialog")
    object GalleryPermissionIsFirstTime : PreferencesKeys("galleryPermissionIsFirstTime")
    object FirstCreateCount : PreferencesKeys("firstCreateCount")
    object FirstNotificationPermission : PreferencesKeys("firstNotificationPermission")
    object DrawOpenCount : PreferencesKeys("drawOpenCount")
    object FirstFreeTry : PreferencesKeys("firstFreeTry")
    object FirstFreeTryDate : PreferencesKeys("dirstFreeTryDate")

}
