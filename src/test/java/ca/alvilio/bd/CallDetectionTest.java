/*
 * Starts the call detection service under Robolectric and checks the toasts it shows. A known
 * ringing or dialled number shows the caller's details, and an unknown one shows nothing. The last
 * test checks that removing the app's task stops no service.
 */
package ca.alvilio.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.incoming.call.AutoStartUp;
import android.support.incoming.call.CallDetectService;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class CallDetectionTest {

    /**
     * The details line the toast should carry after its direction header for the known numbers.
     */
    static final String NAMED = "Jordan Sample\nSoftware Developer\nBangladesh Police Phonebook";
    Application device;

    @Before
    public void startCallDetection() {
        device = RuntimeEnvironment.getApplication();
        Robolectric.buildService(CallDetectService.class).create();
    }

    /**
     * Sets the shadow phone state to ringing with the number, then idles the main looper so queued
     * listener callbacks run before the assertion.
     */
    void ring(String number) {
        shadowOf((TelephonyManager) device.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void dial(String number) {
        device.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRingingKnownNumberShowsWhoCalls() {
        // Ringing passes the number with the +880 prefix while dialling below passes the local
        // form, so both forms are exercised.
        ring("+8801000000002");
        assertEquals("Incoming Call From .......\n\n" + NAMED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDialledKnownNumberShowsWhoIsCalled() {
        dial("01000000003");
        assertEquals("Outgoing Call To ..........\n\n" + NAMED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownNumberShowsNothing() {
        ring("01999999999");
        dial("+8801999999999");
        // Null means that no toast at all was shown during this test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removingTheAppsTaskLeavesDetectionOn() {
        AutoStartUp autoStartUp = Robolectric.buildService(AutoStartUp.class).create().get();
        autoStartUp.onTaskRemoved(new Intent());
        assertNull(shadowOf(device).getNextStoppedService());
    }
}
