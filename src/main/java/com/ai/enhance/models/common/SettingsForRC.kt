/*
 * Holds a flat set of nullable settings values (version details, message texts and flags, ad
 * counts and limits, feature switches) in one mutable data class with no logic of its own.
 */
package com.ai.enhance.models.common

/**
 * Every property defaults to null, so Kotlin on the JVM also generates a no-argument constructor,
 * and any value never set stays null for callers to check.
 */
data class SettingsForRC(
    var id: Int? = null,
    var appVersion: String? = null,
    var versionCode: Int? = null,
    var messageEN: String? = null,
    var myMessage1: Boolean? = null,
    var myMessage2: Boolean? = null,
    var myMessage3: Boolean? = null,
    var myMessage4: Boolean? = null,
    var myMessage5: Boolean? = null,
    var canBeContinue: Boolean? = null,
    var newAppMessage: String? = null,
    var newAppUrl: String? = null,
    var dailyAdTotalCount: Int? = null,
    var exportSubsInfoDialog: Int? = null,
    var adStartWhenStart: Boolean? = null,
    var loggingActive: Boolean? = null,
    var ourMachineActive: Boolean? = null,
    var newOurMachineActive: Boolean? = null,
    var adCount: Int? = null,
    var adLimit: Int? = null,
    var rateUsActive: Boolean? = null,
    var changeBackgroundLimitlessActive: Boolean? = null,
    var changeBackgroundLimit: Int? = null,
    )
