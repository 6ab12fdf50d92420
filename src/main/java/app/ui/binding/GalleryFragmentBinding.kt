package app.ui.binding

/** The gallery screen's binding under the name the screen uses. */
typealias GalleryFragmentBinding = com.ai.enhance.databinding.FragmentGalleryBinding
