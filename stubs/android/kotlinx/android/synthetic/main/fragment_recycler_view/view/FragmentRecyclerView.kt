// Stand-in: the synthetic view property that the kotlin-android-extensions compiler plugin would
// make for fragment_recycler_view. That plugin cannot run under the Maven build.
package kotlinx.android.synthetic.main.fragment_recycler_view.view

import android.view.View
import android.widget.TextView
import com.gw.som.msp.R

val View.textMessage: TextView get() = findViewById<TextView>(R.id.textMessage)
