/*
 * Hosts one fragment per activity. initView first looks for a fragment already registered under
 * the subclass's tag. It only creates one and adds it to the subclass's container when none is
 * found.
 */
package com.ixleno.original.aiui.activity

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentActivity<T : ViewBinding> : BaseVBActivity<T>() {

    protected var mFragment: Fragment? = null

    override fun initView() {
        val tag=getFragmentTag()
        // Reuse a fragment already restored under this tag before creating a new one
        mFragment = supportFragmentManager.findFragmentByTag(tag)
        if (mFragment == null) {
            mFragment = createFragment()
            // commit() runs asynchronously, so the new fragment is not yet attached when initView
            // returns.
            supportFragmentManager.beginTransaction()
                    .add(getContainerId(), mFragment!!, tag)
                    .commit()
        }
    }

    abstract fun createFragment(): Fragment

    abstract fun getFragmentTag(): String

    abstract fun getContainerId(): Int
}
