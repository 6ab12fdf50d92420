/*
 * Twelve event kinds whose string value equals the constant name; eight creation kinds, then
 * TechnicalError, two ad kinds and GeneralError.
 */
package com.ai.enhance.utils.enums

enum class EventType(val value: String) {
    CreatedEnhance("CreatedEnhance"),
    CreatedColorize("CreatedColorize"),
    CreatedRemoveObject("CreatedRemoveObject"),
    CreatedRemoveBackground("CreatedRemoveBackground"),
    /**
     * Demo variants mirror the four creation kinds above, one each.
     */
    CreatedEnhanceDemo("CreatedEnhanceDemo"),
    CreatedColorizeDemo("CreatedColorizeDemo"),
    CreatedRemoveObjectDemo("CreatedRemoveObjectDemo"),
    CreatedRemoveBackgroundDemo("CreatedRemoveBackgroundDemo"),
    TechnicalError("TechnicalError"),
    AdDisplayed("AdDisplayed"),
    AdUserRewarded("AdUserRewarded"),
    GeneralError("GeneralError")
}
