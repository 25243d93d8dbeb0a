package com.sollelia.net;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sollelia.sollelia.R;

/**
 * Maps Volley errors to user-facing string resources.
 */
public class VolleyErrorHelper {

/**
* Returns appropriate message which is to be displayed to the user 
* against the specified error object.
*/
	public static String getMessage(Object error, Context context) {
		// Checked first; a timeout shows the server-down message rather than the network message.
		if (error instanceof TimeoutError) {
			return context.getResources().getString(
				R.string.generic_server_down);
		}
		else if (isServerProblem(error)) {
			// AuthFailureError counts as a server problem here, so it never reaches the network
			// branch.
			return handleServerError(error, context);
		}
		else if (isNetworkProblem(error)) {
			return context.getResources().getString(R.string.no_internet);
		}
		// Fallback for any other object, including null, since instanceof is false for null.
		return context.getResources().getString(R.string.generic_error);
	}
/**
* Determines whether the error is related to network
*/
	private static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError)
			|| (error instanceof NoConnectionError);
	}
/**
* Determines whether the error is related to server
*/
	private static boolean isServerProblem(Object error) {
		return (error instanceof ServerError)
			|| (error instanceof AuthFailureError);
	}
/**
* Handles the server error, picking a stock message based on the response status code.
*/
	private static String handleServerError(Object err, Context context) {
		// Safe only because isServerProblem has already confirmed a VolleyError subtype.
		VolleyError error = (VolleyError) err;
		NetworkResponse response = error.networkResponse;
		String result = null;
		if (response != null) {
			switch (response.statusCode) {
			// 404, 422 and 401 all show the not-found message; any other status shows server-down.
			case 404:
			case 422:
			case 401:
				result = context.getResources().getString(R.string.not_found);
				break;
			default:
				result = context.getResources().getString(R.string.generic_server_down);
			}
		}
		else {
			// With no response attached, for example when the connection failed, the generic
			// message is shown.
			result = context.getResources().getString(R.string.generic_error);
		}
		return result;
	}
}
