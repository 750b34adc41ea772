/* Replacement for TakePhoto 4.0 written from this app's callers, over the system camera and picker intents. */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    /** Asked before each pick; a WAIT answer holds the call until the permission result. */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
