/*
 * Cuts a long text in a TextView to a set number of characters or rendered lines, then adds "... "
 * and a clickable label. The label shows the whole text with a second label, which cuts it back
 * again. A Builder gathers the lengths, labels, colours, underline and animation flags, and
 * build() hands them to the instance. addReadMoreTo finds the cut offset once, and then collapse
 * and expand swap the two states by calling each other from their label clicks, always with that
 * same offset.
 */
package com.common

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Cuts a long text to textLength characters (textLengthType 2) or lines (textLengthType 1) and
 * adds a "more" label that expands it, and a "less" label that cuts it again.
 */
class ReadMoreOption private constructor(private val builder: Builder) {

    fun addReadMoreTo(textView: TextView, text: CharSequence) {
        if (builder.textLengthType == TYPE_LINE) {
            textView.text = text
            // Line counts exist only after layout, so the whole text is set first and the cut is
            // measured in a posted runnable. Without a layout, or with few enough lines, the full
            // text stays as set.
            textView.post {
                val layout = textView.layout
                if (layout != null && textView.lineCount > builder.textLength) {
                    // getLineEnd of line textLength - 1 is the character offset just past the last
                    // kept line; with textLength 3 it is the end of the third line.
                    collapse(textView, text, layout.getLineEnd(builder.textLength - 1))
                }
            }
        } else if (text.length > builder.textLength) {
            // In character mode the cut is textLength itself: a 250-character text with the
            // default 100 shows characters 0 to 99, then "... " and the label.
            collapse(textView, text, builder.textLength)
        } else {
            textView.text = text
        }
    }

    private fun collapse(textView: TextView, text: CharSequence, end: Int) {
        val shown = SpannableStringBuilder(text.subSequence(0, end)).append("... ")
        appendLabel(shown, builder.moreLabel, builder.moreLabelColor) {
            if (builder.expandAnimation) animate(textView)
            // The same end is passed on, so collapsing again cuts at the identical offset without
            // measuring anew.
            expand(textView, text, end)
        }
        textView.text = shown
        // LinkMovementMethod routes taps to the ClickableSpan; without it the label does not
        // respond. expand leaves it set, so the less label still works.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun expand(textView: TextView, text: CharSequence, end: Int) {
        val shown = SpannableStringBuilder(text).append(" ")
        appendLabel(shown, builder.lessLabel, builder.lessLabelColor) {
            if (builder.collapseAnimation) animate(textView)
            collapse(textView, text, end)
        }
        textView.text = shown
    }

    private fun appendLabel(text: SpannableStringBuilder, label: String, color: Int, onClick: () -> Unit) {
        val start = text.length
        text.append(label)
        // The span covers only the label, from its start offset to the new end, so taps elsewhere
        // in the text do nothing.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = builder.labelUnderLine
                ds.color = color
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * beginDelayedTransition on the parent animates the size change caused by the text swap that
     * follows. A view without a ViewGroup parent changes without animation.
     */
    private fun animate(textView: TextView) {
        (textView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    }

    class Builder(context: Context) {
        internal var textLength = 100
        internal var textLengthType = TYPE_CHARACTER
        internal var moreLabel = "read more"
        internal var lessLabel = "read less"
        /**
         * Opaque blue in ARGB; toInt keeps the bits, so the Int is negative.
         */
        internal var moreLabelColor = 0xff0000ff.toInt()
        internal var lessLabelColor = 0xff0000ff.toInt()
        internal var labelUnderLine = false
        internal var expandAnimation = false
        internal var collapseAnimation = false

        fun textLength(length: Int) = apply { textLength = length }
        fun textLengthType(type: Int) = apply { textLengthType = type }
        fun moreLabel(label: String) = apply { moreLabel = label }
        fun lessLabel(label: String) = apply { lessLabel = label }
        fun moreLabelColor(color: Int) = apply { moreLabelColor = color }
        fun lessLabelColor(color: Int) = apply { lessLabelColor = color }
        fun labelUnderLine(underLine: Boolean) = apply { labelUnderLine = underLine }
        fun expandAnimation(animate: Boolean) = apply { expandAnimation = animate }
        fun collapseAnimation(animate: Boolean) = apply { collapseAnimation = animate }
        fun build() = ReadMoreOption(this)
    }

    companion object {
        const val TYPE_LINE = 1
        const val TYPE_CHARACTER = 2
    }
}
