/*
 * Device admin receiver that returns a localized warning string when the user asks to disable its
 * admin rights.
 */
package com.pelvivel.cpm.child.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvivel.cpm.child.R;

public class DeviceReceiver extends DeviceAdminReceiver {
    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        return context.getString(R.string.child_app_disable_warning);
    }
}
