/*
 * Switches one container between fragments held in a SparseArray keyed by position, adding each
 * fragment once and afterwards only hiding or showing it. Callers must fill the array with
 * setFragment, setFragments or setFragmentsByTag before calling showFragment, which hides the
 * fragment at the remembered position, shows the requested one and records it as current.
 */
package com.sollelia.sollelia.module.lib.core.util

import android.util.SparseArray
import androidx.fragment.app.FragmentManager
import com.sollelia.sollelia.module.lib.core.base.BaseFragment

class FragmentUtil {

    private val fragmentManager: FragmentManager
    private val layoutContentId: Int
    private val mFragments: SparseArray<BaseFragment<*, *>> = SparseArray()
    /**
     * Starts at 0, so the first showFragment(2) hides fragment 0 and shows fragment 2.
     */
    private var currentPosition = 0

    constructor(fragmentManager: FragmentManager, layoutContentId: Int) {
        this.fragmentManager = fragmentManager
        this.layoutContentId = layoutContentId
    }

    fun showFragment(currentPosition: Int) {
        val transaction = fragmentManager.beginTransaction()
        val currFragment = mFragments[this.currentPosition]
        val newFragment = mFragments[currentPosition]
        // Adding only once means later calls just toggle visibility instead of adding a second
        // copy.
        if (!newFragment.isAdded) {
            transaction.add(layoutContentId, newFragment, newFragment.TAG)
        }
        transaction.hide(currFragment)
        transaction.show(newFragment)
        // Allows the switch even after the host has saved its state, though such a change can be
        // lost on restore.
        transaction.commitAllowingStateLoss()
        this.currentPosition = currentPosition
    }

    private fun hideAllFragment() {
        val transaction = fragmentManager.beginTransaction()
        val counts = mFragments.size()
        for (i in 0 until counts) {
            val fragment = mFragments[i]
            if (fragment.isVisible) {
                transaction.hide(fragment)
            }
        }
    }

    fun setFragment(position: Int, fragment: BaseFragment<*, *>) {
        mFragments.put(position, fragment)
    }

    fun setFragments(fragments: List<BaseFragment<*, *>>) {
        // An empty list leaves the current fragments untouched; otherwise they are replaced and
        // keyed 0 to size-1.
        if (fragments.isEmpty()) {
            return
        }
        if (mFragments.size() > 0) {
            mFragments.clear()
        }
        val size = fragments.size
        for (i in 0 until size) {
            mFragments.put(i, fragments[i])
        }
    }

    fun setFragmentsByTag(fragments: Array<String>) {
        if (fragments.isEmpty()) {
            return
        }
        if (mFragments.size() > 0) {
            mFragments.clear()
        }
        // Each entry is a fully qualified class name, instantiated through createFragment.
        for (i in fragments.indices) {
            mFragments.put(i, createFragment(fragments[i]))
        }
    }

    fun getFragment(position: Int): BaseFragment<*, *> {
        return mFragments[position]
    }

    // Instantiates the fragment class named by fragmentTag via its no-arg constructor; null on failure
    private fun createFragment(fragmentTag: String): BaseFragment<*, *>? {
        var iFragment: BaseFragment<*, *>? = null
        try {
            iFragment = Class.forName(fragmentTag).getConstructor().newInstance() as BaseFragment<*, *>
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return iFragment
    }
}
