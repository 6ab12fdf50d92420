// Declaration-only stand-in for a merged library internal (the ads SDK's settings) named by CallableDispatcher kind 5; no app job reaches it.
package adutil

class AdSettings
