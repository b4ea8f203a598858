/*
 * A sticky service that, once created, starts CallDetectService and asks the system to start
 * itself again shortly after its task is removed. onCreate flips detectEnabled and hands it to
 * setDetectEnabled, which starts or stops CallDetectService to match the flag. onTaskRemoved
 * passes the current flag through setDetectEnabled again, so the detector keeps its state, then
 * sets a one-shot alarm that starts this service anew.
 */
package android.support.incoming.call;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.widget.Toast;

public class AutoStartUp extends Service {

    private boolean detectEnabled;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {
        final Intent restartServiceIntent = new Intent(getApplicationContext(), this.getClass());
        restartServiceIntent.setPackage(getPackageName());

        final PendingIntent restartServicePendingIntent = PendingIntent.getService(
                getApplicationContext(),
                1,
                restartServiceIntent,
                PendingIntent.FLAG_ONE_SHOT
        );

        this.setDetectEnabled(detectEnabled);

        final AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // The alarm fires 100 ms after the current elapsed time; ELAPSED_REALTIME does not wake a
        // sleeping device, so it may fire later.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 100,
                restartServicePendingIntent
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Toast.makeText(this, "Service Started", Toast.LENGTH_LONG).show();

        // A new service instance starts with the field false and onCreate runs once per instance,
        // so this yields true and the detector is started.
        detectEnabled = !detectEnabled;

        this.setDetectEnabled(detectEnabled);
    }

    private void setDetectEnabled(boolean detectEnabled) {
        this.detectEnabled = detectEnabled;

        final Intent serviceIntent = new Intent(this, CallDetectService.class);
        if (detectEnabled) {
            this.startService(serviceIntent);
        } else {
            stopService(serviceIntent);
        }
    }
}
