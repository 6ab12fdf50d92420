// Declaration-only stand-in for a merged library internal (an analytics app-instance request) named by CallableDispatcher kinds 7 and 9; no app job reaches it.
package analytics

class AppInstanceRequest(val appId: String?, val consentSetting: String?)
