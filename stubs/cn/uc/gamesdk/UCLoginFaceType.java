// Stand-in for the UC game SDK (sign-in and billing).
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
