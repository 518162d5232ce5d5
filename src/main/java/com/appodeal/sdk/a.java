/*
 * Holds a single fixed timestamp as a public static Date constant.
 */
package com.appodeal.sdk;

import java.util.Date;

public final class a {

	public static final Date a = new Date(1593599580654l);
}
