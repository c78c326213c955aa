/*
 * Empty class with no fields or methods; instances carry nothing beyond their type.
 */
package com.tx.yyyc.bean;

public class UpdateWishBean {
}
