/*
 * Runs a paged introduction: IntroViewModel supplies the page list, IntroPagerAdapter builds an
 * IntroFragment for each page title, and a ViewPager shows them. A page-change listener keeps the
 * counter text and the Next/Done label current, and records in lastPage whether the final page is
 * showing. Skip, Done on the final page and the fragments' get-started callback all finish the
 * activity.
 */
package com.gw.som.msp.intro

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.gw.som.msp.R
import com.gw.som.msp.intro.fragment.IntroFragment
import com.gw.som.msp.intro.viewmodel.IntroViewModel
import com.gw.som.msp.intro.viewmodel.IntroViewModel.IntroPage
import kotlinx.android.synthetic.main.activity_intro.*

class IntroActivity : AppCompatActivity(), IntroFragment.OnFragmentInteractionListener {

    private lateinit var viewModel: IntroViewModel
    // Updated only in onPageSelected, so it stays false until the first page change.
    private var lastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        viewModel = ViewModelProviders.of(this).get(IntroViewModel::class.java)
        viewPager.adapter = IntroPagerAdapter(viewModel.pages, supportFragmentManager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position is zero-based; for example, position 2 of 3 pages gives currentPage 3,
                // which equals count, so lastPage is true and the button reads Done.
                val currentPage = position + 1
                val count = viewPager.adapter?.count ?: 0
                lastPage = currentPage == count
                buttonNext.text = if (lastPage) "Done" else "Next"
                setPageText(currentPage, count)
            }
        })
        buttonSkip.setOnClickListener {
            finish()
        }
        buttonNext.setOnClickListener {
            // On earlier pages the pager moves one page to the right.
            if (lastPage) finish() else viewPager.arrowScroll(View.FOCUS_RIGHT)
        }
        // The counter is set here for the first page shown, for example "1 of 3" with three pages.
        setPageText(viewPager.currentItem + 1, viewPager.adapter?.count ?: 0)
    }

    private fun setPageText(currentPage : Int, count : Int) {
        // todo; use string resource with plural etc
        textPage.text = "$currentPage of $count"
    }

    override fun onGetStartedClicked() {
        finish()
    }

    class IntroPagerAdapter(val pages: List<IntroPage>, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Each page fragment receives only its page's title.
            return IntroFragment.newInstance(pages[position].title)
        }

        override fun getCount(): Int {
            return pages.size
        }
    }
}
