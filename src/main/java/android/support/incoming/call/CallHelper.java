/*
 * Shows a toast naming a contact when a call rings from, or is placed to, one of a few fixed
 * numbers. start fetches the TelephonyManager, subscribes CallStateListener to call-state changes
 * and registers OutgoingReceiver for new outgoing call broadcasts. stop undoes both, and it needs
 * start to have run first because tm is assigned there. Both handlers compare the number against
 * each listed number in its international and local form and reuse the shared toast field. The
 * Section_ listeners have empty bodies and are not registered by start.
 */
package android.support.incoming.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

public class CallHelper
{
    private Context ctx;

    private TelephonyManager tm;

    Toast toast;

    /**
     * Prefixes put in front of the contact text, IC for ringing calls and OC for outgoing ones.
     */
    String IC = "Incoming Call From .......\n\n";
    String OC = "Outgoing Call To ..........\n\n";

    private CallStateListener callStateListener;
    private OutgoingReceiver outgoingReceiver;

    public CallHelper(Context ctx)
    {
        this.ctx = ctx;

        callStateListener = new CallStateListener();
        outgoingReceiver = new OutgoingReceiver();
    }

    public void start()
    {
        tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        // Only call-state events are delivered to the listener; other phone events are not
        // subscribed.
        tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);

        ctx.registerReceiver(outgoingReceiver, intentFilter);
    }

    public void stop()
    {
        // LISTEN_NONE detaches the listener; unregisterReceiver throws IllegalArgumentException if
        // the receiver is not currently registered, so stop must not run twice without a start
        // between.
        tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);

        ctx.unregisterReceiver(outgoingReceiver);
    }

    private class CallStateListener extends PhoneStateListener
    {
        public void onCallStateChanged(int state, String incomingNumber)
        {
            // Only the ringing state is acted on; idle and off-hook changes pass through with no
            // toast. The separate if blocks each test one number, so at most one matches a given
            // call.
            if (state == TelephonyManager.CALL_STATE_RINGING)
            {
                if(incomingNumber.equals("+8801000000001") || incomingNumber.equals("01000000001"))
                {
                    toast = Toast.makeText(ctx, IC + "Jordan Sample\nSoftware Developer\nBangladesh Police Phonebook", Toast.LENGTH_LONG);
                    toast.show();

                }
                if(incomingNumber.equals("+8801000000002") || incomingNumber.equals("01000000002"))
                {
                    toast = Toast.makeText(ctx, IC + "Jordan Sample\nSoftware Developer\nBangladesh Police Phonebook", Toast.LENGTH_LONG);
                    toast.show();

                }
                if(incomingNumber.equals("+8801000000003") || incomingNumber.equals("01000000003"))
                {
                    toast = Toast.makeText(ctx, IC + "Jordan Sample\nSoftware Developer\nBangladesh Police Phonebook", Toast.LENGTH_LONG);
                    toast.show();

                }
            }
        }
    }

    private class Section_8 extends PhoneStateListener
    {
        public void onCallStateChanged(int state, String incomingNumber)
        {

        }
    }

    private class Section_9 extends PhoneStateListener
    {
        public void onCallStateChanged(int state, String incomingNumber)
        {

        }
    }

    private class Section_10 extends PhoneStateListener
    {
        public void onCallStateChanged(int state, String incomingNumber)
        {

        }
    }

    private class Section_11 extends PhoneStateListener
    {
        public void onCallStateChanged(int state, String incomingNumber)
        {

        }
    }

    public class OutgoingReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The dialled number comes from the outgoing-call broadcast extra, in whatever form
            // the user entered it.
            String outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

            if(outgoingNumber.equals("+8801000000001") || outgoingNumber.equals("01000000001"))
            {
                // Outgoing toasts use LENGTH_SHORT while incoming ones use LENGTH_LONG.
                toast = Toast.makeText(ctx, OC + "Jordan Sample\nSoftware Developer\nBangladesh Police Phonebook", Toast.LENGTH_SHORT);
                toast.show();
            }

            if(outgoingNumber.equals("+8801000000002") || outgoingNumber.equals("01000000002"))
            {
                toast = Toast.makeText(ctx, OC + "Jordan Sample\nSoftware Developer\nBangladesh Police Phonebook", Toast.LENGTH_SHORT);
                toast.show();
            }

            if(outgoingNumber.equals("+8801000000003") || outgoingNumber.equals("01000000003"))
            {
                toast = Toast.makeText(ctx, OC + "Jordan Sample\nSoftware Developer\nBangladesh Police Phonebook", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }
}
