/*
 * Twelve screens whose string value always equals the constant name, so value and name give the
 * same text for every entry.
 */
package com.ai.enhance.utils.enums

enum class EventScreen(val value: String) {
    InitialPage("InitialPage"),
    TutorialPage("TutorialPage"),
    MainPage("MainPage"),
    ExportHistoryPage("ExportHistoryPage"),
    DemoPage("DemoPage"),
    PhotosPage("PhotosPage"),
    PreviewPage("PreviewPage"),
    GalleryPage("GalleryPage"),
    HomePage("HomePage"),
    ContactUsPage("ContactUsPage"),
    SettingsPage("SettingsPage"),
    HistoryPage("HistoryPage")
}
