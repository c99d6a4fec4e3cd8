/*
 * Data-binding adapters let layout XML load images from URLs or resources, set text from resource
 * ids or HTML, fill a WebView, and wire TabLayout listeners and selection. Each is @JvmStatic so
 * generated binding code can call it statically.
 */
package com.gw.som.msp.utility

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.design.widget.TabLayout
import android.text.Html
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso

object Bindings {

    @BindingAdapter("imageUrl", "placeholder", requireAll = false)
    @JvmStatic fun imageUrl(view: ImageView, imageUrl: String?, placeholder: Drawable?) {
        // Cancelling and clearing first stops an older request for a reused view from landing
        // later and hides the stale image while loading.
        Picasso.get().cancelRequest(view)
        view.setImageDrawable(null)

        (if (placeholder != null) {
            // The placeholder serves for both loading and error states.
            Picasso.get().load(imageUrl)
                .placeholder(placeholder)
                .error(placeholder)
        } else {
            Picasso.get().load(imageUrl)
        }).into(view)
    }

    @BindingAdapter("imageRes")
    @JvmStatic
    fun imageRes(view: ImageView, @DrawableRes imageId: Int?) {
        // A null id leaves the current image unchanged.
        imageId?.let { view.setImageResource(it) }
    }

    @BindingAdapter("stringRes")
    @JvmStatic fun stringRes(view: TextView, @StringRes stringId: Int?) {
        stringId?.let {
            view.setText(it)
        }
    }

    @BindingAdapter("spannableText")
    @JvmStatic fun spannableText(view: TextView, text: String?) {

        // Null or blank text keeps the previous text rather than clearing it.
        if (!text.isNullOrBlank()) {
            // API 24+ needs an explicit mode flag; older versions use the single-argument
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
            } else {
                @Suppress("DEPRECATION")
                view.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE)
            }
        }
    }

    @BindingAdapter("html")
    @JvmStatic fun html(view: WebView, text: String?) {

        if (!text.isNullOrBlank()) {
            view.loadDataWithBaseURL(null, text, "text/html", "utf-8", null)
        }
    }

    @BindingAdapter("tabSelectedListener")
    @JvmStatic fun tabSelectedListener(view: TabLayout, listener: TabLayout.OnTabSelectedListener) {
        // Adds rather than replaces, so each binding call registers another listener.
        view.addOnTabSelectedListener(listener)
    }

    @BindingAdapter("selectedTab")
    @JvmStatic fun selectedTab(view: TabLayout, selected: Int) {
        // An out-of-range index yields null and is ignored.
        view.getTabAt(selected)?.select()
    }
}
