/*
 * Receives the end of a link call, either with its Response or with the IOException that made it
 * fail.
 */
package com.mi.milink.core.connection;

import com.mi.milink.core.LinkCall;
import com.mi.milink.core.Response;

import java.io.IOException;

import androidx.annotation.NonNull;

public interface ICallEventListener {
    void callEnd(LinkCall call, @NonNull Response response);

    void callFailed(LinkCall call, @NonNull IOException ex);
}
