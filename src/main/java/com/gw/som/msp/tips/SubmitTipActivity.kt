/*
 * Opens the tip submission screen, optionally seeded with a TipInfo passed as a serializable
 * intent extra, and embeds the tabbed tip fragment with it.
 */
package com.gw.som.msp.tips

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gw.som.msp.MainActivity
import com.gw.som.msp.models.tip.TipInfo
import com.gw.som.msp.tips.fragment.SubmitTipTabbedFragment


class SubmitTipActivity : MainActivity() {
    companion object {
        private const val TIP_INFO = "TIP_INFO"

        @JvmStatic
        fun newIntent(context: Context, info : TipInfo? = null) = Intent(context,
            SubmitTipActivity::class.java).apply {
            // A null extra is read back as null.
            putExtra(TIP_INFO, info)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the extra is absent or not a TipInfo, so the fragment then
        // starts without one.
        val info = intent?.extras?.getSerializable(TIP_INFO) as? TipInfo
        embedRootFragment(SubmitTipTabbedFragment.newInstance(info))
    }
}
