/*
 * Three visibility states, PROGRESS, MAIN and EXPORT, without values.
 */
package com.ai.enhance.utils.enums

enum class MainVisibilityType {
    PROGRESS,
    MAIN,
    EXPORT
}
