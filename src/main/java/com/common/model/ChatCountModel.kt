/*
 * Data model holding a single group id.
 */
package com.common.model

data class ChatCountModel(
        val groupId: Int
)
