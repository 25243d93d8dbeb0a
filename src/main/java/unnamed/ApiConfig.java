/*
 * Both fields copy the constant when the class loads; assigning one later leaves the other
 * unchanged.
 */
package unnamed;

import com.sollelia.app.Constants;

/** The screens' names for {@link Constants#XSBaseUrl}, the base every path is appended to. */
public class ApiConfig {
	public static String baseUrl = Constants.XSBaseUrl;
	public static String BASE_URL = Constants.XSBaseUrl;
}
