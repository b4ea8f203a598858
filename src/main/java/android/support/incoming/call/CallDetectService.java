package android.support.incoming.call;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs the CallHelper while the service lives: started when the service is created and stopped
 * when it is destroyed. AutoStartUp starts and stops this service.
 */
public class CallDetectService extends Service {

    private CallHelper callHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        callHelper = new CallHelper(this);
        callHelper.start();
    }

    @Override
    public void onDestroy() {
        callHelper.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
