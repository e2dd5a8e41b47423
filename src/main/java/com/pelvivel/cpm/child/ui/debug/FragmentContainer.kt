/*
 * Hosts a single fragment whose class is named in the launch intent. The launch method stores the
 * class name as the "fragment" extra. onCreate instantiates that class by reflection and adds it
 * to R.id.container, but only on first creation.
 */
package com.pelvivel.cpm.child.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pelvivel.cpm.child.R

class FragmentContainer : AppCompatActivity(R.layout.child_app_activity_fragment_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the saved state
        if (savedInstanceState == null) try {
            // A missing extra becomes an empty name, which Class.forName rejects and which ends in
            // the catch. The class also needs a no-argument constructor for newInstance to work.
            val fragment = (intent.getStringExtra("fragment") ?: "").let { Class.forName(it).newInstance() as Fragment }
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, fragment)
                commit()
            }
        } catch (e: Exception) {
            // Missing or invalid fragment class: leave the container empty
        }
    }

    companion object {
        /**
         * Only the class name travels in the intent, so the fragment is created without arguments.
         */
        fun launch(context: Context, fragmentCls: Class<out Fragment>) {
            val intent = Intent(context, FragmentContainer::class.java)
            intent.putExtra("fragment", fragmentCls.name)
            context.startActivity(intent)
        }
    }
}
