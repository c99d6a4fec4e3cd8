/*
 * Base activity for screens that share a navigation drawer, a toolbar and one fragment container.
 * onCreate inflates the shared layout, hooks LocationManager up to this activity, initializes
 * Places once per process and then builds the drawer menu. Drawer rows and the social-link footer
 * buttons both feed their view ids into startActivity(int), which turns each id into either an
 * in-app Intent or a web URL. Subclasses show screens by placing fragments in fragment_frame and
 * can subscribe to the outcome of the fine-location permission request, which
 * onRequestPermissionsResult passes out to every registered listener.
 */
package com.gw.som.msp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.libraries.places.api.Places;
import com.gw.som.msp.cold_case.ColdCaseActivity;
import com.gw.som.msp.content.ContentActivity;
import com.gw.som.msp.locations.LocationsActivity;
import com.gw.som.msp.most_wanted.MostWantedActivity;
import com.gw.som.msp.news.NewsActivity;
import com.gw.som.msp.settings.SettingsActivity;
import com.gw.som.msp.sor.SORActivity;
import com.gw.som.msp.thank_a_trooper.ThankATrooperActivity;
import com.gw.som.msp.tips.SubmitTipActivity;
import com.gw.som.msp.utility.LocationManager;
import com.gw.som.msp.utility.PermissionResultListener;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public abstract class MainActivity extends AppCompatActivity
{
  /**
   * Listeners told the outcome of permission requests; a listener added twice is notified twice,
   * and remove drops only one of the copies.
   */
  private ArrayList<PermissionResultListener> permissionResultListeners =
    new ArrayList<>();
  /**
   * Set in setupMenu, so it stays null until onCreate has run; footerClickListener checks for
   * that.
   */
  private DrawerLayout mDrawerLayout;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    LocationManager.setup(this);
    LocationManager.setPermissionListener(this);

    // Places is initialized once per process, so later activities built on this class skip the
    // call.
    if (!Places.isInitialized())
    {
      Places.initialize(getApplicationContext(),
                        "YOUR_PLACES_API_KEY");
    }

    // Must follow setContentView, because it looks up the drawer, toolbar and navigation views in
    // that layout.
    setupMenu();
  }

  public void setupMenu()
  {
    // Find our drawer view
    mDrawerLayout = findViewById(R.id.drawer_layout);
    // Setup toolbar to be shown in place of actionbar
    Toolbar toolbar = findViewById(gov.michigan.msp.michiganstatepolice.R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    // The home button shows the menu icon instead of an up arrow, and onOptionsItemSelected opens
    // the drawer when it is pressed.
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(R.drawable.menu_yellow);

    // Setup drawer view
    NavigationView navigationView = findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(
      item ->
      {
        // The tapped row stays highlighted, the drawer closes, and then the row's id picks the
        // screen to open.
        item.setChecked(true);
        mDrawerLayout.closeDrawers();
        startActivity(item.getItemId());
        return true;
      });
    // The footer is the action view of the nav_footer menu item; its five buttons share
    // footerClickListener, which sends their ids to startActivity(int).
    View footer = navigationView.getMenu()
                                .findItem(R.id.nav_footer)
                                .getActionView();
    footer.findViewById(R.id.footer_facebook)
          .setOnClickListener(footerClickListener);
    footer.findViewById(R.id.footer_twitter)
          .setOnClickListener(footerClickListener);
    footer.findViewById(R.id.footer_instagram)
          .setOnClickListener(footerClickListener);
    footer.findViewById(R.id.footer_youtube)
          .setOnClickListener(footerClickListener);
    footer.findViewById(R.id.footer_linkedin)
          .setOnClickListener(footerClickListener);
  }

  @Override public boolean onOptionsItemSelected(MenuItem menuItem)
  {
    // open nav drawer on home press
    if (menuItem.getItemId() == android.R.id.home)
    {
      // Opens the drawer from the start edge, which is the left in left-to-right layouts.
      mDrawerLayout.openDrawer(GravityCompat.START);
      return true;
    } else
    {
      return super.onOptionsItemSelected(menuItem);
    }
  }

  /**
   * Turns a drawer or footer view id into a navigation. Screen ids build an Intent, where content
   * pages pass a title and a page key (nav_about gives "About Us" and "about-msp"). Footer ids
   * load a URL from string resources instead. Any other id leaves both values null, so nothing
   * starts.
   */
  protected void startActivity(final int itemId)
  {
    String url = null;
    Intent intent = null;
    // getResourceEntryName throws Resources.NotFoundException for an id that is not a resource, so
    // only resource ids belong here.
    Log.d("NAV", getResources().getResourceEntryName(itemId));
    switch (itemId)
    {
      case R.id.nav_news:
        intent = new Intent(this, NewsActivity.class);
        break;
      case R.id.nav_most_wanted:
        intent = new Intent(this, MostWantedActivity.class);
        break;
      case R.id.nav_cold_cases:
        intent = new Intent(this, ColdCaseActivity.class);
        break;
      case R.id.nav_thank_a_trooper:
        intent = new Intent(this, ThankATrooperActivity.class);
        break;
      case R.id.nav_submit_a_tip:
        intent = new Intent(this, SubmitTipActivity.class);
        break;
      case R.id.nav_locations:
        intent = new Intent(this, LocationsActivity.class);
        break;
      case R.id.nav_sex_offender_registry:
        intent = new Intent(this, SORActivity.class);
        break;
      case R.id.nav_about:
        intent = ContentActivity.newIntent(this, "About Us", "about-msp");
        break;
      case R.id.nav_missing_persons:
        intent = ContentActivity.newIntent(this,
                                           "Missing Persons",
                                           "missing-persons");
        break;
      case R.id.nav_roads_travel_weather:
        intent = ContentActivity.newIntent(this,
                                           "Roads, Travel, and Weather",
                                           "roads-travel-weather");
        break;
      case R.id.nav_ok2say:
        intent = ContentActivity.newIntent(this,
                                           "OK 2 SAY",
                                           "report-school-violence");
        break;
      case R.id.nav_crash_report:
        intent = ContentActivity.newIntent(this,
                                           "Crash Reports",
                                           "crash-reports");
        break;
      case R.id.nav_other_services:
        intent = ContentActivity.newIntent(this,
                                           "Other Services",
                                           "other-services");
        break;
      case R.id.nav_criminal_history:
        intent = ContentActivity.newIntent(this,
                                           "Criminal History Records",
                                           "criminal-history-record");
        break;
      case R.id.nav_MSP_jobs:
        intent = ContentActivity.newIntent(this, "MSP Jobs", "msp-jobs");
        break;
      case R.id.nav_settings:
        intent = new Intent(this, SettingsActivity.class);
        break;
      case R.id.footer_facebook:
        url = getString(R.string.msp_facebook_url);
        break;
      case R.id.footer_instagram:
        url = getString(R.string.msp_instagram_url);
        break;
      case R.id.footer_linkedin:
        url = getString(R.string.msp_linkedin_url);
        break;
      case R.id.footer_twitter:
        url = getString(R.string.msp_twitter_url);
        break;
      case R.id.footer_youtube:
        url = getString(R.string.msp_youtube_url);
        break;
    }
    if (intent != null)
    {
      // CLEAR_TOP brings back an instance already in the task and closes the activities above it,
      // so repeated drawer trips do not pile up copies of the same screen.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    } else if (url != null)
    {
      // URLs open in whatever app handles ACTION_VIEW for that link, without the task flags used
      // for in-app screens.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
  }

  public void setToolbarTitle(String title)
  {
    // Assumes setupMenu has already installed the toolbar as the action bar; before that
    // getSupportActionBar() returns null.
    getSupportActionBar().setTitle(title);
  }

  @Nullable
  public String getToolbarTitle()
  {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null)
    {
      // Null is returned only when there is no action bar, not when the title is empty.
      return actionBar.getTitle().toString();
    }
    return null;
  }

  public void embedRootFragment(Fragment rootFragment)
  {
    // Replaces the current fragment without adding to the back stack, so Back leaves the activity
    // instead of returning to the old fragment.
    getSupportFragmentManager().beginTransaction()
                               .replace(R.id.fragment_frame, rootFragment)
                               .commit();
  }

  public void pushRootFragment(Fragment rootFragment)
  {
    // Adds the replacement to the back stack, so Back pops it and plays the pop animations to
    // bring the previous fragment back.
    getSupportFragmentManager().beginTransaction()
                               .setCustomAnimations(R.anim.enter,
                                                    R.anim.exit,
                                                    R.anim.pop_enter,
                                                    R.anim.pop_exit)
                               .replace(R.id.fragment_frame, rootFragment)
                               .addToBackStack(null)
                               .commit();
  }

  public void registerPermissionListener(
    PermissionResultListener permissionListener)
  {
    permissionResultListeners.add(permissionListener);
  }

  public void unregisterPermissionListener(
    PermissionResultListener permissionListener)
  {
    permissionResultListeners.remove(permissionListener);
  }

  public void notifyPermissionListeners(int requestCode, boolean isGranted)
  {
    // Listeners must not register or unregister from inside notify, because changing the list
    // during this loop throws ConcurrentModificationException.
    for (PermissionResultListener permissionResultListener
      : permissionResultListeners)
    {
      permissionResultListener.notify(requestCode, isGranted);
    }
  }

  @Override public void onActivityResult(final int requestCode,
                                         final int resultCode,
                                         final Intent data)
  {
    // Only delegates, so fragments hosted here still receive their results through the support
    // library.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onRequestPermissionsResult(final int requestCode,
                                                   @NonNull final String[] permissions,
                                                   @NonNull final
                                                   int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only the fine location request code is forwarded, and other codes reach no listener. An
    // empty grantResults, as when the request is cancelled, counts as denied. Only the first
    // permission's result is checked.
    if (requestCode == LocationManager.PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
    {
      if (grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
      {
        notifyPermissionListeners(requestCode, true);
      } else
      {
        notifyPermissionListeners(requestCode, false);
      }
    }
  }

  public void hideSoftKeyboard()
  {
    // A focused view is needed for its window token, so nothing happens when no view has focus.
    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    View view = getCurrentFocus();

    if (null != inputManager && null != view)
    {
      inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public void showSoftKeyboard()
  {
    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    if (inputManager != null)
    {
      // toggleSoftInput switches the keyboard's current state, so calling this while the keyboard
      // is already showing may hide it.
      inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
  }

  /**
   * Built when the object is constructed, before onCreate runs, so setupMenu can attach it. The
   * drawer closes before the footer button's id is turned into a URL.
   */
  private View.OnClickListener footerClickListener = view ->
  {
    if (mDrawerLayout != null)
    {
      mDrawerLayout.closeDrawers();
    }
    startActivity(view.getId());
  };
}
