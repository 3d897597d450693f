/*
 * Hosts finance screens in one activity by placing fragments into the fragment_layout container.
 * On a fresh start it builds the first fragment from a class name in the intent extras, or falls
 * back to the finance home fragment. Later navigation goes through goToFinanceFragment, which
 * replaces the current fragment and pushes the change onto the back stack. Every fragment receives
 * its name, object array id, feed url id and quote id as arguments. The header back icon and the
 * system back button both pop that stack, and finish the activity once it is empty.
 */
package com.tm.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evmevex.R
import com.tm.fragments.finance.FinanceDataFragment
import com.renvevik.interfaces.FinanceFragmentLink
import com.tm.util.Utils

class FinanceMainActivity : BottomMenuLayoutActivity(), FinanceFragmentLink {

    /**
     * Set only on the home page path; fragments built from a class name are not stored here.
     */
    var financeFragment: Fragment? = null

    var logoView: View? = null
    var sectionNameView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finance_main)
        setIcons()
        logoView = findViewById(R.id.finance_logo)
        sectionNameView = findViewById<View>(R.id.section_name) as TextView
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState != null) return

        // Open the fragment requested through the extras, otherwise the finance home page
        if (intent != null && intent.getExtras() != null && intent.getExtras()!!.getString("loadFragmentClassName") != null) {
            val fragmentClassName = intent.getExtras()!!.getString("loadFragmentClassName")
            val name = intent.getExtras()!!.getString("name")
            // getInt yields 0 when a key is absent, so missing ids reach the fragment as 0.
            val finObjectsArrayId = intent.getExtras()!!.getInt("finObjectsArrayId")
            val feedUrlId = intent.getExtras()!!.getInt("feedUrlId")
            addDynamicFragment(fragmentClassName, name, finObjectsArrayId, feedUrlId, intent.getExtras()!!.getString("quoteId"))
        } else {
            addHpDynamicFragment()
        }
    }

    private fun addHpDynamicFragment() {
        financeFragment = FinanceDataFragment.newInstance()
        val args = Bundle()
        args.putString("name", "Finance")
        args.putInt("finObjectsArrayId", R.array.finance_hp_objects)
        // The feed url resource depends on Utils.isBrightspot(), while the object array stays the
        // same.
        args.putInt("feedUrlId", if (Utils.isBrightspot()) R.string.finance_hp_feed_url_bs else R.string.finance_hp_feed_url)
        financeFragment?.arguments = args
        supportFragmentManager.beginTransaction().add(R.id.fragment_layout, financeFragment!!).commit()
        // Runs the commit at once, so the fragment is attached before onCreate returns.
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * A null className, finObjId or feedUrlId, or an unknown class, throws and is swallowed, so
     * the call then does nothing.
     */
    override fun goToFinanceFragment(className: String?, name: String?, finObjId: Int?, feedUrlId: Int?, quoteId: String?, section: String?) {
        try {
            val fragmentClass = Class.forName(className!!)
            replaceDynamicFragment(fragmentClass, name, finObjId!!, feedUrlId!!, quoteId, section)
        } catch (ignored: Exception) {
        }
    }

    fun setTitle(name: String?) {
        // Only the exact name "Finance", which the home page passes, shows the logo; a null name
        // takes the else branch and clears the section text.
        if (name != null && name == "Finance") {
            logoView?.visibility = View.VISIBLE
            sectionNameView?.visibility = View.GONE
        } else {
            // Other sections show the passed name as the section name.
            sectionNameView?.text = name
            logoView?.visibility = View.GONE
            sectionNameView?.visibility = View.VISIBLE
        }
    }

    private fun addDynamicFragment(fragmentClassName: String?, name: String?, finObjectsArrayId: Int, feedUrlId: Int, quoteId: String?) {
        try {
            val fragmentClass = Class.forName(fragmentClassName!!)
            // Needs a public no-argument constructor; an object that is not a Fragment is created
            // and then dropped.
            val fragmentObj = fragmentClass.newInstance()
            if (fragmentObj is Fragment) {
                val args = Bundle()
                args.putString("name", name)
                args.putInt("finObjectsArrayId", finObjectsArrayId)
                args.putInt("feedUrlId", feedUrlId)
                args.putString("quoteId", quoteId)
                (fragmentObj as Fragment).arguments = args
                supportFragmentManager.beginTransaction().add(R.id.fragment_layout, fragmentObj).commit()
                supportFragmentManager.executePendingTransactions()
            }
        } catch (ignored: Exception) {
        }

    }

    fun replaceDynamicFragment(c: Class<*>, name: String?, finObjId: Int, feedUrlId: Int, quoteId: String?, section: String?) {
        try {
            val fragmentObj = c.newInstance()
            if (fragmentObj is Fragment) {
                val args = Bundle()
                args.putString("name", name)
                args.putInt("finObjectsArrayId", finObjId)
                args.putInt("feedUrlId", feedUrlId)
                args.putString("quoteId", quoteId)
                args.putString("section", section)
                (fragmentObj as Fragment).arguments = args
                // The four animations are enter, exit, pop enter and pop exit, so going back
                // slides the opposite way; addToBackStack lets goBack restore the previous
                // fragment.
                supportFragmentManager.beginTransaction().setCustomAnimations(R.animator.slide_right_in, R.animator.slide_left_out, R.animator.slide_left_in, R.animator.slide_right_out).replace(R.id.fragment_layout, fragmentObj).addToBackStack("settings").commit()
                supportFragmentManager.executePendingTransactions()
            }
        } catch (ignored: Exception) {
        }

    }

    fun goBack() {
        // Returns false when nothing was pushed, as on the first fragment, so the activity
        // finishes with a slide-out animation.
        if (!supportFragmentManager.popBackStackImmediate()) {
            finish()
            overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out)
        }
    }

    fun onMenuClick() {

    }

    override fun onBackPressed() {
        goBack()
    }

    private fun setIcons() {
        // The header back icon shares goBack with the system back button.
        val addIcon = findViewById<View>(R.id.back) as ImageView
        addIcon.setOnClickListener { goBack() }
    }
}
