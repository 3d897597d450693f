/*
 * Hosts finance screens in one fragment container under a header title and a back button. On first
 * creation it reads the launching intent's extras, builds the named fragment class by reflection
 * and passes it a bundle of name, array id, feed id and quote id. Without those extras it shows a
 * fixed home data fragment instead. Later navigation requests replace the container's fragment and
 * push it onto the back stack, and back navigation pops that stack before finishing the activity
 * with a reverse slide.
 */
package com.renvevik.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.obradex.R
import com.renvevik.fragments.FinanceDataFragment
import com.renvevik.interfaces.FinanceFragmentLink

class FinanceMainActivity : GlobalActivity(), FinanceFragmentLink {
    var sectionNameView: TextView? = null
    var financeFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finance_main)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // From Android 15 on, only the top of the root layout is padded by the system bar
            // inset, so the header clears the status bar. The insets are returned unconsumed, so
            // child views still receive them.
            findViewById<View?>(R.id.finance_activity_layout).setOnApplyWindowInsetsListener { v: View?, insets: WindowInsets? ->
                val systemBarsInsets = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
                v!!.setPadding(0, systemBarsInsets.top, 0, 0)
                insets
            }
        }
        setIcons()
        // Assigned after the views exist; setTitle checks this field for null, so calls made
        // before it is set are ignored.
        sectionNameView = findViewById<TextView>(R.id.section_name)!!
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState != null) return

        // The extra "loadFragmentClassName" selects the path. If the intent has no extras or lacks
        // that key, the home fragment is shown.
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.getString("loadFragmentClassName") != null) {
                val loadFragmentClassName = intent.extras!!.getString("loadFragmentClassName")
                val name = intent.extras!!.getString("name")
                // getInt yields 0 when the key is absent, so a missing id reaches the fragment as
                // 0.
                val finObjectsArrayId = intent.extras!!.getInt("finObjectsArrayId")
                val feedUrlId = intent.extras!!.getInt("feedUrlId")
                val quoteId = intent.extras!!.getString("quoteId")
                this.addDynamicFragment(loadFragmentClassName, name, finObjectsArrayId, feedUrlId, quoteId)
            } else {
                this.addHpDynamicFragment()
            }
        } else {
            this.addHpDynamicFragment()
        }
    }

    /**
     * Adds HP dynamic fragment
     */
    private fun addHpDynamicFragment() {
        // The home fragment gets a fixed name plus array and feed resource ids, but no quoteId.
        financeFragment = FinanceDataFragment.newInstance()
        val fragmentArgs = Bundle()
        fragmentArgs.putString("name", "Finance")
        fragmentArgs.putInt("finObjectsArrayId", R.array.finance_hp_objects)
        fragmentArgs.putInt("feedUrlId", R.string.finance_hp_feed_url_bs)
        if (financeFragment != null) {
            financeFragment!!.arguments = fragmentArgs
        }
        val fragTransaction = supportFragmentManager.beginTransaction()
        fragTransaction.add(R.id.fragment_layout, financeFragment!!).commit()
        // Runs the commit synchronously, so the fragment is attached before onCreate returns.
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * Goes to finance fragment
     */
    override fun goToFinanceFragment(className: String?, name: String?, finObjId: Int?, feedUrlId: Int?, quoteId: String?, section: String?) {
        try {
            // A null or unknown class name, or a null finObjId or feedUrlId, throws inside the
            // try. The catch swallows it, so the request is simply ignored.
            val loadFragmentClazz: Class<*> = Class.forName(className!!)
            replaceDynamicFragment(loadFragmentClazz, name, finObjId!!, feedUrlId!!, quoteId, section)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Set header title
     */
    fun setTitle(title: String?) {
        if (sectionNameView != null) {
            sectionNameView!!.text = title
        }
    }

    /**
     * Adds dynamic fragment
     */
    private fun addDynamicFragment(className: String?, name: String?, finObjId : Int, feedUrlId : Int, quoteId: String?) {
        try {
            val loadFragmentClazz: Class<*> = Class.forName(className!!)
            // Reflection needs a public no-argument constructor. If the class is not a Fragment,
            // or creation fails, nothing is added and the container stays empty.
            val loadFragmentObject: Any = loadFragmentClazz.newInstance()
            if (loadFragmentObject is Fragment) {
                // Add the fragment
                val fragmentArgs = Bundle()
                fragmentArgs.putString("name", name)
                fragmentArgs.putInt("finObjectsArrayId", finObjId)
                fragmentArgs.putInt("feedUrlId", feedUrlId)
                fragmentArgs.putString("quoteId", quoteId)
                loadFragmentObject.setArguments(fragmentArgs)
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_layout, loadFragmentObject)
                    .commit()
                supportFragmentManager.executePendingTransactions()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Replaces dynamic fragment
     */
    fun replaceDynamicFragment(loadFragmentClazz: Class<*>, name: String?, finObjId : Int, feedUrl : Int, quoteId: String?, section: String?) {
        try {
            val loadFragmentObject: Any = loadFragmentClazz.newInstance()
            if (loadFragmentObject is Fragment) {
                // Replace the fragment
                val fragmentArgs = Bundle()
                fragmentArgs.putString("name", name)
                fragmentArgs.putInt("finObjectsArrayId", finObjId)
                fragmentArgs.putInt("feedUrlId", feedUrl)
                fragmentArgs.putString("quoteId", quoteId)
                fragmentArgs.putString("section", section)
                loadFragmentObject.setArguments(fragmentArgs)
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // The four animations are enter, exit, pop-enter and pop-exit, so popping slides
                // in the opposite direction. Each replace adds one back stack entry, and goBack
                // removes them one at a time.
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_right_in,
                    R.anim.slide_left_out,
                    R.anim.slide_left_in,
                    R.anim.slide_right_out
                )
                    .replace(R.id.fragment_layout, loadFragmentObject)
                    .addToBackStack("settings")
                    .commit()
                supportFragmentManager.executePendingTransactions()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Goes back
     */
    fun goBack() {
        // Returns false when the stack is empty, such as on the first fragment, which is added
        // without a back stack entry. Only then does the activity close.
        val popBack = supportFragmentManager.popBackStackImmediate()
        if (!popBack) {
            finish()
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        }
    }

    public override fun onBackPressed() {
        // The default handling pops the back stack or finishes; on finish the reverse slide is
        // applied, as in goBack.
        super.onBackPressed()
        // isFinishing is true only when the default handling closed the activity rather than
        // popping a fragment.
        if (isFinishing) overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
    }

    /**
     * Sets icons
     */
    private fun setIcons() {
        val backButton = findViewById<ImageView>(R.id.back)
        // The header back button uses the same pop-or-finish logic as goBack.
        backButton.setOnClickListener { _: View? -> goBack() }
    }
}
