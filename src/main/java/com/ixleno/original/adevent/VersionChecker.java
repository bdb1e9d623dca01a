/*
 * Asks the server for version status by sending cmd 1076 with empty params through
 * ChatRequests.send on a fresh thread, and forwards the outcome to the caller's callback.
 */
package com.ixleno.original.adevent;

import android.content.Context;

import com.ixleno.original.R;
import app.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionChecker {
	Context context;

	public VersionChecker(Context context) {
		this.context = context;
	}

	public void checkVersion(final RequestCallback callback) {

		// The callback runs on this worker thread when send reports no network, or on the main
		// thread for a server reply.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					ChatRequests.send(context, "1076", "", new RequestCallback() {

						@Override
						public void onSuccess(String data) {
							// status 0 passes the body on; other statuses become failures, and a
							// body without status fails with network_error.
							try {
								JSONObject json = new JSONObject(data);
								String status = json.getString("status");
								if (status.equals("0"))
									callback.onSuccess(data);
								else if (status.equals("100027")) {
									callback.onFailed("请检查权限或升级版本");
									return;
								} else
									callback.onFailed(json.getString("descinfo"));
							} catch (JSONException e) {
								// A malformed body is reported as a failure.
								e.printStackTrace();
								callback.onFailed(context.getString(R.string.network_error));
							}

						}

						@Override
						public void onFailed(String error) {
							callback.onFailed(error);
						}
					});
				} catch (Exception e) {
					callback.onFailed(context.getString(R.string.network_error));
				}
			}

		}).start();

	}
}
