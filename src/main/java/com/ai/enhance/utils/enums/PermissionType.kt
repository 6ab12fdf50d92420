/*
 * Three permission cases, ACCESS, OPEN_SETTING and DENIED, without values.
 */
package com.ai.enhance.utils.enums

enum class PermissionType {
    ACCESS,
    OPEN_SETTING,
    DENIED
}
