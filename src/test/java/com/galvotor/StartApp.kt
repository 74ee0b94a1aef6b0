package com.galvotor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galvotor.activities.MainActivity
import com.galvotor.activities.StartAndLoginTest.Companion.waitFor
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp`; the name keeps it out of the normal
 * test run): launches the app from MainActivity with the backend stand-in running, lets the startup
 * steps run, prints the screen that opens with its texts and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class StartApp {
    @Test
    fun start() {
        TestSession.backend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val error = main.findViewById<TextView>(R.id.error)
        val next = waitFor("the first screen") { shadowOf(main).nextStartedActivity ?: main.takeIf { error.text.isNotEmpty() }?.intent }
        @Suppress("UNCHECKED_CAST")
        val screen: AppCompatActivity = if (next.component!!.className == MainActivity::class.java.name) main
            else Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<AppCompatActivity>, next).setup().get()
        // Let the screen load its step or content.
        repeat(50) { waitFor("idle") { Unit }; Thread.sleep(20) }

        println("Screen: " + screen.javaClass.simpleName + (next.getStringExtra("flow_name")?.let { " ($it)" } ?: "")
                + (screen.supportFragmentManager.fragments.lastOrNull()?.let { ", showing " + it.javaClass.simpleName } ?: ""))
        texts(screen.window.decorView).forEach { println("  " + it) }

        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + png.absolutePath)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextInputLayout -> listOfNotNull(view.hint?.toString()?.let { "[$it] " + (view.editText?.text ?: "") })
        view is EditText -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
