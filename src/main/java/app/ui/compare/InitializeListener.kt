package app.ui.compare

/** Told when a split view has set itself up; MBSplitImageView.setInitializeListener keeps none. */
interface InitializeListener
