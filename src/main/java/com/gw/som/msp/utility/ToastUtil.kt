/*
 * Shows long-duration toasts built from one custom layout that holds a message text and a star
 * image. setup stores an inflater, and its context supplies every string, drawable and toast, so
 * setup must run before any show call. The follow variant picks a yellow or grey star from a flag,
 * the image variant takes any drawable, and the plain variant hides the image.
 */
package com.gw.som.msp.utility

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.gw.som.msp.R

object ToastUtil {
    private lateinit var inflater: LayoutInflater

    @JvmStatic
    fun setup( context: Context ) {
        inflater = LayoutInflater.from( context )
    }

    @JvmStatic
    fun showFollowMessage( message: String, ifStar: Boolean ) {
        val image = if ( ifStar ) {
            R.drawable.star_yellow_small
        } else {
            R.drawable.star_grey_small
        }
        showMessageWithImage(message, image)
    }

    @JvmStatic
    fun showMessageWithImage( @StringRes messageId: Int, @DrawableRes imageId: Int ) {
        // Resolves the string id with the setup context, then uses the String overload.
        showMessageWithImage( inflater.context.getString( messageId ), imageId )
    }

    @JvmStatic
    fun showMessageWithImage( message: String, @DrawableRes imageId: Int) {
        // The view is inflated with a null parent because a toast view has no container, and the
        // safe calls skip any view the layout lacks.
        val view: View? = inflater.inflate( R.layout.toast_follow_message, null )
        val messageText: TextView? = view?.findViewById(R.id.message_text)
        messageText?.text = message
        val starImage: ImageView? = view?.findViewById(R.id.star_image)
        starImage?.setImageDrawable( inflater.context.getDrawable( imageId ) )

        Toast( inflater.context ).apply {
            setView(view)
            duration = Toast.LENGTH_LONG
            show()
        }
    }

    @JvmStatic
    fun showMessage( @StringRes messageId: Int ) {
        showMessage( inflater.context.getString( messageId ) )
    }

    @JvmStatic
    fun showMessage( message: String? ) {
        val view: View? = inflater.inflate( R.layout.toast_follow_message, null )
        val messageText: TextView? = view?.findViewById(R.id.message_text)
        messageText?.text = message
        val starImage: ImageView? = view?.findViewById(R.id.star_image)
        // GONE rather than INVISIBLE, so the hidden image takes no layout space.
        starImage?.visibility = View.GONE

        Toast( inflater.context ).apply {
            setView(view)
            duration = Toast.LENGTH_LONG
            show()
        }
    }
}
