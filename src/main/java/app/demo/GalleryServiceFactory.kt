/*
 * Supplies a new GalleryService on each call, as a no-argument function.
 */
package app.demo

import com.ai.enhance.service.gallery.GalleryService

object GalleryServiceFactory : Function0<GalleryService> {
  override fun invoke(): GalleryService {
    return GalleryService()
  }
}
