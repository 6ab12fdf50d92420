package crypto

/** The app's R8-merged name for Tink's KeyTemplates (`get("AES256_SIV")`, `get("AES256_GCM")`). */
typealias Templates = com.google.crypto.tink.KeyTemplates
