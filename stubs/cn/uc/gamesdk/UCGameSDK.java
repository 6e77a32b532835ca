// Stand-in for the UC game SDK (sign-in and billing): no UC service is reached. Initialising
// fails with no network. Sign-in issues a session id for a new UC account; billing answers
// unpaid unless a test sets the player to pay.
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static volatile UCGameSDK sdk = new UCGameSDK();

	private UCOrientation orientation;
	private UCLoginFaceType loginFaceType;
	private boolean initialised;
	private UCCallbackListener<String> logoutListener;
	private final Map<String, Integer> ucidBySid = new ConcurrentHashMap<String, Integer>();
	private int lastUcid;
	private String sid;
	private boolean floatButton, floatButtonShown;
	private double floatButtonX, floatButtonY;
	private boolean playerPays;
	private PaymentInfo lastPayment;
	private String lastExtendType;
	private JSONObject lastExtendData;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** The app's process starts anew: nothing is initialised, no one is signed in. */
	public static void newProcess() {
		sdk = new UCGameSDK();
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
		Log.d(TAG, "setOrientation(" + orientation + ")");
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
		this.loginFaceType = loginFaceType;
		Log.d(TAG, "setLoginUISwitch(" + loginFaceType + ")");
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode,
			GameParamInfo gameParamInfo, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			Log.d(TAG, "initSDK: no listener");
			throw new UCCallbackListenerNullException("initSDK listener is null");
		}
		NetworkInfo network = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			Log.d(TAG, "initSDK: no network -> -2");
			listener.callback(-2, "no network");
			return;
		}
		initialised = true;
		Log.d(TAG, "initSDK(" + gameParamInfo + ", " + orientation + ", " + loginFaceType + ") -> 0");
		listener.callback(0, "");
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			Log.d(TAG, "setLogoutNotifyListener: no listener");
			throw new UCCallbackListenerNullException("logout listener is null");
		}
		logoutListener = listener;
		Log.d(TAG, "setLogoutNotifyListener: kept");
	}

	/** The player logs out in the SDK's own menu. */
	public void logoutFromMenu() {
		Log.d(TAG, "logout from the SDK menu -> " + (logoutListener != null ? "0" : "no listener"));
		if (logoutListener != null) {
			logoutListener.callback(0, "");
		}
	}

	/**
	 * Ignores the Activity and shows no sign-in screen, unlike the UC SDK, where the player signs
	 * in through the SDK's own interface; here each call after initialisation signs in a new
	 * account at once, with ucid counting up from 1.
	 */
	public void login(Activity activity, UCCallbackListener<String> listener) {
		if (!initialised) {
			Log.d(TAG, "login -> -10 (not initialised)");
			listener.callback(-10, "");
			return;
		}
		int ucid = ++lastUcid;
		sid = UUID.randomUUID().toString();
		ucidBySid.put(sid, ucid);
		Log.d(TAG, "login -> 0, sid=" + sid + " ucid=" + ucid);
		listener.callback(0, "");
	}

	public String getSid() {
		return sid;
	}

	/** What UC's server answers the game server for a session id: its UC account id, or null. */
	public Integer ucidOf(String sid) {
		return ucidBySid.get(sid);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		if (!initialised) {
			Log.d(TAG, "createFloatButton: not initialised");
			throw new IllegalStateException("SDK not initialised");
		}
		if (listener == null) {
			Log.d(TAG, "createFloatButton: no listener");
			throw new UCCallbackListenerNullException("float button listener is null");
		}
		if (activity == null) {
			Log.d(TAG, "createFloatButton: no Activity");
			throw new UCFloatButtonCreateException("no Activity for the float button");
		}
		floatButton = true;
		Log.d(TAG, "createFloatButton: created");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		if (!floatButton) {
			Log.d(TAG, "showFloatButton: no float button");
			throw new UCCallbackListenerNullException("no float button created");
		}
		floatButtonX = x;
		floatButtonY = y;
		floatButtonShown = visible;
		Log.d(TAG, "showFloatButton(" + x + ", " + y + ", " + visible + ")");
	}

	public void destoryFloatButton(Activity activity) {
		floatButton = false;
		floatButtonShown = false;
		Log.d(TAG, "destoryFloatButton: removed");
	}

	public boolean hasFloatButton() {
		return floatButton;
	}

	/** Whether the float button is shown, and where: null when it is not. */
	public double[] shownFloatButtonAt() {
		return floatButtonShown ? new double[] { floatButtonX, floatButtonY } : null;
	}

	/** Only a test sets this: the player completes the payments that follow. */
	public void setPlayerPays(boolean playerPays) {
		this.playerPays = playerPays;
	}

	/**
	 * Shows no payment screen and ignores the context, unlike the UC SDK, where the player pays
	 * through the SDK's own interface; the answer comes at once from the initialised and
	 * playerPays flags alone.
	 */
	public void pay(Context context, PaymentInfo paymentInfo, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			Log.d(TAG, "pay: no listener");
			throw new UCCallbackListenerNullException("pay listener is null");
		}
		lastPayment = paymentInfo;
		int code = !initialised ? -10 : playerPays ? 0 : -500;
		Log.d(TAG, "pay(" + paymentInfo + ") -> " + code);
		listener.callback(code, code == 0 ? new OrderInfo() : null);
	}

	public PaymentInfo getLastPayment() {
		return lastPayment;
	}

	/**
	 * Shows no exit dialog and ignores the Activity, unlike the UC SDK: the player is taken to
	 * confirm at once, so every call answers -702.
	 */
	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		Log.d(TAG, "exitSDK: the player confirms -> -702");
		listener.callback(-702, "");
	}

	public void submitExtendData(String type, JSONObject data) {
		lastExtendType = type;
		lastExtendData = data;
		Log.d(TAG, "submitExtendData(" + type + ", " + data + ")");
	}

	public String getLastExtendType() {
		return lastExtendType;
	}

	public JSONObject getLastExtendData() {
		return lastExtendData;
	}
}
