package app.session

/**
 * Makes a new, empty SessionModel on each call; SessionModelStore hands it to q_2.
 */
object SessionModelFactory : () -> SessionModel {
    override fun invoke(): SessionModel {
        return SessionModel()
    }
}
