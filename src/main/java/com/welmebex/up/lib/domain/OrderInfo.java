/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.welmebex.up.lib.domain;

public class OrderInfo {
}
