/*
 * The two targets a screenshot can be sent to: post or chat.
 */
package com.ixnetro.view.activity.extra

enum class ShareOptions{
    POST, CHAT
}
