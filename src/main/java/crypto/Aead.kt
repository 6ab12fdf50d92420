package crypto

/** The app's R8-merged name for Tink's Aead (authenticated encryption of preference values). */
typealias Aead = com.google.crypto.tink.Aead
