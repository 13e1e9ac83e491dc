/*
 * Declares a Serializable class with no fields or methods, so its instances carry no data.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class UserCollectImageBean implements Serializable {
}
