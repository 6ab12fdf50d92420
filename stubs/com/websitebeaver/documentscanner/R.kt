// Declaration-only stand-in for the document scanner library's R (the id its merged code reads) so merged code compiles.
package com.websitebeaver.documentscanner

object R {
    object id {
        const val new_photo_button = 0
    }
}
