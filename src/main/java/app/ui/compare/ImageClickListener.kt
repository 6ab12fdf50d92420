package app.ui.compare

/** Told about taps on a split view's images (see MBSplitImageView.imageClickActive). */
interface ImageClickListener
