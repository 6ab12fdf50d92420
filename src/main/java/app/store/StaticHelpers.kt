/*
 * Empty class; its private constructor blocks creating instances.
 */
package app.store

class StaticHelpers private constructor()
