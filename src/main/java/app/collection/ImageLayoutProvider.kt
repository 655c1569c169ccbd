/*
 * Maps every view type to the same collection row image layout.
 */
package app.collection

import com.hd.hdvideo.wallpaper.R

object ImageLayoutProvider : (Int) -> Int {
    override fun invoke(viewType: Int): Int {
        return R.layout.item_collection_row_image
    }
}
