package app.callbacks

/** The gallery's segment selector listener. */
typealias SelectionCallback = com.addisonelliott.segmentedbutton.SegmentedButtonGroup.OnPositionChangedListener
