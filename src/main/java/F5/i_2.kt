package F5

/** The R8 name of Material's BottomSheetDialog. */
typealias i_2 = com.google.android.material.bottomsheet.BottomSheetDialog
