/*
 * Builds the table once, in the constructor, from the UserInfo getters, with one fixed key per
 * field; every value passes through the put override on its way in.
 */
package unnamed;

import java.util.Properties;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.bean.UserInfo;

/** The signed-in user as the key/value pairs that SolleLiaApplication.loadUserInfo() reads back. */
public class UserProperties extends Properties {

	/**
	 * The application argument is not read. The override already applies here, because Java
	 * dispatches overridden methods even from a constructor.
	 */
	public UserProperties(SolleLiaApplication application, UserInfo user) {
		put("email", user.getEmail());
		put("loginTime", user.getLoginTime());
		put("mobile", user.getMobile());
		put("nickName", user.getNickName());
		put("payPwdFlag", user.getPayPwdFlag());
		put("picture", user.getPicture());
		put("pushTag", user.getPushTag());
		put("token", user.getToken());
		put("userId", user.getUserId());
	}

	@Override
	public synchronized Object put(Object key, Object value) {
		// Properties hold no nulls: a field the server left out is stored as empty.
		return super.put(key, value == null ? "" : value);
	}
}
