// Stand-in: the synthetic view properties that the kotlin-android-extensions compiler plugin
// would make for activity_intro. That plugin cannot run under the Maven build.
package kotlinx.android.synthetic.main.activity_intro

import android.app.Activity
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.gw.som.msp.R

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)
val Activity.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)
val Activity.buttonNext: TextView get() = findViewById<TextView>(R.id.buttonNext)
val Activity.buttonSkip: View get() = findViewById<View>(R.id.buttonSkip)
val Activity.textPage: TextView get() = findViewById<TextView>(R.id.textPage)
