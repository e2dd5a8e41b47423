/*
 * Robolectric tests of binding a child device. They cover a bind code entered on
 * InviteBindActivity being accepted or refused, the camera permission gate in front of the
 * scanner, reading a QR code from an album picture, and the reaction to an unbind broadcast. Each
 * test starts from an empty spMain, an agreed agreement and TestServer.use(). Results that arrive
 * from work outside the main looper are awaited with idleUntil.
 */
package com.pelvivel.cpm.child.ui.bind

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.huawei.hms.ml.scan.HmsScan
import com.pelvivel.cpm.child.api.TestServer
import com.pelvivel.cpm.child.ui.settings.RequestPermissionActivity
import com.pelvivel.cpm.child.util.id
import com.pelvivel.cpm.child.util.spMain
import com.pelvivel.cpm.child.util.token
import com.quatatec.babycare.scan.QrScanner
import com.quatatec.plus.statistic.agreement.AgreementManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class BindTest {
    /**
     * This is a getter rather than a stored value, so each access reads the application of the
     * test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        // commit() writes synchronously, so the cleared state is in place before any activity of
        // the test reads it.
        spMain.edit().clear().commit()
        AgreementManager.setAgreed()
        TestServer.use()
    }

    /**
     * Polls up to 500 rounds, each draining the main looper and then sleeping 10 ms, which is
     * about 5 s plus idle time. It returns quietly on timeout, so the assertions that follow
     * report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * setup() drives the activity through create, start and resume. The code is typed and confirm
     * is clicked. The activity is returned so a test can check whether it finished.
     */
    private fun confirm(code: String) = Robolectric.buildActivity(InviteBindActivity::class.java).setup().get().apply {
        binding.inputCodeView.setText(code)
        binding.tvConfirm.performClick()
    }

    @Test
    fun issuedCodeBindsAndGoesToTheNextGate() {
        // Pulls the digits out of a reply such as {"code":"123456"}, which gives "123456". If the
        // reply has no such field, the !! makes the test fail with an NPE.
        val code = Regex("\"code\":\"(\\d+)\"").find(TestServer.parent("code"))!!.groupValues[1]
        confirm(code)
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity below can
        // still take it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(spMain.token.isNotEmpty())
        assertTrue(spMain.id > 0)
        assertEquals(RequestPermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun refusedCodeShowsTheServerErrorAndStays() {
        // A two-digit code, which the test expects the server to refuse.
        val page = confirm("12")
        idleUntil { ShadowToast.getLatestToast() != null }
        // The toast's view is read as a TextView. Its text must equal the message word for word.
        // StubServer's bind route returns this same text with code 40001 when a code is unknown.
        assertEquals("绑定码无效或已过期", (ShadowToast.getLatestToast().view as android.widget.TextView).text.toString())
        assertEquals("", spMain.token)
        assertFalse(page.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun scanOpensOnceTheCameraIsGrantedAndNotOnADismissedRequest() {
        val page = Robolectric.buildActivity(BindParentActivity::class.java).setup().get()
        // the pages each answer starts, besides the permission request
        fun answer(vararg grants: Int): List<String?> {
            Thread.sleep(300) // the button takes one click in 300 ms
            page.binding.tvScan.performClick()
            val request = shadowOf(page).lastRequestedPermission
            // Empty grants stand for a dismissed dialog, so the permissions array is passed empty
            // as well. Android reports a cancelled request in this way.
            page.onRequestPermissionsResult(request.requestCode, if (grants.isEmpty()) emptyArray() else request.requestedPermissions, grants)
            shadowOf(Looper.getMainLooper()).idle()
            // Drains every intent started for result since the click, until the queue gives null.
            // This keeps the list to what this answer started and leaves the queue empty for the
            // next call.
            return generateSequence { shadowOf(page).nextStartedActivityForResult }.mapNotNull { it.intent.component?.className }.toList()
        }
        // A dismissed request must open nothing.
        assertEquals(emptyList<String>(), answer())
        // storage is always refused from Android 13 on
        assertEquals(listOf(ChildCustomScanActivity::class.java.name), answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
    }

    /**
     * NATIVE graphics gives bitmaps real pixel data, which the QR encoder, the PNG compression and
     * the decoder inside the scan page all depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun albumPictureOfAQrCodeIsReturnedAsScanResult() {
        // The PNG bytes of a QR code for "123456". The quality of 100 does not matter for a
        // lossless format.
        val png = ByteArrayOutputStream().also { QrScanner.createQrCode("123456").compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://media/external/images/media/1")
        // After this, contentResolver.openInputStream(uri) returns these bytes, so the page reads
        // the picture as if it came from the gallery.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(png.toByteArray()))
        val scan = Robolectric.buildActivity(ChildCustomScanActivity::class.java).setup().get()
        scan.binding.tvAlbum.performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        // Answers the picker's request with RESULT_OK and the image uri as data, in the way a
        // gallery app returns a pick.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()
        // The result intent carries an HmsScan under "SCAN_RESULT", and its originalValue is the
        // decoded text.
        val result = shadowOf(scan).resultIntent.getParcelableExtra<HmsScan>("SCAN_RESULT")
        assertEquals("123456", result?.originalValue)
        assertTrue(scan.isFinishing)
    }

    @Test
    fun unbindMessageClearsTheBindingAndShowsTheBindPage() {
        // Simulates a bound child with token "t" and id 7, so the test can check that the
        // broadcast resets both.
        spMain.edit().putString("token", "t").putInt("id", 7).commit()
        // The completion page is set up first, so it is running when the broadcast is sent.
        Robolectric.buildActivity(BindCompleteActivity::class.java).setup()
        // LocalBroadcastManager.sendBroadcast delivers through a handler on the main looper
        // instead of at once, hence the idleUntil that follows.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("message_reset_child_bind_success"))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("", spMain.token)
        assertEquals(0, spMain.id)
        assertEquals(BindParentActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
