/*
 * Two cases, GALLERY and PHOTOS, with no attached values.
 */
package com.ai.enhance.utils.enums

enum class AdViewingType {
    GALLERY,
    PHOTOS
}
