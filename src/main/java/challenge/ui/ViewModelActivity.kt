/*
 * Gives subclassed activities a shared view model factory and wraps each touch, configuration and
 * lifecycle callback with a call to c_2. Each override passes its own arguments through unchanged
 * and keeps the superclass result.
 */
package challenge.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.appdynamics.eumagent.runtime.c_2

/**
 * Base activity holding the view model factory; touch, configuration and lifecycle callbacks are reported to
 * AppDynamics before the default handling.
 */
open class ViewModelActivity : AppCompatActivity() {

    /**
     * Has no initial value, so it must be set before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory


    /**
     * The hook cannot consume the touch, because dispatch always continues to super and its result
     * is returned.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        c_2.a(this, event)
        return super.dispatchTouchEvent(event)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        c_2.f(this, newConfig)
        super.onConfigurationChanged(newConfig)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        c_2.g(this, savedInstanceState)
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        c_2.h(this)
        super.onDestroy()
    }


    override fun onPause() {
        c_2.j(this)
        super.onPause()
    }


    override fun onRestart() {
        c_2.l(this)
        super.onRestart()
    }


    override fun onResume() {
        c_2.m(this)
        super.onResume()
    }


    override fun onStart() {
        c_2.o(this)
        super.onStart()
    }


    override fun onStop() {
        c_2.r(this)
        super.onStop()
    }
}
