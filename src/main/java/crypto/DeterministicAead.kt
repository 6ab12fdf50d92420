package crypto

/** The app's R8-merged name for Tink's DeterministicAead (encryption of preference names). */
typealias DeterministicAead = com.google.crypto.tink.DeterministicAead
