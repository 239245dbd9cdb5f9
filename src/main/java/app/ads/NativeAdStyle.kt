/*
 * Describes how a native ad is drawn: which of icon, title, body and call to action appear, plus
 * colours, corner radius, margin, background and size. The constructor is private, so styles come
 * from one of two builders. Builder resolves colour and drawable resources through a weak context
 * reference; NativeAdConfigBuilder uses a strong one and offers a smaller set of presets. Both
 * copy their fields into the style in build(), and several fields stay var so a built style can
 * still be adjusted.
 */
package app.ads

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class NativeAdStyle private constructor(
    val showIcon: Boolean,
    val showTitle: Boolean,
    val showBody: Boolean,
    val showCta: Boolean,
    var textColor: Int?,
    val cornerRadius: Int,
    val margin: Margin?,
    var background: Drawable?,
    val titleColor: Int?,
    var bodyColor: Int?,
    var iconDrawable: Drawable?,
    val ctaColor: Int?,
    var backgroundColor: Int?,
    var strokeColor: Int?,
    var ctaTextColor: Int?,
    val adChoicesColor: Int?,
    val adChoicesIcon: Drawable?,
    val width: Int,
    val height: Int,
) {
    /**
     * Pairs a horizontal and a vertical margin; DEFAULT is 5 on both axes and ZERO is none, and
     * Builder.useDefaultMargin picks DEFAULT.
     */
    data class Margin(val horizontalMargin: Int, val verticalMargin: Int) {
        companion object {
            @JvmStatic
            val ZERO = Margin(0, 0)

            @JvmStatic
            val DEFAULT = Margin(5, 5)
        }
    }

    class Builder(context: Context) {
        /**
         * Held weakly so the builder does not keep the context alive; once it is collected, the
         * resource setters below stop resolving colours and drawables.
         */
        private val contextRef = WeakReference(context)
        /**
         * Null unless useDefaultMargin is called.
         */
        private var margin: Margin? = null

        private var showIcon = false
        private var showTitle = false
        private var showBody = false
        private var showCta = false
        private var textColor: Int? = null
        /**
         * Corner radius when no setter changes it; NativeAdConfigBuilder starts from the same
         * value.
         */
        private var cornerRadius: Int = 2
        private var background: Drawable? = null
        private var titleColor: Int? = null
        private var bodyColor: Int? = null
        private var iconDrawable: Drawable? = null
        private var ctaColor: Int? = null
        private var backgroundColor: Int? = null
        private var strokeColor: Int? = null
        private var ctaTextColor: Int? = null
        private var adChoicesColor: Int? = null
        private var adChoicesIcon: Drawable? = null
        private var width: Int = 0
        private var height: Int = 0

        /**
         * Turns on all four parts; in this builder the flags only ever go from false to true, so
         * none can be switched off again.
         */
        fun enableAll(): Builder {
            enableTitle().enableBody().enableCta().enableIcon()
            return this
        }

        fun enableTitle(): Builder {
            showTitle = true
            return this
        }

        fun enableIcon(): Builder {
            showIcon = true
            return this
        }

        fun enableBody(): Builder {
            showBody = true
            return this
        }

        fun enableCta(): Builder {
            showCta = true
            return this
        }

        fun setTextColor(textColorRes: Int): Builder {
            // If the context is gone the let yields null, so an earlier text colour is cleared
            // rather than kept.
            textColor = contextRef.get()?.let { ContextCompat.getColor(it, textColorRes) }
            return this
        }

        fun setCornerRadius(roundCornerRadius: Int): Builder {
            cornerRadius = roundCornerRadius
            return this
        }

        fun useDefaultMargin(): Builder {
            margin = Margin.DEFAULT
            return this
        }

        /**
         * Title and call to action share the accent, and a later setCtaColor or buttonColor
         * overrides only the call-to-action colour. With the context gone, both keep their old
         * values.
         */
        fun setAccentColor(colorRes: Int): Builder {
            contextRef.get()?.let {
                val color = ContextCompat.getColor(it, colorRes)
                titleColor = color
                ctaColor = color
            }
            return this
        }

        fun setCtaColor(colorRes: Int): Builder {
            contextRef.get()?.let {
                ctaColor = ContextCompat.getColor(it, colorRes)
            }
            return this
        }


        fun setBackground(backgroundDrawable: Int): Builder {
            // As in setTextColor, a collected context leaves background null and drops any earlier
            // drawable.
            background = contextRef.get()?.let { ContextCompat.getDrawable(it, backgroundDrawable) }
            return this
        }

        /**
         * The ad templates here draw their own call-to-action button, so its drawable is not kept.
         */
        fun buttonBackground(drawableRes: Int): Builder = this

        fun buttonColor(colorRes: Int): Builder = setCtaColor(colorRes)

        /**
         * Same as enableAll; colours, radius and margin are left as they are.
         */
        fun applyDefaultStyle(): Builder = enableAll()

        /**
         * The border is drawn once borderColor gives it a colour.
         */
        fun enableBorder(): Builder = this

        fun borderColor(colorRes: Int): Builder {
            contextRef.get()?.let {
                strokeColor = ContextCompat.getColor(it, colorRes)
            }
            return this
        }

        /**
         * Each call makes a new style from the current fields, so the builder can keep being
         * changed and built again.
         */
        fun build(): NativeAdStyle = NativeAdStyle(
            showTitle = showTitle,
            showBody = showBody,
            showCta = showCta,
            showIcon = showIcon,
            textColor = textColor,
            cornerRadius = cornerRadius,
            margin = margin,
            background = background,
            titleColor = titleColor,
            bodyColor = bodyColor,
            iconDrawable = iconDrawable,
            ctaColor = ctaColor,
            backgroundColor = backgroundColor,
            strokeColor = strokeColor,
            ctaTextColor = ctaTextColor,
            adChoicesColor = adChoicesColor,
            adChoicesIcon = adChoicesIcon,
            width = width,
            height = height
        )

    }

    /**
     * Builds a style from colour resources and a few presets; anything never set keeps the same
     * defaults as Builder.
     */
    class NativeAdConfigBuilder(private val context: Context) {
        /**
         * Visibility flags start off, so a style built without compact or withDefaultTheme has all
         * four set to false.
         */
        private var showIcon = false
        private var showTitle = false
        private var showBody = false
        private var showCta = false
        private var textColor: Int? = null
        private var cornerRadius: Int = 2
        private var background: Drawable? = null
        private var backgroundColor: Int? = null

        fun backgroundColor(colorRes: Int): NativeAdConfigBuilder {
            // Unlike Builder, this one holds the context strongly, so every resource setter
            // resolves immediately.
            backgroundColor = ContextCompat.getColor(context, colorRes)
            return this
        }

        /**
         * Colour of the card the ad is drawn on.
         */
        fun cardColor(colorRes: Int): NativeAdConfigBuilder {
            // cardColor, withBorder(drawableRes) and setBorderBackground all write background, so
            // whichever is called last wins.
            background = ColorDrawable(ContextCompat.getColor(context, colorRes))
            return this
        }

        /**
         * Icon, title and call to action, without the body text.
         */
        fun compact(): NativeAdConfigBuilder {
            // compact also clears showBody, so it undoes an earlier withDefaultTheme; the reverse
            // order turns the body back on.
            showIcon = true
            showTitle = true
            showCta = true
            showBody = false
            return this
        }

        /**
         * The ad templates here come one per ad size, so no type changes the style.
         */
        fun layoutType(type: Int): NativeAdConfigBuilder = this

        fun textColor(colorRes: Int): NativeAdConfigBuilder {
            textColor = ContextCompat.getColor(context, colorRes)
            return this
        }

        fun rounded(): NativeAdConfigBuilder {
            // rounded sets 12 and useFlatStyle sets 0, replacing the default of 2; whichever runs
            // last decides.
            cornerRadius = 12
            return this
        }

        private var strokeColor: Int? = null

        fun withDefaultTheme(): NativeAdConfigBuilder {
            showIcon = true
            showTitle = true
            showBody = true
            showCta = true
            return this
        }

        /**
         * Same as layoutType: one template per ad size.
         */
        fun withDefaultLayout(): NativeAdConfigBuilder = this

        fun useSmallLayout(): NativeAdConfigBuilder = compact()

        fun useFlatStyle(): NativeAdConfigBuilder {
            cornerRadius = 0
            return this
        }

        /**
         * The border is drawn once borderColor or a border drawable gives it a look.
         */
        fun withBorder(): NativeAdConfigBuilder = this

        /**
         * A border drawable, drawn as the ad's background.
         */
        fun withBorder(drawableRes: Int): NativeAdConfigBuilder {
            background = ContextCompat.getDrawable(context, drawableRes)
            return this
        }

        fun setBorderBackground(drawableRes: Int): NativeAdConfigBuilder = withBorder(drawableRes)

        fun borderColor(colorRes: Int): NativeAdConfigBuilder {
            strokeColor = ContextCompat.getColor(context, colorRes)
            return this
        }

        /**
         * The ad templates here draw their own call-to-action button, so its drawable is not kept.
         */
        fun setButtonBackground(drawableRes: Int): NativeAdConfigBuilder = this

        /**
         * Colours and sizes this builder has no setter for are fixed to null, margin to null, and
         * width and height to 0.
         */
        fun build(): NativeAdStyle = NativeAdStyle(
            showTitle = showTitle,
            showBody = showBody,
            showCta = showCta,
            showIcon = showIcon,
            textColor = textColor,
            cornerRadius = cornerRadius,
            margin = null,
            background = background,
            titleColor = null,
            bodyColor = null,
            iconDrawable = null,
            ctaColor = null,
            backgroundColor = backgroundColor,
            strokeColor = strokeColor,
            ctaTextColor = null,
            adChoicesColor = null,
            adChoicesIcon = null,
            width = 0,
            height = 0
        )
    }
}
