/*
 * Hosts four screens in a ViewPager and keeps a bottom navigation bar in step with it both ways.
 * Tapping a menu item moves the pager to a fixed page, and every page change checks the menu item
 * at the same index. Both directions therefore rely on the menu order matching the fragment order
 * set in initViewPager. Each time the activity starts, it also records the login flag.
 */
package com.ixretra.group.app.activity

import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.ixretra.group.app.R
import com.ixretra.group.app.activity.adapter.ViewPagerAdapter
import com.ixretra.group.app.constants.LOGIN_FLAG
import com.ixretra.group.app.fragment.HomeFragment
import com.ixretra.group.app.fragment.SalesFragment
import com.ixretra.group.app.fragment.SettingFragment
import com.ixretra.group.app.fragment.TeamFragment
import com.ixretra.group.app.utils.TinyDB
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {
    /**
     * Remembers which menu item was last checked, so a page change can uncheck it; it stays null
     * until the first page change.
     */
    private var mLastSelectedMenuItem: MenuItem? = null

    /**
     * Maps item ids to page indexes: Home→0, ticket history→1, inbox→2, account→3. Returning true
     * lets the bar mark the item selected; an unknown id returns false, leaving the selection
     * unchanged.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navItemAccount -> {
                findViewById<ViewPager>(R.id.view_pager).setCurrentItem(3, true)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navItemHome -> {
                findViewById<ViewPager>(R.id.view_pager).setCurrentItem(0, true)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navItemInbox -> {
                findViewById<ViewPager>(R.id.view_pager).setCurrentItem(2, true)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navItemTicketHistory -> {
                findViewById<ViewPager>(R.id.view_pager).setCurrentItem(1, true)
                return@OnNavigationItemSelectedListener true
            }
        }
        return@OnNavigationItemSelectedListener false
    }

    override fun onStart() {
        super.onStart()
        // Writes the login flag as true on every start, including a return from the background,
        // not just the first launch.
        TinyDB.getInstance(this).putBoolean(LOGIN_FLAG, true)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initBottomNav()
    }

    private fun initBottomNav() {
        findViewById<BottomNavigationView>(R.id.bottomNav).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(mPageChangeListener)
        initViewPager()
    }

    private val mPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
        // Example: swiping from page 0 to page 2 unchecks the remembered item, checks menu item 2
        // and stores it for the next change.
        override fun onPageSelected(position: Int) {
            // Change Icon Color States
            if (mLastSelectedMenuItem != null) {
                mLastSelectedMenuItem!!.isChecked = false
            } else {
                // Before any page change, item 0 is taken to be the one checked, matching the
                // pager's start on Home.
                findViewById<BottomNavigationView>(R.id.bottomNav).menu.getItem(0).isChecked = false
            }
            findViewById<BottomNavigationView>(R.id.bottomNav).menu.getItem(position).isChecked = true

            // Store Matching Selected Item
            mLastSelectedMenuItem = findViewById<BottomNavigationView>(R.id.bottomNav).menu.getItem(position)
        }

        override fun onPageScrollStateChanged(i: Int) {}
    }


    /**
     * The order of addFragment calls fixes the page indexes 0–3 that both listeners depend on.
     */
    private fun initViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(HomeFragment(), "Home")
        adapter.addFragment(TeamFragment(), "Team")
        adapter.addFragment(SalesFragment(), "Sales")
        adapter.addFragment(SettingFragment(), "Settings")

        val viewPager : ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = adapter

        // Opens on the Home page, index 0.
        findViewById<ViewPager>(R.id.view_pager).setCurrentItem(0, true)
    }
}
