/*
 * Serves a fixed, caller-built list of fragments to a ViewPager2, with one page per list entry in
 * list order.
 */
package com.mivonex.android.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a fixed list of fragments.
 */
class BaseFragmentPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    /**
     * Hands back the list's own instance rather than a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
