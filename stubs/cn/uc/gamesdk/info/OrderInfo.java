// Stand-in for the UC game SDK (sign-in and billing): the order that a payment made.
package cn.uc.gamesdk.info;

public class OrderInfo {
}
