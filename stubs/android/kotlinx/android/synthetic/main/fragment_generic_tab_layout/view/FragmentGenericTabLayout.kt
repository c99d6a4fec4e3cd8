// Stand-in: the synthetic view property that the kotlin-android-extensions compiler plugin would
// make for fragment_generic_tab_layout. That plugin cannot run under the Maven build.
package kotlinx.android.synthetic.main.fragment_generic_tab_layout.view

import android.support.design.widget.TabLayout
import android.view.View
import com.gw.som.msp.R

val View.tab_layout: TabLayout get() = findViewById<TabLayout>(R.id.tab_layout)
