/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.dratalin.user.app.bean;

public class FinancerEvent {
}
