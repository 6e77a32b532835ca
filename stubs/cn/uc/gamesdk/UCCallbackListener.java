// Stand-in for the UC game SDK (sign-in and billing).
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int statusCode, T data);
}
