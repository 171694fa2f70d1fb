package com.fenmevia.ids.vo;

import java.io.Serializable;

/**
 * Common type of the offer analytics records (demographic, distribution, recommendations,
 * connection requests).
 */
public class BaseAnalyticsOperationType implements Serializable {
}
