/*
 * List item contract in which viewType selects the delegate and unique identifies the item for
 * diffing.
 */
package com.common.core

interface RecyclerViewListItem {
    val viewType: Int
    val unique: Any?
}
