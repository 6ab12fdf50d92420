package cryptowrapper

/**
 * The app's R8-merged copy of Tink's DeterministicAeadWrapper singleton. Tink keeps its instance
 * private, so this object only names it: crypto.Registry.registerWrapper registers the real one.
 */
object ConfigHolder {
    val instance: ConfigHolder
        get() = this
}
