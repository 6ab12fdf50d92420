/*
 * Pairs a photo's file path with the corners to crop it to.
 */
package app.crop

class PhotoCropRequest(originalPhotoFilePath: String, val corners: DocumentCorners) {
    val photoPath: String = originalPhotoFilePath
}
