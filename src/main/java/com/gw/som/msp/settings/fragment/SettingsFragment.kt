/*
 * Shows two settings rows, notification status and the intro, and acts on taps. onCreateView wires
 * a RecyclerView to a SettingsAdapter whose click callback dispatches on the row's title resource
 * id. onResume rebuilds the rows, so the notification subtitle follows the current system state.
 * The host is held as listener between onAttach and onDetach and is told before the intro opens.
 */
package com.gw.som.msp.settings.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.NotificationManagerCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gw.som.msp.R
import com.gw.som.msp.RootFragment
import com.gw.som.msp.intro.IntroActivity
import com.gw.som.msp.settings.adapter.SettingsAdapter

/**
 * A simple [RootFragment] subclass.
 * Activities that contain this fragment can implement the
 * [SettingsFragment.OnFragmentInteractionListener] interface
 * to handle interaction events.
 * Use the [SettingsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SettingsFragment : RootFragment() {

  /**
   * Set only while attached to a host that implements the interface; otherwise it stays null and
   * the intro callback is skipped.
   */
  private var listener: OnFragmentInteractionListener? = null

  private lateinit var recyclerView: RecyclerView
  private lateinit var viewAdapter: SettingsAdapter
  private lateinit var layoutManager: RecyclerView.LayoutManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // Inflate the layout for this fragment
    val view = inflater.inflate(R.layout.fragment_recycler_view, container, false)

    layoutManager = LinearLayoutManager(this.activity)
    // The title ids matched here must be the ones put in the list in onResume; a tap on any other
    // title does nothing.
    viewAdapter = SettingsAdapter(object : SettingsAdapter.OnSettingClickListener {
      override fun onOptionClicked(title: Int) {
        when(title) {
          R.string.settings_notifications -> {
            goToNotificationSettings()
          }
          R.string.settings_view_intro -> {
            // The host is notified first, then the fragment starts IntroActivity itself whether or
            // not a listener exists.
            listener?.onIntroSelected()
            startActivity(Intent(context, IntroActivity::class.java))
          }
        }
      }
    })
    recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView).apply {
      // use a linear layout manager
      layoutManager = this@SettingsFragment.layoutManager
      adapter = viewAdapter
    }

    return view
  }

  /**
   * Building the list here rather than in onCreateView means coming back from the system
   * notification screen refreshes the enabled or disabled subtitle.
   */
  override fun onResume() {
    super.onResume()
    setToolbarTitle(R.string.settings)

    // Null when the fragment has no context, which leaves the notification row without a subtitle.
    val notificationSetting = context?.run {
      val isNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
      return@run if (isNotificationsEnabled) R.string.settings_notifications_enabled else
        R.string.settings_notifications_disabled
    }

    val settings = listOf(
      SettingsAdapter.SettingsOption(
        title = R.string.settings_notifications,
        subtitle = notificationSetting
      ),
      SettingsAdapter.SettingsOption(
        title = R.string.settings_view_intro,
        subtitle = null
      )
    )
    viewAdapter.setData(settings)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is OnFragmentInteractionListener) listener = context
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  interface OnFragmentInteractionListener {
    fun onIntroSelected()
  }

  companion object {
    @JvmStatic
    fun newInstance() =
      SettingsFragment()

  }

  /**
   * Does nothing when detached or below Lollipop, and logs instead of throwing if starting the
   * intent fails.
   */
  fun goToNotificationSettings() {
    context?.run {
      // Read from the Context before apply, where the receiver becomes the Intent.
      val packageName = packageName
      try {
        Intent().apply {
          // Above O the package extra is sent with FLAG_ACTIVITY_NEW_TASK; exactly O sends it
          // without the flag; Lollipop up to before O use the app_package and app_uid extras.
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
          } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
          } else {
            // Since run and apply are inline, this returns from goToNotificationSettings itself,
            // skipping startActivity.
            return
          }

          this@SettingsFragment.startActivity(this)
        }
      } catch (e: Exception) {
        Log.e("MSP", "Open Notification Settings", e)
      }

    }
  }
}
