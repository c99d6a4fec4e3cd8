/*
 * Opens a content page: newIntent packs a title and identifier into the intent extras, onCreate
 * reads them back and embeds a ContentPageFragment built from them, and when that fragment reports
 * a load failure the activity shows an error toast and closes itself.
 */
package com.gw.som.msp.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gw.som.msp.MainActivity
import com.gw.som.msp.R
import com.gw.som.msp.content.fragment.ContentPageFragment
import com.gw.som.msp.utility.ToastUtil

/**
 * ContentActivity hosts a [ContentPageFragment] for the title and identifier passed in its intent.
 */
class ContentActivity : MainActivity(), ContentPageFragment.OnFragmentInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either extra may be null when absent; a null identifier makes the fragment report a
        // failure on resume, which ends up finishing this activity.
        val title = intent?.extras?.getString(TITLE)
        val identifier = intent?.extras?.getString(IDENTIFIER)
        embedRootFragment(ContentPageFragment.newInstance(title, identifier))
    }

    override fun onContentFailedToLoad() {
        ToastUtil.showMessage(R.string.error_message)
        finish()
    }

    companion object {
        private const val TITLE = "TITLE"
        private const val IDENTIFIER = "IDENTIFIER"

        @JvmStatic
        fun newIntent(context: Context, title: String, identifier: String): Intent {
            val intent = Intent(context, ContentActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(IDENTIFIER, identifier)
            return intent
        }
    }
}
