/*
 * Background job that, for kind 0, writes each old/new image pair through HistoryImageWriter. It
 * returns one single-entry list per pair, holding the saved paths, the size and a random id.
 */
package app.enhance.task

import com.ai.enhance.models.common.ExportImages
import com.ai.enhance.models.common.ExportImagesSavedPath
import java.util.UUID
import app.encoding.HistoryImageWriter

class ExportPathsSupplier(
    private val kind: Int,
    private val items: List<*>
) : Function0<List<*>> {
    override fun invoke(): List<*> {
        // Any kind other than 0 returns the items untouched.
        return when (kind) {
            0 -> {
                exportPaths(items)
            }

            else -> items
        }
    }

    private fun exportPaths(items: List<*>): MutableList<MutableList<ExportImagesSavedPath>> {
        val exportPaths = mutableListOf<MutableList<ExportImagesSavedPath>>()
        for (item in items) {
            // Items that are not ExportImages throw ClassCastException here.
            item as ExportImages
            val path = mutableListOf<ExportImagesSavedPath>()
            path.add(
                ExportImagesSavedPath(
                    oldImage = HistoryImageWriter.write(item.oldImage),
                    newImage = HistoryImageWriter.write(item.newImage),
                    width = item.oldImage?.width ?: 512,
                    height = item.oldImage?.height ?: 512,
                    uniqueId = UUID.randomUUID().toString()
                )
            )
            exportPaths.add(path)
        }
        return exportPaths
    }
}
