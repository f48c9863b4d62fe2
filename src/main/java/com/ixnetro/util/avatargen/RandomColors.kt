/*
 * Hands out color ints from one of three fixed 19-entry palettes, picked by an AvatarConstants
 * color code. The constructor fills the recycle stack. The color getter refills the colors stack
 * from recycle whenever colors is empty, shuffles it, then pops one value and pushes it back onto
 * recycle. These two stacks are the only state and persist across calls, so each palette entry is
 * returned once per shuffled round before any repeats.
 */
package com.ixnetro.util.avatargen

import java.util.Collections
import java.util.Stack

class RandomColors(colorModel: Int = AvatarConstants.COLOR700) {
    private val recycle: Stack<Int>
    private val colors: Stack<Int>

    init {
        recycle = Stack<Int>()
        colors = Stack<Int>()
        // The checks compare exact codes, so a colorModel matching none of them leaves recycle
        // empty, and the first read of color then throws EmptyStackException.
        if(colorModel == AvatarConstants.COLOR700) {
            // toInt keeps the low 32 bits of each Long literal, so these become negative Int
            // values.
            recycle.addAll(arrayListOf(
                0xff2cd0d1.toInt(),
                0xff3de7a5.toInt(),
                0xff84e05e.toInt(),
                0xffaed258.toInt(),
                0xffcfc061.toInt(),
                0xffe6892e.toInt(),
                0xfffd772f.toInt(),
                0xffff6859.toInt(),
                0xffff8695.toInt(),
                0xffc771c4.toInt(),
                0xff9760c8.toInt(),
                0xff504bd5.toInt(),
                0xff043fd3.toInt(),
                0xff006000.toInt(),
                0xff0a8400.toInt(),
                0xff19b5e7.toInt(),
                0xffa2bfc9.toInt(),
                0xff9e9e9f.toInt(),
                0xffbaa59c.toInt()
            ))
        }

        if(colorModel == AvatarConstants.COLOR400) {
            recycle.addAll(arrayListOf(
                0xff10acb0.toInt(),
                0xff13bf86.toInt(),
                0xff54b844.toInt(),
                0xff81a83e.toInt(),
                0xffa39440.toInt(),
                0xffbd5a0b.toInt(),
                0xffd6490a.toInt(),
                0xffd93926.toInt(),
                0xffd95966.toInt(),
                0xff994496.toInt(),
                0xff63339b.toInt(),
                0xff2b1ea9.toInt(),
                0xff0011a8.toInt(),
                0xff0035d8.toInt(),
                0xff0058da.toInt(),
                0xff008fbd.toInt(),
                0xff72919d.toInt(),
                0xff424243.toInt(),
                0xff876f64.toInt()
            ))
        }

        if(colorModel == AvatarConstants.COLOR900) {
            recycle.addAll(arrayListOf(
                0xff48e3e4.toInt(),
                0xff77f1b1.toInt(),
                0xffb5eb74.toInt(),
                0xffcee46e.toInt(),
                0xffe5dc82.toInt(),
                0xfff2b85f.toInt(),
                0xfffea865.toInt(),
                0xffff9f9c.toInt(),
                0xffffb2c0.toInt(),
                0xffe4a1e0.toInt(),
                0xffcc96e2.toInt(),
                0xff7d88e9.toInt(),
                0xff0a80e9.toInt(),
                0xff009100.toInt(),
                0xff19af00.toInt(),
                0xff40c9f4.toInt(),
                0xffc1d8dd.toInt(),
                0xffdedecf.toInt().let { 0xffdededf.toInt() },
                0xffd9cdc8.toInt()
            ))
        }

    }

    val color: Int
        get() {
            // Refill only when colors is used up: with 19 entries, calls 1 and 20 move and
            // reshuffle, while calls 2 to 19 just pop.
            if (colors.size == 0) {
                while (!recycle.isEmpty()) {
                    colors.push(recycle.pop())
                }
                // Moving the values by popping reverses their order, and the shuffle replaces that
                // with a random order for the round.
                Collections.shuffle(colors)
            }
            val c = colors.pop()
            // Parking the returned value on recycle keeps it out of the current round and queues
            // it for the next refill.
            recycle.push(c)
            return c
        }

}
