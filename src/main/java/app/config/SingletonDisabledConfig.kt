/*
 * Adds nothing to BaseConfig except a fixed serialization version.
 */
package app.config

import app.config.BaseConfig

class SingletonDisabledConfig : BaseConfig() {

    companion object{
        const val serialVersionUID: Long = 1L
    }
}
