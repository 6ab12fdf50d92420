/*
 * Sealed set of four image-creation errors, so an exhaustive when must handle each subclass or use
 * else.
 */
package com.ai.enhance.utils.enums

sealed class CreateImageError {
    data class ImageNotValid(val message: String = "Selected Image Not Valid"): CreateImageError()
    data class RequestError(val message: String = "Request Error", val code: String?): CreateImageError()
    /**
     * Unlike the other three, message has no default and may be null.
     */
    data class ServerError(val message: String?): CreateImageError()
    data class TechnicalError(val message: String = "Technical Error"): CreateImageError()
}
